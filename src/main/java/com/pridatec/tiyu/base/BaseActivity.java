/*
 * Base for ViewBinding activities. onCreate registers the activity with AppManager, inflates the
 * subclass binding, applies the status bar, and then calls initView, setListener and setOthers in
 * that order. onDestroy hides the loading dialog and unregisters the activity. It also offers
 * click throttling, unit conversion, window dimming and toasts.
 */
package com.pridatec.tiyu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.basic.McBaseActivity;
import com.pridatec.mclibrary.port.BaseUI;
import com.pridatec.mclibrary.utils.currency.Utils;
import com.pridatec.tiyu.R;

public abstract class BaseActivity<T extends ViewBinding> extends McBaseActivity implements BaseUI {

    protected static final String TAG = "McBaseActivity";

    private long firstTime = 0;

    /**
     * Returns true at most once per 2000 ms. An accepted call stores its time and a rejected one
     * does not, so taps keep failing until 2 s after the last accepted tap. The first call passes
     * because firstTime starts at 0.
     */
    public boolean isClickEnabled() {
        long curTime = System.currentTimeMillis();
        boolean flag;
        if (curTime - firstTime > 2000) {
            flag = true;
            firstTime = curTime;
        } else {
            flag = false;
        }
        return flag;
    }

    private static View getRootView(Context context) {
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Divides by screen density and rounds half up: 45 px at density 2 gives (int)(22.5 + 0.5) =
     * 23.
     */
    public int px(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int dp(int dpValue) {
        return Utils.dp2Px(this,dpValue);
    }

    protected T binding;

    //键盘管理器
    protected InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is printed and the activity finishes instead of staying half
        // built.
        try {
            addActivity();
            binding = getViewBinding();
            setContentView(binding.getRoot());

            // Looked up after setContentView so the binding's views are attached. Layouts without
            // a statusbar view skip the immersion setup, which here always uses dark status bar
            // text.
            View statusBar = findViewById(R.id.statusbar);
            if (statusBar != null) {
                setStatusBarView(statusBar, false, true);
            }
            initView();
            setListener();
            setOthers();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }


    }

    protected abstract T getViewBinding();

    /**
     * 将当前Activity加入Activity栈
     */
    protected void addActivity() {
        AppManager.getAppManager().addActivity(BaseActivity.this);
    }

    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        AppManager.getAppManager().removeActivity(BaseActivity.this);
    }

    public void openActivity(Context pContext, Class<?> pClass) {
        Intent intent = new Intent(pContext, pClass);
        startActivity(intent);
    }

    public void setBackGroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void setStatusBarView(View view, boolean keyboardEnable, boolean darkFont) {
        if (view != null) {
            ImmersionBar.with(this).statusBarView(view)
                    .keyboardEnable(keyboardEnable)
                    .statusBarDarkFont(darkFont)
                    .init();
        }
    }

    protected boolean isLogin() {
        return true;
    }
}
