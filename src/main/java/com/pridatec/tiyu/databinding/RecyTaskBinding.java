/*
 * Holds typed references to the five child views of the recy_task layout (a ProgressBar, a
 * progress text, a ShapeTextView status, a task name and a time text) under a LinearLayout root.
 * The inflate overloads end in bind. bind looks the views up in the order progress_task,
 * tv_progress, tv_status, tv_task_name, tv_time, and that order decides which id the error names
 * when several are absent.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;

public final class RecyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressTask;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  private RecyTaskBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressTask,
      @NonNull TextView tvProgress, @NonNull ShapeTextView tvStatus, @NonNull TextView tvTaskName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.progressTask = progressTask;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes are dropped, so prefer the
    // three-argument form for rows placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built; when attachToParent is
    // true the view is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recy_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyTaskBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.progress_task;
      ProgressBar progressTask = rootView.findViewById(id);
      if (progressTask == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the LinearLayout cast fails with
      // ClassCastException if the layout's root is another type.
      return new RecyTaskBinding((LinearLayout) rootView, progressTask, tvProgress, tvStatus,
          tvTaskName, tvTime);
    }
    // The id still holds the first failed lookup, so with both tv_status and tv_time absent the
    // message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
