/*
 * Base for ViewBinding fragments. onCreateView stores the inflater and container, builds the
 * binding and runs initView. It then applies the status bar using isDarkFont, runs setListener and
 * setOthers, and returns the binding's root.
 */
package com.pridatec.tiyu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.pridatec.mclibrary.basic.McBaseFragment;
import com.pridatec.mclibrary.dialog.LoadingDialog;
import com.pridatec.mclibrary.port.BaseUI;
import com.pridatec.mclibrary.utils.currency.Utils;
import com.pridatec.tiyu.R;

/**
 * @file Desc：基线Fragment
 */
public abstract class BaseFragment<T extends ViewBinding> extends McBaseFragment implements BaseUI {

    protected static final String TAG = "McBaseFragment";

    protected T binding;

    public ViewGroup container;
    public LayoutInflater inflater;
    private LoadingDialog loading = null;

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Created once per fragment instance and kept across view recreations.
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }

        binding = getViewBinding(inflater, container);
        initView();

        // Runs after initView, so a subclass can set isDarkFont there and have it take effect.
        // Layouts without a statusbar view skip this.
        View statusBar = binding.getRoot().findViewById(R.id.statusbar);
        if (statusBar != null) {
            setStatusBarView(statusBar,false, isDarkFont);
        }

        setListener();
        setOthers();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected boolean isLogin() {
        return true;
    }

    /**
     * 是否深色字体，默认false
     */
    public boolean isDarkFont = false;

    /**
     * ImmersionBar is bound to the fragment rather than the activity, so the bar settings follow
     * this fragment.
     */
    public void setStatusBarView(View view,boolean keyboardEnable, boolean darkFont) {
        if (view != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(keyboardEnable)
                    .statusBarView(view)
                    .statusBarDarkFont(darkFont)
                    .init();
        }
    }

    /**
     * Density comes from the host activity, so call this only while the fragment is attached.
     */
    public int dp(int dpValue) {
        return Utils.dp2Px(getActivity(),dpValue);
    }
}
