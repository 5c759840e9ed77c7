// Stand-in for the Umeng share/sign-in SDK (not served here): the platforms this project names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; the SDK's enum also lists QQ, SINA and others.
     */
    WEIXIN
}
