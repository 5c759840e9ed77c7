package com.pridatec.tiyu.app;

/**
 * 配置信息
 */
public class AccountConstant {

    //友盟Key
    public static String UMENGKEY = "YOUR_UMENG_APP_KEY";

}
