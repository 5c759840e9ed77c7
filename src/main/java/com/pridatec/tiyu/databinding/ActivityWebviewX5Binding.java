/*
 * Binds the activity_webview_x5 layout: a title FrameLayout, an error ImageView, a nested title
 * binding, a content LinearLayout and a ProgressBar under a LinearLayout root. inflate builds the
 * tree, optionally attaches it, and then calls bind. bind checks five ids in order and builds the
 * nested title binding. It either returns the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.tiyu.R;

/**
 * Instances come only from bind, so each field is set and non-null.
 */
public final class ActivityWebviewX5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Bound like every other child, so the layout must contain iv_back_error even when no error is
   * being shown.
   */
  @NonNull
  public final ImageView ivBackError;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Holds the same object as rootView, so getRoot() and llBg can be used interchangeably, and bind
   * does no id lookup for it.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityWebviewX5Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBackError,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llLayout, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBackError = ivBackError;
    this.layoutTitle = layoutTitle;
    this.llBg = llBg;
    this.llLayout = llLayout;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root, which it then reuses as llBg.
    View root = inflater.inflate(R.layout.activity_webview_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewX5Binding bind(@NonNull View rootView) {
    int id;
    // Failures record their id and break out to the throw; only a full set of lookups returns from
    // inside.
    missingId: {
      // Checks run in order; for example, if fl_title is present but both ll_layout and
      // progressbar are missing, the message names ll_layout.
      FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
      if (flTitle == null) {
        id = R.id.fl_title;
        break missingId;
      }
      ImageView ivBackError = rootView.findViewById(R.id.iv_back_error);
      if (ivBackError == null) {
        id = R.id.iv_back_error;
        break missingId;
      }
      // The included title is fetched as a plain View and wrapped in its own binding on the next
      // step.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      // Builds the nested binding kept in layoutTitle from the included view.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
      // The background layout is the root view itself
      LinearLayout llBg = (LinearLayout) rootView;
      // Looked up after llBg is taken from the root, so ll_layout is the first id checked after
      // the title.
      LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        id = R.id.ll_layout;
        break missingId;
      }
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }
      // The cast requires a LinearLayout root, which both getRoot() and llBg depend on.
      return new ActivityWebviewX5Binding((LinearLayout) rootView, flTitle, ivBackError,
          binding_layoutTitle, llBg, llLayout, progressbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
