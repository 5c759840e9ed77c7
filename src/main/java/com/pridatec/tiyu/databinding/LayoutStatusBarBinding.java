/*
 * Binds the layout_status_bar layout, which is a single root View exposed under two names, getRoot
 * and statusbar. No child lookup happens, so bind cannot fail on a missing id. It accepts a root
 * of any View type.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.tiyu.R;

import java.util.Objects;

public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView, so changes made through either apply to both.
   */
  @NonNull
  public final View statusbar;

  private LayoutStatusBarBinding(@NonNull View rootView, @NonNull View statusbar) {
    this.rootView = rootView;
    this.statusbar = statusbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView, since no findViewById call
    // would otherwise touch the argument.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the status bar view.
    return new LayoutStatusBarBinding(rootView, rootView);
  }
}
