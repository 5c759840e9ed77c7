/*
 * Carries one UserBean in userinfo, which stays null until setUserinfo is called.
 */
package com.pridatec.tiyu.bean;

public class LoginBean {

    private UserBean userinfo;

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }


}
