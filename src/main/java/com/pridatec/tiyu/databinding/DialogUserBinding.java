/*
 * Maps the dialog_user layout onto nine typed fields: a close ImageView, a RoundImageView header,
 * the llAd FrameLayout, a ShapeLinearLayout content area, a ShapeTextView logout control and four
 * TextViews for id, nickname and two agreement texts. The inflate overloads only create the tree,
 * and bind does the checking. bind looks each child up in field order and builds no binding while
 * any child is missing.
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
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;

public final class DialogUserBinding implements ViewBinding {
  /**
   * The root RelativeLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ShapeTextView tvLogout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Parameter order matches the field order and the lookup order in bind; adding a view needs a
   * field, a parameter, an assignment and a lookup.
   */
  private DialogUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivHeader, @NonNull FrameLayout llAd,
      @NonNull ShapeLinearLayout llContent, @NonNull TextView tvId,
      @NonNull ShapeTextView tvLogout, @NonNull TextView tvNickname,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llAd = llAd;
    this.llContent = llContent;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attachment happens below when requested, and then
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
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

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      ShapeTextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Runs only after nine non-null lookups; the cast requires the layout's root to be a
      // RelativeLayout or throws ClassCastException.
      return new DialogUserBinding((RelativeLayout) rootView, ivClose, ivHeader, llAd, llContent,
          tvId, tvLogout, tvNickname, tvPrivacyAgreement, tvUserAgreement);
    }
    // The break leaves id at the lookup that failed: with iv_close through tv_nickname present but
    // tv_privacy_agreement absent, getResourceName turns that id into its full name and the
    // message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
