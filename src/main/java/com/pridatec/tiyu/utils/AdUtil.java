/*
 * Builds the ad-request slots for the app's four placements, each keyed by one of the code ids
 * below. The reward and full-screen interstitial slots carry only their code id. Both banners go
 * through buildBannerAdSlot, which also sets an express view size taken from the current display.
 */
package com.pridatec.tiyu.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.pridatec.mclibrary.utils.currency.DensityUtil;

/**
 * 广告位
 */
public class AdUtil {
    /**
     * These strings are passed to setCodeId as the slot's code id, so each must match a code id
     * known to the ad SDK setup.
     */
    public static final String CODE_REWARD = "reward";
    public static final String CODE_HOME_BANNER = "home_banner";
    public static final String CODE_INTERSTITIAL_FULL = "interstitial_full";
    public static final String CODE_EXCHANGE_BANNER = "exchange_banner";

    public static AdSlot buildRewardAdSlot() {
        return new AdSlot.Builder().setCodeId(CODE_REWARD).build();
    }

    public static AdSlot buildHomeBannerAdSlot(Context context) {
        return buildBannerAdSlot(context, CODE_HOME_BANNER);
    }

    public static AdSlot buildInterstitialFullAdSlot() {
        return new AdSlot.Builder().setCodeId(CODE_INTERSTITIAL_FULL).build();
    }

    public static AdSlot buildExchangeBannerAdSlot(Activity activity) {
        return buildBannerAdSlot(activity, CODE_EXCHANGE_BANNER);
    }

    /**
     * Banners take the screen width in dp and a 6.4:1 height.
     */
    private static AdSlot buildBannerAdSlot(Context context, String codeId) {
        // Divides the value from DensityUtil.getWidth by the display density. For example, 1080 at
        // density 3.0 gives 360, so the accepted size is 360 by 360 / 6.4 = 56.25.
        float width = DensityUtil.getWidth(context) / context.getResources().getDisplayMetrics().density;
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(width, width / 6.4f)
                .build();
    }
}
