/*
 * Groups shared string names, activity request codes and HTML snippets as static final constants,
 * with no behaviour of their own.
 */
package com.pridatec.tiyu.base;

/**
 * 各种常量定义
 */

public class BaseConstant {

    /**
     * 默认缓存文件夹
     */
    public static final String FILE_CACHE = "cache";

    public static final String FILE_MUSIC = "music";


    /**
     * 是否已经登录
     */
    public static final String IS_LOGIN = "is_login";

    //用户资料
    public static final String USER_INFO = "user_info";
    //账号
    public static final String ACCOUNT = "account";
    //密码
    public static final String PASSWORD = "password";
    //用户电话
    public static final String USER_PHONE = "user_phone";

    public static final String AGREEMENT = "agreement";



    public static final String ALIPAY = "alipay";
    public static final String ALIPAY_ACCOUNT = "alipay_account";
    public static final String ALIPAY_NAME = "alipay_name";


    /**
     * Request codes must stay distinct to tell results apart. The values 1 to 5 are taken, with
     * LOGIN as 4 and TV as 5.
     */
    public static final int ACTIVITY_REQUEST_CODE_1 = 1;
    public static final int ACTIVITY_REQUEST_CODE_2 = 2;
    public static final int ACTIVITY_REQUEST_CODE_3 = 3;
    public static final int ACTIVITY_REQUEST_CODE_TV = 5;
    public static final int ACTIVITY_REQUEST_CODE_LOGIN = 4;

    //激励视频
    public static final String AD_JLSP = "ad_jlsp";
    //横幅广告
    public static final String AD_BANNER = "ad_banner";
    public static final String AD_XXL = "ad_xxl";
    //开屏广告
    public static final String AD_KP = "ad_kp";
    //首页banner
    public static final String AD_INDEX_BANNER = "ad_index_banner";
    //广告轮询时间
    public static final String AD_LOOP_TIME = "ad_loop_time";

    public static final String H5_TEXT_STYLE = "<style type=\"text/css\">\n" +
            "@font-face {\n" +
            "    font-family: 'SourceHanSerifCN-Regular';\n" +
            "    src: url('file:///android_res/font/.otf') format('opentype');\n" +
            "}\n" +
            "body{\n" +
            "  font-family: SourceHanSerifCN-Regular;\n" +
            "}\n" +
            "</style>";

    /**
     * Viewport meta tag that pins the page to device width at scale 1. Pinch zoom is off because
     * minimum and maximum scale are both 1 and user-scalable is no.
     */
    public static final String H5_VIEWPORT = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />";

    public static final String GOLD_COIN_VIEW = "gold_coin_view";

    /**
     * Token信息
     */
    public static final String TOKEN = "token";
    public static final String REFRESH_TOKEN = "refresh_token";

    public static final String PUSH_ALIAS = "push_alias";

    /**
     * SPLASH_IMG, USER_TYPE and SKIN_TAG use camelCase values, unlike the snake_case ones above,
     * so lookups must use these exact strings.
     */
    public static final String SPLASH_IMG = "splashImg";

    public static final String DRIVER_ID = "driver_id";
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String USER_TYPE = "userType";

    public static final String SKIN_TAG = "skinTag";
}
