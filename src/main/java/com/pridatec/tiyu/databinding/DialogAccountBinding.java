/*
 * Gives typed access to the dialog_account layout: two ShapeEditText inputs, a close ImageView,
 * the llAd FrameLayout, a ShapeLinearLayout content area and a ShapeTextView submit button. Both
 * inflate overloads build the tree and pass its root to bind. bind looks the six children up by id
 * and either builds an immutable instance or throws for the first one that is absent.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeEditText;
import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;

public final class DialogAccountBinding implements ViewBinding {
  /**
   * The inflated root as a RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeEditText etAlipayAccount;

  @NonNull
  public final ShapeEditText etAlipayName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final ShapeTextView tvSubmit;

  private DialogAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeEditText etAlipayAccount, @NonNull ShapeEditText etAlipayName,
      @NonNull ImageView ivClose, @NonNull FrameLayout llAd,
      @NonNull ShapeLinearLayout llContent, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.ivClose = ivClose;
    this.llAd = llAd;
    this.llContent = llContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_alipay_account;
      ShapeEditText etAlipayAccount = rootView.findViewById(id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_alipay_name;
      ShapeEditText etAlipayName = rootView.findViewById(id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting after all six lookups means a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view message.
      return new DialogAccountBinding((RelativeLayout) rootView, etAlipayAccount, etAlipayName,
          ivClose, llAd, llContent, tvSubmit);
    }
    // Only reached through a break, so id still holds the id that was not found: if
    // et_alipay_account and et_alipay_name resolve but iv_close does not, the message names
    // iv_close in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
