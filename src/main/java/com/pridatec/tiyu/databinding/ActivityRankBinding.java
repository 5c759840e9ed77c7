/*
 * Binds the activity_rank layout: an ImageView, a FrameLayout, a ShapeLinearLayout and a
 * RecyclerView under a RelativeLayout root. inflate builds the tree, optionally attaches it, and
 * then hands it to bind. bind checks the four ids in order and either returns the binding or
 * throws a NullPointerException naming the first missing id.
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

/**
 * Instances exist only through bind, so all four public views are non-null.
 */
public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llAd;

  /**
   * Here ll_content is a ShapeLinearLayout, while the main layout's binding types the same id as a
   * LinearLayout; each binding reads only its own layout, so the types need not agree.
   */
  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final RecyclerView recyView;

  private ActivityRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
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
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the RelativeLayout root itself; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with its id set; success returns from inside it.
    missingId: {
      // Lookup order decides the report; for example, if iv_close and recy_view are both missing,
      // only iv_close is named.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      FrameLayout llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        id = R.id.ll_ad;
        break missingId;
      }
      ShapeLinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }
      RecyclerView recyView = rootView.findViewById(R.id.recy_view);
      if (recyView == null) {
        id = R.id.recy_view;
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityRankBinding((RelativeLayout) rootView, ivClose, llAd, llContent, recyView);
    }
    // Turns the recorded id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
