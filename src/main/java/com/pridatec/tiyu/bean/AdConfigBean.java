/*
 * Holds five string settings and two int settings behind plain getters and setters; values are
 * stored and returned unchanged, with no checks or logic of their own.
 */
package com.pridatec.tiyu.bean;

public class AdConfigBean {
    /**
     * The string fields stay null until their setters run, so readers of ad_kp, ad_banner, ad_xxl,
     * ad_jlsp and ad_index_banner must allow for null.
     */
    private String ad_kp;
    private String ad_banner;
    private String ad_xxl;
    private String ad_jlsp;
    private String ad_index_banner;
    /**
     * Both int fields default to 0 when never set, so a 0 here cannot be told apart from an
     * explicit 0.
     */
    private int ad_loop_time;
    private int gold_coin_view; //观看视频获取金币数量

    public String getAd_kp() {
        return ad_kp;
    }

    public void setAd_kp(String ad_kp) {
        this.ad_kp = ad_kp;
    }

    public String getAd_banner() {
        return ad_banner;
    }

    public void setAd_banner(String ad_banner) {
        this.ad_banner = ad_banner;
    }

    public String getAd_xxl() {
        return ad_xxl;
    }

    public void setAd_xxl(String ad_xxl) {
        this.ad_xxl = ad_xxl;
    }

    public String getAd_jlsp() {
        return ad_jlsp;
    }

    public void setAd_jlsp(String ad_jlsp) {
        this.ad_jlsp = ad_jlsp;
    }

    public String getAd_index_banner() {
        return ad_index_banner;
    }

    public void setAd_index_banner(String ad_index_banner) {
        this.ad_index_banner = ad_index_banner;
    }

    public int getAd_loop_time() {
        return ad_loop_time;
    }

    public void setAd_loop_time(int ad_loop_time) {
        this.ad_loop_time = ad_loop_time;
    }

    public int getGold_coin_view() {
        return gold_coin_view;
    }

    public void setGold_coin_view(int gold_coin_view) {
        this.gold_coin_view = gold_coin_view;
    }
}
