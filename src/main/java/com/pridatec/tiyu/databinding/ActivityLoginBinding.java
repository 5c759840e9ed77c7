/*
 * Binds the activity_login layout: a CheckBox, three TextViews and a ShapeTextView under a
 * LinearLayout root. inflate builds the tree, optionally attaches it, and then hands it to bind.
 * bind checks the five ids in a fixed order and either returns the filled binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;

/**
 * Instances only come from bind, so every public field is non-null once a binding exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain CheckBox, so its checked state is read directly from this field.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final ShapeTextView tvWechatLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement, @NonNull ShapeTextView tvWechatLogin) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked, so bind always receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: each null lookup sets id and breaks out to the
    // shared throw after the block.
    missingId: {
      // Order matters for the error report; for example, if cb_agree is present but tv_title and
      // tv_wechat_login are both missing, the message names tv_title.
      CheckBox cbAgree = rootView.findViewById(R.id.cb_agree);
      if (cbAgree == null) {
        id = R.id.cb_agree;
        break missingId;
      }
      TextView tvPrivacyAgreement = rootView.findViewById(R.id.tv_privacy_agreement);
      if (tvPrivacyAgreement == null) {
        id = R.id.tv_privacy_agreement;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        id = R.id.tv_user_agreement;
        break missingId;
      }
      ShapeTextView tvWechatLogin = rootView.findViewById(R.id.tv_wechat_login);
      if (tvWechatLogin == null) {
        id = R.id.tv_wechat_login;
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, cbAgree, tvPrivacyAgreement,
          tvTitle, tvUserAgreement, tvWechatLogin);
    }
    // Only the single id recorded at the first failure is reported, even when several views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
