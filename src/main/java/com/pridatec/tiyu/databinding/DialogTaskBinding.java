/*
 * Provides typed fields for the dialog_task layout: a close ImageView, the llAd FrameLayout, a
 * ShapeLinearLayout content area, a RecyclerView and a title TextView. bind resolves them in that
 * order, stops at the first null result and throws with that id's resource name. Otherwise it
 * casts the root to RelativeLayout and creates the binding.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.tiyu.R;

public final class DialogTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final ShapeLinearLayout llContent;

  /**
   * Handed over unconfigured; no adapter is attached in this class.
   */
  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so outside code gets instances only through bind and its null checks.
   */
  private DialogTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout llAd, @NonNull ShapeLinearLayout llContent,
      @NonNull RecyclerView recyView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAd = llAd;
    this.llContent = llContent;
    this.recyView = recyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params while the root stays unattached until
    // the next step decides; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTaskBinding((RelativeLayout) rootView, ivClose, llAd, llContent, recyView,
          tvTitle);
    }
    // id was set just before the failed lookup; for a tree lacking only tv_title, the four earlier
    // lookups succeed and tv_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
