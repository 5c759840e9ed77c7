/*
 * Binds the activity_base layout. inflate builds the view tree without attaching it, adds it to a
 * parent only on request, then calls bind. bind looks up the one required child, the FrameLayout
 * local_video_view_container, and pairs it with the RelativeLayout root. If that child is absent,
 * a NullPointerException names its resource.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.tiyu.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout localVideoViewContainer) {
    this.rootView = rootView;
    this.localVideoViewContainer = localVideoViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind's cast depends on; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out to the shared error code after the block; a
    // complete lookup returns from inside the block, so the code after it runs only on failure.
    missingId: {
      FrameLayout localVideoViewContainer = rootView.findViewById(R.id.local_video_view_container);
      if (localVideoViewContainer == null) {
        id = R.id.local_video_view_container;
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseBinding((RelativeLayout) rootView, localVideoViewContainer);
    }
    // Converts the numeric id into its resource name so that the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
