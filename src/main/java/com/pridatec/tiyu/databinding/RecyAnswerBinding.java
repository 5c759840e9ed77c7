/*
 * Binds the recy_answer layout, a LinearLayout root holding one ShapeTextView with id tv_content.
 * The inflate overloads create the tree, and bind checks for that one child before wrapping both
 * views in an immutable binding.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;

public final class RecyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private RecyAnswerBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supply a parent so the root's layout params come from it; attachToParent true then adds the
    // root, and with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.recy_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_content;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RecyAnswerBinding((LinearLayout) rootView, tvContent);
    }
    // With only one lookup, id here is always R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
