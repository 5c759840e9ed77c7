// Stand-in for the Pangle ad SDK (not served here): a plain replacement that fills every request with one ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
