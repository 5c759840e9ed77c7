/*
 * Launch screen that checks the stored agreement flag, then fetches the ad settings once and hands
 * over to the login screen.
 */
package com.pridatec.tiyu.activity;

import android.content.Intent;

import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseActivity;
import com.pridatec.tiyu.bean.AdConfigBean;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.databinding.ActivitySplashBinding;
import com.pridatec.tiyu.dialog.AgreementDialog;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Start: the agreement on the first launch, then the ad settings, then the login screen.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // Once the agreement has been accepted, later launches skip the dialog entirely.
        if (App.getInstance().isAgreement()) {
            getAdConfig();
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setAgreementClickSureListener(new AgreementDialog.AgreementClickSureListener() {
            @Override
            public void onClose() {
                // Declining closes this screen without storing anything, so the dialog appears
                // again on the next launch.
                finish();
            }

            @Override
            public void onSure() {
                // The flag is saved before the request, so acceptance persists even if the fetch
                // fails.
                App.getInstance().setAgreement(true);
                getAdConfig();
            }
        });
        dialog.show();
    }

    private void getAdConfig() {
        // Sends an empty map as the request body, and the response comes back on the main thread
        // through createRtRx.
        Observable<BaseModel<AdConfigBean>> observable = RtRxOkHttp.getApiService().getAdConfig(RequestBodyUtil.createRequestBody(new HashMap<>()));
        // Whatever the outcome, the login screen opens next.
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            if (isSuccess) {
                BaseModel<AdConfigBean> result = (BaseModel<AdConfigBean>) data;
                // Only the success code stores the settings. Otherwise the values saved earlier
                // stay in place.
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    App.getInstance().setAdConfig(result.data);
                }
            }
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes the splash screen from the back stack.
            finish();
        });
    }
}
