/*
 * Binds the dialog_agreement layout, whose root is a ShapeLinearLayout, to two Buttons, a content
 * TextView and a plain View named viewLine. Inflating passes the new root to bind, which resolves
 * the four children in field order. It constructs the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pridatec.tiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridatec.mclibrary.views.shape.ShapeLinearLayout;
import com.pridatec.tiyu.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLine;

  private DialogAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogSubmit,
      @NonNull TextView tvContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSubmit = btnDialogSubmit;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_submit;
      Button btnDialogSubmit = rootView.findViewById(id);
      if (btnDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a ShapeLinearLayout; the cast is checked only after the lookups, so a
      // wrong root type surfaces as ClassCastException.
      return new DialogAgreementBinding((ShapeLinearLayout) rootView, btnDialogCancel,
          btnDialogSubmit, tvContent, viewLine);
    }
    // If btn_dialog_cancel is present but btn_dialog_submit is not, id was last set to
    // btn_dialog_submit before the break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
