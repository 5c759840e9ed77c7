/*
 * Binds the layout_title layout to back and right ImageViews, a RelativeLayout and two TextViews;
 * its ShapeLinearLayout root doubles as the llTitle field. bind looks up the five real children by
 * id and assigns llTitle from the root itself. A missing child produces a NullPointerException
 * naming its resource.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.tiyu.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ShapeLinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull ShapeLinearLayout llTitle,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup for llTitle: the root is cast directly and id is not changed. Because the cast
      // runs after the iv_back and iv_right checks, a root of another type throws
      // ClassCastException only when both of those were found.
      ShapeLinearLayout llTitle = (ShapeLinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time; both casts yield the same object, which is also llTitle.
      return new LayoutTitleBinding((ShapeLinearLayout) rootView, ivBack, ivRight, llTitle, rlTitle,
          tvRight, tvTitle);
    }
    // id names the child that failed: with iv_back and iv_right found and rl_title missing, the
    // llTitle step leaves id alone, so rl_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
