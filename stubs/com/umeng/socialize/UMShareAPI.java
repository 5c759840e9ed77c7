// Stand-in for the Umeng share/sign-in SDK (not served here): reports only an account a test signed in through signIn().
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test-only hook: the WeChat account that getPlatformInfo reports from now on. */
    public static void signIn(String unionid, String name, String iconurl) {
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("name", name);
        map.put("iconurl", iconurl);
        account = map;
    }

    /** Test-only hook: no account is signed in any more. */
    public static void signOut() {
        account = null;
    }

    /** Nothing here depends on the config: getPlatformInfo always asks the signed-in account. */
    public void setShareConfig(UMShareConfig config) {
    }

    /** True only when the WeChat client (com.tencent.mm) is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        final Map<String, String> signedIn = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (signedIn != null) {
                listener.onComplete(platform, 2, new HashMap<>(signedIn));
            } else {
                listener.onError(platform, 2, new Throwable("未登录微信"));
            }
        });
    }
}
