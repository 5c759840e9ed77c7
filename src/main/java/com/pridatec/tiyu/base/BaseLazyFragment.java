/*
 * Fragment base that defers loading. lazyLoad runs only once the view is built and
 * setUserVisibleHint has marked the fragment visible, and at most once per created view.
 * isPrepared is raised near the end of onCreateView and cleared when loading starts or the view is
 * destroyed.
 */
package com.pridatec.tiyu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.basic.McBaseFragment;
import com.pridatec.mclibrary.dialog.LoadingDialog;
import com.pridatec.mclibrary.port.BaseUI;

/**
 * @file Desc：基线Fragment
 */
public abstract class BaseLazyFragment<T extends ViewBinding> extends McBaseFragment implements BaseUI {

    protected static final String TAG = "BaseFragment";

    protected T binding;

    public ViewGroup container;
    public LayoutInflater inflater;
    private LoadingDialog loading = null;

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 标志位，标志已经初始化完成
     */
    public boolean isPrepared;
    /**
     * 当前是否对用户可见
     */
    protected boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }

        binding = getViewBinding(inflater, container);
        initView();

        setListener();
        // Raised before onVisible so that a visibility hint that arrived before the view existed
        // still triggers loading now.
        isPrepared = true;
        setOthers();
        onVisible();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Clearing isPrepared before lazyLoad stops later visibility changes from loading again until
     * onCreateView runs anew.
     */
    protected void onVisible() {
        if (!isPrepared || !isVisible) {
            return;
        }
        //准备完成标志完成且显示在前台，
        isPrepared = false;
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a hint arriving between views cannot start lazyLoad against a destroyed
        // binding.
        isPrepared = false;
    }
}
