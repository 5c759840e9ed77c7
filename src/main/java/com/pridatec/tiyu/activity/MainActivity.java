/*
 * Drives a quiz screen. It fetches one question, lists its options and posts the tapped option. A
 * correct answer opens a reward dialog, where the user takes either a plain reward or, after a
 * rewarded video, a boosted one. A successful claim reloads both the question and the user's gold.
 * A one-second timer shares state with these flows: it counts down the current question's interval
 * for the dialog and counts idle seconds that trigger a full-screen ad, while each tap and resume
 * resets that idle count.
 */
package com.pridatec.tiyu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.currency.DensityUtil;
import com.pridatec.mclibrary.utils.currency.EmptyUtil;
import com.pridatec.tiyu.adapter.AnswerAdapter;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseActivity;
import com.pridatec.tiyu.bean.AnswerBean;
import com.pridatec.tiyu.bean.AnswerResult;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.OptionBean;
import com.pridatec.tiyu.bean.UserBean;
import com.pridatec.tiyu.databinding.ActivityMainBinding;
import com.pridatec.tiyu.dialog.RankDialog;
import com.pridatec.tiyu.dialog.RewardDialog;
import com.pridatec.tiyu.dialog.TaskDialog;
import com.pridatec.tiyu.dialog.UserDialog;
import com.pridatec.tiyu.event.RefreshGoldEvent;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;
import com.pridatec.tiyu.utils.AdUtil;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Supplies the view binding through which every other method reaches the layout's views.
     */
    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // This registration pairs with the unregister in onDestroy; without it refreshGoldEvent is
        // never delivered.
        EventBus.getDefault().register(this);
        // The adapter starts with no data and must exist before setListener attaches it to the
        // list; setData fills its rows.
        mAdapter = new AnswerAdapter(null);
    }

    /**
     * Holds the option rows of the current question; the click listener reads the tapped row back
     * from its data by position.
     */
    AnswerAdapter mAdapter;
    /**
     * Current question as last loaded successfully. Besides title and options, it carries the
     * interval the timer counts down, the ad eligibility flag and message used by the reward
     * dialog, and the id sent with each answer.
     */
    AnswerBean answerBean;

    @Override
    public void setListener() {
        // Keeps the display awake while this window is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.recyView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyView.setAdapter(mAdapter);
        // Each user tap below zeroes screenVideoCountTime first, so the full-screen ad only
        // appears after a run of seconds with no interaction.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            screenVideoCountTime = 0;
            submitAnswer(mAdapter.getData().get(position));
        });

        binding.tvRank.setOnClickListener(v -> {
            screenVideoCountTime = 0;
            new RankDialog(MainActivity.this).show();
        });

        binding.tvUser.setOnClickListener(v -> {
            screenVideoCountTime = 0;
            UserDialog userDialog = new UserDialog(MainActivity.this);
            userDialog.show();
            // Logging out calls App's logout, opens the login screen and finishes this activity,
            // so back cannot return to it.
            userDialog.setOnLogoutListener(() -> {
                App.getInstance().logout();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            });
        });

        binding.tvTask.setOnClickListener(v -> {
            screenVideoCountTime = 0;
            new TaskDialog(MainActivity.this).show();
        });

        binding.slGold.setOnClickListener(v -> {
            screenVideoCountTime = 0;
            // The exchange screen opens only when the gold-view flag is exactly 1; any other value
            // makes the tap do nothing beyond resetting the idle count.
            if (App.getInstance().getGoldCoinView() == 1) {
                startActivity(new Intent(this, ExchangeActivity.class));
            }
        });
    }

    @Override
    public void setOthers() {
        // Seconds of inactivity allowed before a full-screen ad; a value of 0 or below disables
        // that ad in the timer.
        screenVideoTime = App.getInstance().getAdLoopTime();
        // Question load, header banner and timer start here; until the load succeeds answerBean is
        // null and each tick skips the countdown.
        getAnswerData();
        //加载页面头部广告
        loadBannerAd(this);
        //开启时间
        startTime();

        // The image banner is only sized and loaded when the app supplies a non-empty image
        // address.
        if (!EmptyUtil.isEmpty(App.getInstance().getAdIndexBanner())) {
            RelativeLayout.LayoutParams carouselLayoutParams = (RelativeLayout.LayoutParams) binding.ivBanner.getLayoutParams();
            // Sets the height to a fifth of the screen width less 30 dp, a 5:1 strip; a width of
            // 1080 px with dp(30) giving 90 px yields 990 / 5 = 198 px.
            carouselLayoutParams.height = (DensityUtil.getWidth(this) - dp(30)) / 5;
            binding.ivBanner.setLayoutParams(carouselLayoutParams);
            App.setImage(this, App.getInstance().getAdIndexBanner(), binding.ivBanner);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back restarts the idle count, lets it run again and re-fetches the user, so gold
        // and id are fetched anew on each return.
        screenVideoCountTime = 0;
        isPause = false;
        getUserData();
    }

    /**
     * While true, the timer stops counting idle seconds, so no full-screen ad is requested while
     * the activity is not in front; the question countdown keeps running.
     */
    boolean isPause = false;
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * The single timer subscription; the null check in startTime stops a second call from starting
     * another, and onDestroy disposes it.
     */
    Disposable disposable;
    /**
     * Idle limit in seconds, copied from App in setOthers.
     */
    long screenVideoTime = 0;
    /**
     * Idle seconds counted since the last tap, resume or full-screen ad request.
     */
    long screenVideoCountTime = 0;
    private void startTime() {
        if (disposable == null) {
            // Ticks at once and then each second, delivered on the main thread, so the timer can
            // touch the dialog and the fields the click handlers also use without locking.
            disposable = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        if (answerBean != null) {
                            // Counts the question interval down by one per tick and stores it
                            // floored at 0, so a stored 3 becomes 2, 1, 0 and then stays 0; an
                            // open reward dialog receives each new value.
                            int currentTime = answerBean.getInterval();
                            currentTime = currentTime - 1;
                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                rewardDialog.setTime(currentTime);
                            }
                            answerBean.setInterval(Math.max(currentTime, 0));
                        }
                        // Idle counting runs only while visible, with no full-screen ad showing
                        // and a positive limit. With a limit of 30, the counter reaches 31 after
                        // 31 quiet ticks, which exceeds 30, so an ad is requested and the count
                        // restarts at 0.
                        if (!isShowScreenVideo && !isPause) {
                            if (screenVideoTime > 0) {
                                screenVideoCountTime += 1;
                                if (screenVideoCountTime > screenVideoTime) {
                                    loadInterstitialFullAd(MainActivity.this);
                                    screenVideoCountTime = 0;
                                }
                            }
                        }
                    })
                    .subscribe();
        }
    }

    private void getAnswerData() {
        // The loading shown here is dismissed by the callback on every outcome. The wrong-answer
        // path in submitAnswer and the reload after a reward claim rely on this to clear their own
        // indicator.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        Observable<BaseModel<AnswerBean>> observable = RtRxOkHttp.getApiService().getAnswer(RequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (o, isSuccess, code) -> {
            dismissLoading();
            if (isSuccess) {
                BaseModel<AnswerBean> bean = (BaseModel<AnswerBean>) o;
                // Only a success code replaces the question; a server error clears the title and
                // options, while a failed request leaves the previous question on screen.
                if (bean.code == Constant.HTTP_SUCCESS_CODE) {
                    answerBean = bean.data;
                    setData(bean.data);
                } else {
                    toastMsg(bean.msg);
                    binding.tvTitle.setText(null);
                    mAdapter.setNewData(null);
                }
            }
        });
    }


    /**
     * Updates the gold and user id labels; failed requests and error codes leave them unchanged.
     * It shows no loading indicator, so it runs quietly on resume, after claims and on events.
     */
    private void getUserData() {
        HashMap<String, Object> map = new HashMap<>();
        Observable<BaseModel<UserBean>> observable = RtRxOkHttp.getApiService().getUser(RequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (o, isSuccess, code) -> {
            if (isSuccess) {
                BaseModel<UserBean> bean = (BaseModel<UserBean>) o;
                if (bean.code == Constant.HTTP_SUCCESS_CODE) {
                    binding.tvGold.setText("" + bean.data.getGold_coin());
                    binding.tvUserId.setText("用户ID:" + bean.data.getId());
                }
            }
        });
    }

    private void setData(AnswerBean bean) {
        binding.tvTitle.setText(bean.getTitle());
        mAdapter.setNewData(bean.getOptions());
    }

    /**
     * Id of the last correct answer record, returned by submitAnswer and sent when claiming gold;
     * cleared once a claim succeeds.
     */
    String answerId;
    /**
     * Posts the current question id and the tapped option's key; answerBean is non-null here
     * because options only reach the list through setData.
     */
    private void submitAnswer(OptionBean optionBean) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("qid", answerBean.getId());
        map.put("user_answer", optionBean.getKey());
        Observable<BaseModel<AnswerResult>> observable = RtRxOkHttp.getApiService().submitAnswer(RequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (o, isSuccess, code) -> {
            if (isSuccess) {
                BaseModel<AnswerResult> bean = (BaseModel<AnswerResult>) o;
                if (bean.code == Constant.HTTP_SUCCESS_CODE) {
                    answerId = bean.data.getId();

                    // An is_right of 1 leads to the reward dialog. Any other value reports a wrong
                    // answer and loads the next question, leaving the loading indicator up until
                    // that load's callback dismisses it.
                    if (bean.data.getIs_right() == 1) {
                        dismissLoading();
                        showRewardDialog();
                    } else {
                        toastMsg("回答错误");
                        getAnswerData();
                    }
                } else {
                    dismissLoading();
                    toastMsg(bean.msg);
                }
            } else {
                dismissLoading();
            }
        });
    }

    RewardDialog rewardDialog;
    /**
     * Each call builds a new dialog and stores it, so the timer, the ad callbacks and
     * submitAnswerGold can update or close it. Choosing the ad route shows the server message
     * instead of loading an ad when is_look is 2; declining claims the plain reward at once.
     */
    private void showRewardDialog() {
        rewardDialog = new RewardDialog(this);
        rewardDialog.setOnSelectListener(result -> {
            if (result) {
                //看广告
                if (answerBean.getIs_look() == 2) {
                    toastMsg(answerBean.getLook_msg());
                } else {
                    loadRewardAd(this);
                }
            } else {
                //普通奖励
                submitAnswerGold(false);
            }
        });
        rewardDialog.show();
    }

    /**
     * Claims the reward for answerId, sending sta as "1" after a valid rewarded video and "0" for
     * the plain reward. The dialog closes whatever the result. On success, the question and gold
     * reload and getAnswerData dismisses the loading indicator; otherwise it is dismissed here.
     */
    private void submitAnswerGold(boolean result) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("answer_id", answerId);
        map.put("sta", result ? "1" : "0");
        Observable<BaseModel> observable = RtRxOkHttp.getApiService().submitAnswerGold(RequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (o, isSuccess, code) -> {
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
            if (isSuccess) {
                BaseModel bean = (BaseModel) o;
                toastMsg(bean.msg);
                if (bean.code == Constant.HTTP_SUCCESS_CODE) {
                    answerId = null;
                    getAnswerData();
                    getUserData();
                } else {
                    dismissLoading();
                }
            } else {
                dismissLoading();
            }
        });
    }

    TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Requests a rewarded video when the app allows it. A load error and the load callback both
     * re-enable the dialog's reward choice, and the ad is shown only from the cached callback that
     * carries the ad object.
     */
    private void loadRewardAd(Activity act) {
        if (!App.getInstance().isShowAdJLSP()) {
            return;
        }
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(act);
        AdSlot adSlot = AdUtil.buildRewardAdSlot();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (rewardDialog != null) {
                    rewardDialog.setEnabledReward(true);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (rewardDialog != null) {
                    rewardDialog.setEnabledReward(true);
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                showRewardAd(act, ad);
            }
        });
    }

    private void showRewardAd(Activity activity, TTRewardVideoAd ttRewardVideoAd) {
        // A missing activity or ad re-enables the reward choice and shows nothing.
        if (activity == null || ttRewardVideoAd == null) {
            if (rewardDialog != null) {
                rewardDialog.setEnabledReward(true);
            }
            return;
        }
        // Held in a field so onDestroy can release it.
        this.mTTRewardVideoAd = ttRewardVideoAd;
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (rewardDialog != null) {
                    rewardDialog.setEnabledReward(true);
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                if (rewardDialog != null) {
                    rewardDialog.setEnabledReward(true);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // The gold claim with sta "1" is made only when the SDK reports a valid reward; an
                // invalid one earns nothing on this screen.
                if (isRewardValid) {
                    if (extraInfo != null) {
                        Log.e("song", "extraInfo.toString():" + extraInfo.toString());
                    }
                    submitAnswerGold(true);
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }

    TTNativeExpressAd mBannerAd;
    /**
     * 加载广告
     */
    private void loadBannerAd(Activity context) {
        // Requests the header banner when the app allows it; load errors are only logged.
        if (!App.getInstance().isShowAdBanner()) {
            return;
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = AdUtil.buildHomeBannerAdSlot(context);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e("errorCode:" + code + "errorMsg:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of a non-empty list is shown; a null or empty list leaves the
                // container as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                showBannerView(context, ads.get(0), binding.llAd);
            }
        });
    }

    /***
     * 展示Banner广告
     */
    private void showBannerView(Activity activity, TTNativeExpressAd ad, ViewGroup container) {
        // Nothing is attached without both an ad and a container.
        if (ad == null || container == null) {
            return;
        }
        // Held so onDestroy can destroy it.
        mBannerAd = ad;
        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.e("广告点击：" + type);
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        mBannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Logger.e("用户点击了dislike按钮：" + position);
                // Picking a dislike reason removes the banner from its container.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
        //获取广告view
        View bannerView = mBannerAd.getExpressAdView();
        if (bannerView != null) {
            // Clearing first keeps at most one banner view in the container.
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    TTFullScreenVideoAd mTTFullScreenVideoAd;
    private void loadInterstitialFullAd(Activity act) {
        // Called from the idle timer, which resets its count after this call whether or not the
        // app allows the ad.
        if (!App.getInstance().isShowAdXXL()) {
            return;
        }
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(act);
        AdSlot adSlot = AdUtil.buildInterstitialFullAdSlot();
        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                showInterstitialFullAd(act, ad);
            }
        });
    }

    private void showInterstitialFullAd(Activity activity, TTFullScreenVideoAd ad) {
        if (activity == null || ad == null) {
            return;
        }
        // The previous full-screen ad is released before the new one replaces it, so only the
        // latest is held.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        this.mTTFullScreenVideoAd = ad;
        //设置广告互动监听回调
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                // This flag pauses idle counting in the timer while the ad is on screen; closing
                // or skipping clears it so counting resumes.
                isShowScreenVideo = true;
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                isShowScreenVideo = false;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                isShowScreenVideo = false;
            }
        });

        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }
    boolean isShowScreenVideo = false;

    /**
     * Delivered on the main thread, so getUserData's callback can update labels; each
     * RefreshGoldEvent posted triggers a gold refresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshGoldEvent(RefreshGoldEvent result) {
        getUserData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors setup: the event registration, each held ad and the timer subscription
        // are released here.
        EventBus.getDefault().unregister(this);
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    long firstTime;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Two back presses within 2000 ms exit. A press at 10000 ms with firstTime 0 shows the
            // hint and stores 10000. A press at 11500 ms gives 1500, which is not over 2000, so
            // doFinish runs.
            if (secondTime - firstTime > 2000) {
                toastMsg("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                doFinish();
            }
        }
        // Reached for keys other than back, since System.exit in doFinish does not return
        // normally.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Finishes every activity tracked by AppManager, then ends the process with status 0.
     */
    private void doFinish() {
        // 调用关闭所有界面
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
    }
}
