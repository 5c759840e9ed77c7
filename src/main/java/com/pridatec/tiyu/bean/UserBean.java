/*
 * Read-only holder of the user's profile, balances, token and Alipay details, exposed only through
 * getters.
 */
package com.pridatec.tiyu.bean;

/**
 * User info as sent by the server.
 */
public class UserBean {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * Both coin amounts and money are held as text, so callers must parse them before any
     * arithmetic.
     */
    private String gold_coin;
    private String gold_coin2;
    private String money;
    private String token;
    private String alipay_account;
    private String alipay_name;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGold_coin() {
        return gold_coin;
    }

    public String getGold_coin2() {
        return gold_coin2;
    }

    public String getMoney() {
        return money;
    }

    public String getToken() {
        return token;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }
}
