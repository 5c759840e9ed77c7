/*
 * Shows a full-screen dialog with two reward actions, a plain one and an ad one, reported to the
 * owner through OnSelectListener. The ad button starts disabled and is gated by the owner, who
 * calls setTime with a countdown or setEnabledReward to unlock it. Both setters use binding, which
 * exists only after onCreate, so they work only once the dialog has been shown.
 */
package com.pridatec.tiyu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.base.BaseDialog;
import com.pridatec.tiyu.databinding.DialogRewardBinding;

/**
 * 激励视频
 */
public class RewardDialog extends BaseDialog {
    public RewardDialog(@NonNull Context context) {
        super(context);
    }
    DialogRewardBinding binding;
    OnSelectListener onSelectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DialogRewardBinding.inflate(getLayoutInflater());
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
        // The plain reward reports reward(false) and stays tappable; the ad button below reports
        // reward(true) and then disables itself, so it cannot be tapped twice before the owner
        // re-enables it.
        binding.flReward.setOnClickListener(view -> {
            if (onSelectListener != null)onSelectListener.reward(false);
        });
        binding.ivRewardAd.setOnClickListener(view -> {
            if (onSelectListener != null)onSelectListener.reward(true);
            binding.ivRewardAd.setEnabled(false);
        });
        // Disabled from the start, so the ad action needs an explicit setTime(0) or
        // setEnabledReward(true) from the owner.
        binding.ivRewardAd.setEnabled(false);

        // Both the ad button and llTime follow isShowAdJLSP: shown when it is true, gone when it
        // is false.
        binding.ivRewardAd.setVisibility(App.getInstance().isShowAdJLSP()? View.VISIBLE:View.GONE);
        binding.llTime.setVisibility(!App.getInstance().isShowAdJLSP()? View.GONE:View.VISIBLE);
    }

    public void setEnabledReward(boolean enabled){
        binding.ivRewardAd.setEnabled(enabled);
    }
    public void setTime(int second){
        // Example: setTime(5) disables the button and shows the wait text with 5; setTime(0) or
        // any negative value enables it and hides the text.
        binding.ivRewardAd.setEnabled(second <= 0);
        binding.tvTime.setVisibility(second>0?View.VISIBLE:View.GONE);
        binding.tvTime.setText(String.format("%ss后继续观看",second));
    }

    public interface OnSelectListener {
        void reward(boolean isAd);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
