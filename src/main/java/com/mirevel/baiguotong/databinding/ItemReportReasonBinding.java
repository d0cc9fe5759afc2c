/*
 * Wraps the item_report_reason layout: a ConstraintLayout root holding a divider, an EditText, a
 * check image and a text view. inflate builds the tree and optionally attaches it, and bind finds
 * the four children by ID into final fields. When a child is missing, bind stops at it and throws
 * a NullPointerException naming its resource, so no partly filled binding is ever returned.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A plain EditText. The binding only holds the reference; reading or clearing its text is left
   * to the caller.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvContent;

  private ItemReportReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText edit, @NonNull ImageView ivCheck, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.edit = edit;
    this.ivCheck = ivCheck;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's ConstraintLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups cover descendants of the root. Each sets id before searching, so a break leaves
    // the missing view's ID behind.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemReportReasonBinding((ConstraintLayout) rootView, divider, edit, ivCheck,
          tvContent);
    }
    // Example: if divider is found but edit is not, id holds R.id.edit, and the message names that
    // resource without checking iv_check or tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
