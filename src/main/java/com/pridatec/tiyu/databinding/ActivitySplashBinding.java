/*
 * Binds the activity_splash layout, whose FrameLayout root holds one required FrameLayout child,
 * fl_ad. inflate builds the tree, optionally attaches it, and then calls bind, which throws a
 * NullPointerException naming fl_ad if that child is absent.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.tiyu.R;

/**
 * Both the root and its only bound child are FrameLayouts.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only by bind after a successful lookup, so it is never null on a built instance.
   */
  @NonNull
  public final FrameLayout flAd;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the FrameLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can ever appear in the error message is fl_ad.
    missingId: {
      FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
      if (flAd == null) {
        id = R.id.fl_ad;
        break missingId;
      }
      // The cast requires the layout's root element to be a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, flAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
