/*
 * Base dialog that opens with the CommonDialog style, keeps the caller's context and builds a
 * LoadingDialog in onCreate. Subclasses get helpers for toasts, showing and hiding the loading
 * dialog, view lookup and window placement.
 */
package com.pridatec.tiyu.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.pridatec.mclibrary.dialog.LoadingDialog;
import com.pridatec.tiyu.R;

/**
 * 描述：基础Dialog类
 **/
public abstract class BaseDialog extends Dialog {

    public Context mContext = null;

    public BaseDialog(Context pContext) {
        super(pContext, R.style.CommonDialog);
        mContext = pContext;
    }

    public LoadingDialog mLoadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created on the first onCreate only. Until then the field is null, so showLoading called
        // before the dialog is first shown does nothing.
        if(mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
    }

    protected void toastMsg(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        try {
            // The isShowing checks avoid showing twice or dismissing a hidden dialog. Any
            // exception is printed and swallowed.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void dismissLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected <T extends View> T findView(int id, View view) {
        return view.findViewById(id);
    }

    /**
     * Gravity is applied on every call, and the animation style only when hasAnim is true. The
     * window always becomes full width with its height fitted to the content; nothing happens if
     * the dialog has no window.
     */
    public void setWindowData(int gravity , boolean hasAnim) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if(hasAnim) {
                window.setWindowAnimations(R.style.main_menu_animstyle);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
