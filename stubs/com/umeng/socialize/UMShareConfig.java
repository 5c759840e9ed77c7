// Stand-in for the Umeng share/sign-in SDK (not served here): the one setting called, which nothing here reads.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
