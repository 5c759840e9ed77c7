/*
 * Shows the user's cash balance, gold coins and coin-to-cash rate, and lets them turn coins into
 * cash or withdraw cash to an Alipay account entered in AccountDialog. getData fetches the user
 * record and setData renders it. This runs on every onResume and again after any exchange or
 * withdrawal the server accepts, so the figures stay current. A banner ad, if enabled in App, is
 * loaded into binding.llAd and kept in mBannerAd for onDestroy.
 */
package com.pridatec.tiyu.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseActivity;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.UserBean;
import com.pridatec.tiyu.databinding.ActivityExchangeBinding;
import com.pridatec.tiyu.dialog.AccountDialog;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;
import com.pridatec.tiyu.utils.AdUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends BaseActivity<ActivityExchangeBinding> {
    @Override
    public void initView() {

    }

    @Override
    protected ActivityExchangeBinding getViewBinding() {
        return ActivityExchangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.layoutTitle.ivBack.setOnClickListener(view -> finish());
        binding.tvExchange.setOnClickListener(view -> submitExchange());
        // The withdraw button is only visible when setData found a balance above 1. The dialog
        // hands back account and name, which go straight to submitWithdrawal.
        binding.tvWithdrawal.setOnClickListener(view -> {
            AccountDialog dialog = new AccountDialog(this);
            dialog.setOnSubmitListener((account, name) -> submitWithdrawal(account, name));
            dialog.show();
        });
    }

    @Override
    public void setOthers() {
        binding.layoutTitle.tvTitle.setText("兑换现金");
        loadBannerAd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Sends an empty parameter map. The response is rendered only when the call succeeds and the
     * server's code equals Constant.HTTP_SUCCESS_CODE; otherwise the previous figures stay on
     * screen.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();

        Observable<BaseModel<UserBean>> observable = RtRxOkHttp.getApiService().getUser(RequestBodyUtil.createRequestBody(params));
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            if (isSuccess) {
                BaseModel<UserBean> result = (BaseModel<UserBean>) data;
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    setData(result.data);
                }
            }
        });
    }

    /**
     * The request map is left empty, so the body carries no amount of its own. Loading is
     * dismissed before any result check so it also closes on failure. The server's msg is toasted
     * whatever its code, and only a success code triggers getData to show the new balance.
     */
    private void submitExchange() {
        showLoading();

        Map<String, String> params = new HashMap<>();

        Observable<BaseModel> observable = RtRxOkHttp.getApiService().submitExchange(RequestBodyUtil.createRequestBody(params));
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            dismissLoading();
            if (isSuccess) {
                BaseModel result = (BaseModel) data;
                toastMsg(result.msg);
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    getData();
                }
            }
        });
    }

    /**
     * On a success code the account and name are stored in App before the balance is refetched;
     * these are the same fields LoginActivity fills from the login response. On any other code
     * nothing is stored.
     */
    private void submitWithdrawal(String alipay_account, String alipay_name) {
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("alipay_account", alipay_account);
        params.put("alipay_name", alipay_name);

        Observable<BaseModel> observable = RtRxOkHttp.getApiService().submitWithdrawal(RequestBodyUtil.createRequestBody(params));
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            dismissLoading();
            if (isSuccess) {
                BaseModel result = (BaseModel) data;
                toastMsg(result.msg);
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    App.getInstance().setAlipayAccount(alipay_account);
                    App.getInstance().setAlipayName(alipay_name);
                    getData();
                }
            }
        });
    }

    private void setData(UserBean data) {
        binding.tvBalance.setText(String.format("%s元", data.getMoney()));
        binding.tvExchangeInfo.setText(String.format("%s金币=1元", data.getGold_coin2()));
        binding.tvGold.setText(String.format("%s金币", data.getGold_coin()));
        // The balance string is parsed as a double and compared strictly. "1.50" gives 1.5 and
        // shows the withdraw button, while "1" or "1.00" gives 1.0 and hides it.
        binding.tvWithdrawal.setVisibility(Double.parseDouble(data.getMoney()) > 1 ? View.VISIBLE : View.GONE);
    }

    //穿山甲
    TTNativeExpressAd mBannerAd;

    private void loadBannerAd(Activity activity) {
        // When banners are turned off in App, no ad is requested and mBannerAd stays null, which
        // onDestroy checks.
        if (!App.getInstance().isShowAdBanner()) {
            return;
        }
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadBannerExpressAd(AdUtil.buildExchangeBannerAdSlot(activity), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e("errorCode:" + code + "errorMsg:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the list is shown; an empty or null list leaves the
                // container untouched.
                if (ads != null && ads.size() > 0) {
                    TTNativeExpressAd ttExpressAd = ads.get(0);
                    showBannerView(activity, ttExpressAd, binding.llAd);
                }
            }
        });
    }

    private void showBannerView(Activity activity, TTNativeExpressAd ttExpressAd, ViewGroup container) {
        if (ttExpressAd == null || container == null) {
            return;
        }

        // Kept in a field so onDestroy can release it.
        this.mBannerAd = ttExpressAd;

        ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdClicked(View view, int type) {

                Logger.e("广告点击：" + type);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });


        ttExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Logger.e("用户点击了dislike按钮：" + position);
                //用户选择不喜欢原因后，移除广告展示
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });

        View bannerView = ttExpressAd.getExpressAdView();
        if (bannerView != null) {
            // Clearing first keeps repeated loads from stacking several banners in the container.
            // If the ad has no view, the container keeps whatever it held.
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ad last passed to showBannerView is destroyed; nothing is held if banners were
        // disabled or no ad arrived.
        if (null != mBannerAd) {
            mBannerAd.destroy();
        }
    }
}
