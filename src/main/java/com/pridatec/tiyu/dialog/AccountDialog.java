/*
 * Shows a full-screen dialog for entering an account and a name, pre-filled from values held by
 * App. On submit it hands both strings to a registered listener. If no listener has been set
 * through setOnSubmitListener, the dialog still validates and closes without reporting anything.
 */
package com.pridatec.tiyu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pridatec.mclibrary.utils.currency.EmptyUtil;
import com.pridatec.mclibrary.utils.currency.Utils;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseDialog;
import com.pridatec.tiyu.databinding.DialogAccountBinding;

/**
 * 填写支付宝账号
 */
public class AccountDialog extends BaseDialog {
    public AccountDialog(@NonNull Context context) {
        super(context);
    }

    OnSubmitListener onSubmitListener;
    DialogAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DialogAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // MATCH_PARENT on both sides makes the window fill the screen, and the gravity set
            // above centers it.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
        }
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvSubmit.setOnClickListener(view -> {
            // The checks run in order, account first, so with both fields empty only the account
            // prompt shows and the dialog stays open.
            if (EmptyUtil.isEmpty(binding.etAlipayAccount)){
                toastMsg("请输入支付宝账号");
                return;
            }
            if (EmptyUtil.isEmpty(binding.etAlipayName)){
                toastMsg("请输入支付宝姓名");
                return;
            }
            // Values are read from the fields at tap time, so edits made after pre-filling are
            // what the listener receives; dismiss follows whether or not a listener exists.
            if (onSubmitListener != null)onSubmitListener.submit(Utils.getText(binding.etAlipayAccount), Utils.getText(binding.etAlipayName));
            dismiss();
        });
        // Pre-filling runs in onCreate after the listeners are wired, so it happens once per
        // dialog instance, when it is first shown.
        binding.etAlipayAccount.setText(App.getInstance().getAlipayAccount());
        binding.etAlipayName.setText(App.getInstance().getAlipayName());
    }

    public interface OnSubmitListener {
        void submit(String alipay_account, String alipay_name);
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }
}
