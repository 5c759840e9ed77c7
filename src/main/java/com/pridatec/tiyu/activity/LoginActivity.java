/*
 * Signs the user in through WeChat and exchanges the WeChat profile for an app token. A stored
 * token skips straight to MainActivity. Otherwise the WeChat button runs the checks in
 * getWechatInfo, authListener receives the profile, and submitLogin posts it to the server. On
 * success it saves the token and Alipay details in App before opening MainActivity. Backing out of
 * this screen closes every activity and ends the process.
 */
package com.pridatec.tiyu.activity;

import android.content.Intent;
import android.util.Log;

import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.currency.EmptyUtil;
import com.pridatec.mclibrary.utils.function.JsonPraise;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseActivity;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.LoginBean;
import com.pridatec.tiyu.databinding.ActivityLoginBinding;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 登录
 */


public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    @Override
    public void initView() {

    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        // A non-empty saved token means an earlier login succeeded, so this screen finishes at
        // once. The lines below still run before the activity closes.
        if (!EmptyUtil.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // The share config is set here, before any click can reach getPlatformInfo, so the WeChat
        // profile request uses it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        binding.tvWechatLogin.setOnClickListener(view -> getWechatInfo());
        // Both agreement links open the same WebView screen, passing the page title and address as
        // extras.
        binding.tvUserAgreement.setOnClickListener(view -> startActivity(new Intent(this, WebviewX5Activity.class)
                .putExtra("title", "用户协议")
                .putExtra("url","https://quiz-app.example/index/index/user_agreement")
        ));
        binding.tvPrivacyAgreement.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, WebviewX5Activity.class)
                .putExtra("title", "隐私协议")
                .putExtra("url","https://quiz-app.example/privacy_policy.html")
        ));
    }

    @Override
    public void setOthers() {

    }

    //友盟
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // only the field names are logged; the values include auth tokens
            Log.e("auth", JsonPraise.objToJson(map.keySet()));
            // The unionid entry is what the server receives as wechatid. A key missing from the
            // map gives null.
            String uid = map.get("unionid");
            String name = map.get("name");
            String imageUrl = map.get("iconurl");
            submitLogin(uid, name, imageUrl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toastMsg("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    private void getWechatInfo() {
        // Checks run in this order: agreement box, then WeChat installed, then authorization. No
        // auth request is made until the user has agreed, which is why submitLogin can send agree
        // as "1".
        if (!binding.cbAgree.isChecked()) {
            toastMsg("请阅读并同意用户协议及隐私协议");
            return;
        }

        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            toastMsg("请安装微信客户端");
            return;
        }

        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private void submitLogin(String uid, String name, String imageUrl) {
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("wechatid", uid);
        params.put("username", name);
        params.put("avatar", imageUrl);
        params.put("agree", "1");
        Observable<BaseModel<LoginBean>> observable = RtRxOkHttp.getApiService().login(RequestBodyUtil.createRequestBody(params));
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            dismissLoading();
            if (isSuccess) {
                // Reaching MainActivity needs both a success code and a non-null userinfo. Either
                // failure toasts the server's msg and leaves the user here, and a failed call only
                // closes the loading indicator.
                BaseModel<LoginBean> result = (BaseModel<LoginBean>) data;
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    if (result.data.getUserinfo() != null) {
                        App.getInstance().setToken(result.data.getUserinfo().getToken());
                        App.getInstance().setAlipayAccount(result.data.getUserinfo().getAlipay_account());
                        App.getInstance().setAlipayName(result.data.getUserinfo().getAlipay_name());
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        toastMsg(result.msg);
                    }
                } else {
                    toastMsg(result.msg);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, doFinish closes all activities tracked by AppManager
        // and calls System.exit(0). Leaving login therefore quits the app rather than returning to
        // a previous screen.
        super.onBackPressed();
        doFinish();
    }

    private void doFinish() {
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
    }
}
