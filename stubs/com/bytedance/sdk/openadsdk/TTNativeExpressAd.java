// Stand-in for the Pangle ad SDK (not served here): a banner whose express view is a blank grey placeholder.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot adSlot;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private View expressAdView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /** The placeholder is never shown, clicked or disliked, so neither callback is ever called. */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** A grey placeholder of the slot's height (60dp when the slot gives none), made once. */
    public View getExpressAdView() {
        if (expressAdView == null) {
            float heightDp = adSlot.getExpressViewAcceptedHeight() > 0 ? adSlot.getExpressViewAcceptedHeight() : 60;
            int height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
            expressAdView = new View(context);
            expressAdView.setBackgroundColor(Color.LTGRAY);
            expressAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return expressAdView;
    }

    public void destroy() {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
