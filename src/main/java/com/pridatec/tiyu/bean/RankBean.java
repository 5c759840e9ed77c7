/*
 * Read-only holder for one leaderboard row, with the position as an int and the total kept as
 * text.
 */
package com.pridatec.tiyu.bean;

/**
 * One leaderboard row.
 */
public class RankBean {
    private int sort;
    private String nickname;
    private String avatar;
    private String total;

    public int getSort() {
        return sort;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTotal() {
        return total;
    }
}
