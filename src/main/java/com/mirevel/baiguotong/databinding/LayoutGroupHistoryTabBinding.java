/*
 * Binds the group-history tab layout, a ConstraintLayout with a divider view and one TextView. The
 * inflate methods create the tree and pass it to bind, which looks up dividerLine and then text1.
 * Only when both are found does it build the binding; otherwise it throws a NullPointerException
 * carrying the missing resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutGroupHistoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView text1;

  private LayoutGroupHistoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull TextView text1) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens in the following branch, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_history_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupHistoryTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Reached only if dividerLine exists. A tree missing both views therefore reports
      // dividerLine, not text1.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws after both lookups succeed.
      return new LayoutGroupHistoryTabBinding((ConstraintLayout) rootView, dividerLine, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
