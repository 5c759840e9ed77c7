/*
 * Binds the activity_exchange layout to typed fields: a nested title binding, a FrameLayout, two
 * TextViews and three ShapeTextViews under a LinearLayout root. inflate creates the tree,
 * optionally attaches it, and then passes it to bind. bind checks each required id in a fixed
 * order and either builds the binding or throws a NullPointerException that names the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object for the included title layout rather than
   * a view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * llAd is typed as a FrameLayout even though its name suggests a LinearLayout; bind assigns it
   * from findViewById without a cast, so its declared type must match the view in the XML.
   */
  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ShapeTextView tvExchange;

  @NonNull
  public final ShapeTextView tvExchangeInfo;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final ShapeTextView tvWithdrawal;

  /**
   * Private, so every instance comes from bind, which only reaches this point after every lookup
   * has succeeded.
   */
  private ActivityExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull FrameLayout llAd,
      @NonNull TextView tvBalance, @NonNull ShapeTextView tvExchange,
      @NonNull ShapeTextView tvExchangeInfo, @NonNull TextView tvGold,
      @NonNull ShapeTextView tvWithdrawal) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llAd = llAd;
    this.tvBalance = tvBalance;
    this.tvExchange = tvExchange;
    this.tvExchangeInfo = tvExchangeInfo;
    this.tvGold = tvGold;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added manually, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss; for example, if both tv_balance and
    // tv_gold are absent, the exception names only tv_balance.
    missingId: {
      // The included title is found as a plain View because its children are bound separately
      // below.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      // Delegates to LayoutTitleBinding.bind to build the nested binding kept in layoutTitle.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
      FrameLayout llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        id = R.id.ll_ad;
        break missingId;
      }
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        id = R.id.tv_balance;
        break missingId;
      }
      ShapeTextView tvExchange = rootView.findViewById(R.id.tv_exchange);
      if (tvExchange == null) {
        id = R.id.tv_exchange;
        break missingId;
      }
      ShapeTextView tvExchangeInfo = rootView.findViewById(R.id.tv_exchange_info);
      if (tvExchangeInfo == null) {
        id = R.id.tv_exchange_info;
        break missingId;
      }
      TextView tvGold = rootView.findViewById(R.id.tv_gold);
      if (tvGold == null) {
        id = R.id.tv_gold;
        break missingId;
      }
      ShapeTextView tvWithdrawal = rootView.findViewById(R.id.tv_withdrawal);
      if (tvWithdrawal == null) {
        id = R.id.tv_withdrawal;
        break missingId;
      }
      // Reached only when all six lookups have succeeded; the cast requires a LinearLayout root.
      return new ActivityExchangeBinding((LinearLayout) rootView, binding_layoutTitle, llAd,
          tvBalance, tvExchange, tvExchangeInfo, tvGold, tvWithdrawal);
    }
    // The id recorded by the failing check becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
