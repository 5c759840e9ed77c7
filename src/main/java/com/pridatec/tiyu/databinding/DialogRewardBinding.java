/*
 * Wraps the dialog_reward layout in a binding with eight child references under a RelativeLayout
 * root: two FrameLayouts, two ImageViews, a ShapeLinearLayout, a LinearLayout and two TextViews.
 * Inflation and binding are split, so an already inflated tree can be bound directly. bind is the
 * only caller of the private constructor and runs its eight lookups before any object is created.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.tiyu.R;

public final class DialogRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRewardAd;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes every view already resolved; it does no lookup or null check of its own and relies on
   * bind for both.
   */
  private DialogRewardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flReward,
      @NonNull ImageView ivClose, @NonNull ImageView ivRewardAd, @NonNull FrameLayout llAd,
      @NonNull ShapeLinearLayout llContent, @NonNull LinearLayout llTime, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flReward = flReward;
    this.ivClose = ivClose;
    this.ivRewardAd = ivRewardAd;
    this.llAd = llAd;
    this.llContent = llContent;
    this.llTime = llTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root receives layout params from it; attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_reward;
      FrameLayout flReward = rootView.findViewById(id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward_ad;
      ImageView ivRewardAd = rootView.findViewById(id);
      if (ivRewardAd == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      FrameLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ShapeLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight references are non-null here; the root is cast to RelativeLayout, throwing
      // ClassCastException if the layout's root is another type.
      return new DialogRewardBinding((RelativeLayout) rootView, flReward, ivClose, ivRewardAd, llAd,
          llContent, llTime, tvTime, tvTitle);
    }
    // A lookup that returns null leaves id at its own value and breaks here: with fl_reward,
    // iv_close and iv_reward_ad found but ll_ad missing, getResourceName turns R.id.ll_ad into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
