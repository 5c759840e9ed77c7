/*
 * Binds the activity_main layout: eleven child views, including a RecyclerView, a RoundImageView
 * and a ShadowLayout, under a LinearLayout root. inflate builds the tree, optionally attaches it,
 * and then passes it to bind. bind looks up the eleven ids in declaration order and either builds
 * the binding or throws a NullPointerException that names the first missing id.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.tiyu.R;

/**
 * Every public field is final and set once in the private constructor, so a binding always
 * reflects the views found when bind ran.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library RoundImageView, so the layout must declare that view class for this id.
   */
  @NonNull
  public final RoundImageView ivBanner;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyView;

  /**
   * The ShadowLayout field is typed as the third-party view, so the XML element with id sl_gold
   * must be that class.
   */
  @NonNull
  public final ShadowLayout slGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserId;

  /**
   * Takes the root and eleven views in the same order that bind finds them.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivBanner,
      @NonNull FrameLayout llAd, @NonNull LinearLayout llContent, @NonNull RecyclerView recyView,
      @NonNull ShadowLayout slGold, @NonNull TextView tvGold, @NonNull TextView tvRank,
      @NonNull TextView tvTask, @NonNull TextView tvTitle, @NonNull TextView tvUser,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llAd = llAd;
    this.llContent = llContent;
    this.recyView = recyView;
    this.slGold = slGold;
    this.tvGold = tvGold;
    this.tvRank = tvRank;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the value returned is the layout root; addView below
    // handles attaching when it is requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven checks below either passes or records its id and jumps to the throw after
    // the block.
    missingId: {
      // Checks run in declaration order; for example, if iv_banner is present but ll_ad and
      // tv_user are both absent, the message names ll_ad.
      RoundImageView ivBanner = rootView.findViewById(R.id.iv_banner);
      if (ivBanner == null) {
        id = R.id.iv_banner;
        break missingId;
      }
      FrameLayout llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        id = R.id.ll_ad;
        break missingId;
      }
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }
      // The RecyclerView is only looked up here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView recyView = rootView.findViewById(R.id.recy_view);
      if (recyView == null) {
        id = R.id.recy_view;
        break missingId;
      }
      ShadowLayout slGold = rootView.findViewById(R.id.sl_gold);
      if (slGold == null) {
        id = R.id.sl_gold;
        break missingId;
      }
      TextView tvGold = rootView.findViewById(R.id.tv_gold);
      if (tvGold == null) {
        id = R.id.tv_gold;
        break missingId;
      }
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        id = R.id.tv_rank;
        break missingId;
      }
      TextView tvTask = rootView.findViewById(R.id.tv_task);
      if (tvTask == null) {
        id = R.id.tv_task;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvUser = rootView.findViewById(R.id.tv_user);
      if (tvUser == null) {
        id = R.id.tv_user;
        break missingId;
      }
      TextView tvUserId = rootView.findViewById(R.id.tv_user_id);
      if (tvUserId == null) {
        id = R.id.tv_user_id;
        break missingId;
      }
      // Reached only after all eleven lookups have succeeded; the cast requires a LinearLayout
      // root.
      return new ActivityMainBinding((LinearLayout) rootView, ivBanner, llAd, llContent, recyView,
          slGold, tvGold, tvRank, tvTask, tvTitle, tvUser, tvUserId);
    }
    // The recorded id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
