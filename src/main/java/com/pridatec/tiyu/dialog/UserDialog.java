/*
 * Shows a full-screen profile dialog. onCreate wires close, logout and two links that open web
 * pages in WebviewX5Activity, then getData fetches the user and setData fills in nickname, id and
 * avatar. Logout is reported through OnLogoutListener before the dialog dismisses.
 */
package com.pridatec.tiyu.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pridatec.tiyu.activity.WebviewX5Activity;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseDialog;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.UserBean;
import com.pridatec.tiyu.databinding.DialogUserBinding;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class UserDialog extends BaseDialog {
    public UserDialog(@NonNull Context context) {
        super(context);
    }

    OnLogoutListener onLogoutListener;
    DialogUserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DialogUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
        }
        binding.ivClose.setOnClickListener(view -> dismiss());
        // The listener runs first, then the dialog closes; with no listener set it only closes.
        binding.tvLogout.setOnClickListener(view -> {
            if (onLogoutListener != null) onLogoutListener.logout();
            dismiss();
        });

        // Each link passes a title and a url; unlike AgreementDialog, no "full" extra is sent
        // here.
        binding.tvUserAgreement.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, WebviewX5Activity.class)
                    .putExtra("title","用户协议")
                    .putExtra("url","https://app.example/index/index/user_agreement")
            );
        });
        binding.tvPrivacyAgreement.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, WebviewX5Activity.class)
                    .putExtra("title","隐私协议")
                    .putExtra("url","https://app.example/privacy_policy.html"));
        });

        getData();
    }

    private void getData() {
        // No parameters are sent, so the server works out which user to return without any field
        // from this dialog.
        Map<String, Object> parameters = new HashMap<>();
        Observable<BaseModel<UserBean>> observable = RtRxOkHttp.getApiService().getUser(RequestBodyUtil.createRequestBody(parameters));
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            if (isSuccess) {
                BaseModel<UserBean> result=(BaseModel<UserBean>)data;
                // The profile is shown only when the body's code equals
                // Constant.HTTP_SUCCESS_CODE; otherwise the fields keep their layout defaults.
                if (result.code==Constant.HTTP_SUCCESS_CODE){
                    setData(result.data);
                }
            }

        });
    }
    /**
     * data must be non-null. Each value is formatted behind a label, so an id of 7 shows as
     * "ID:7". App.setImage loads the avatar into ivHeader.
     */
    private void setData(UserBean data){
        binding.tvNickname.setText(String.format("昵称:%s",data.getNickname()));
        binding.tvId.setText(String.format("ID:%s",data.getId()));
        App.setImage(mContext,data.getAvatar(),binding.ivHeader);
    }
    public interface OnLogoutListener {
        void logout();
    }

    public void setOnLogoutListener(OnLogoutListener onLogoutListener) {
        this.onLogoutListener = onLogoutListener;
    }
}
