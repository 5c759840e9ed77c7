/*
 * Caches the four child views of the dialog_rank layout, including a RecyclerView, plus its
 * RelativeLayout root. Callers obtain an instance from an inflate overload or by calling bind on
 * an already inflated tree. bind checks the children in the order iv_close, ll_ad, ll_content,
 * recy_view and reports the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.tiyu.R;

public final class DialogRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final ShapeLinearLayout llContent;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so callers configure the
   * list.
   */
  @NonNull
  public final RecyclerView recyView;

  private DialogRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout llAd, @NonNull ShapeLinearLayout llContent,
      @NonNull RecyclerView recyView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAd = llAd;
    this.llContent = llContent;
    this.recyView = recyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater is told not to attach; parent is still used
    // to give the root its layout params.
    View root = inflater.inflate(R.layout.dialog_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.recy_view;
      RecyclerView recyView = rootView.findViewById(id);
      if (recyView == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the RelativeLayout cast can still throw
      // ClassCastException.
      return new DialogRankBinding((RelativeLayout) rootView, ivClose, llAd, llContent, recyView);
    }
    // id holds the last id tried, which is the missing one; with iv_close and ll_ad found, a
    // missing ll_content is the one the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
