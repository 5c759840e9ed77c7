/*
 * Static constants for the server host, the page URLs built from it, the success response code and
 * a request code.
 */
package com.pridatec.tiyu.http;

/**
 * 网络请求常数
 */

public class Constant {
    /**
     * Constant.HTTP is a compile-time constant, so it is inlined here even though it is declared
     * below, and this field never sees a null host.
     */
    public static final String HTTP_IMAGE_CODE = Constant.HTTP + "/api/course/verify?token=";
    public static final String IMG_CODE = Constant.HTTP + "/api/index/getVerifyCode?device_id=";
    public static final String HTTP = "https://quiz-server.example";
    public static final int HTTP_SUCCESS_CODE = 1;
    public static final String URL_USER_AGREEMENT = HTTP + "/index/index/user_agreement";
    public static final String URL_PRIVACY_AGREEMENT = HTTP + "/privacy_policy.html";
    public static final String URL_ABOUT_US = HTTP + "/h5/about/index";

    public static final String ALIPAY = "alipay";
    /**
     * 相册选择图片requestCode
     **/
    public static final int SELECT_IMAGES_CODE = 1;
    public static final String version = "api";


}
