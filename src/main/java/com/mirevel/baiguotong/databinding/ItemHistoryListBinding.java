/*
 * Binds the item_history_list layout, giving typed access to one plain view and one text view
 * under a ConstraintLayout root. inflate creates the tree and passes it on to bind, which throws
 * on the first required id it cannot find and otherwise returns a binding with both fields set.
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

public final class ItemHistoryListBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it and d1 and tvContent are found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d1;

  @NonNull
  public final TextView tvContent;

  private ItemHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.d1 = d1;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, leaving the parent to shape layout params only; attaching
    // is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // d1 is checked before tvContent, so when both are missing the exception names d1.
    missingId: {
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the top view is not a
      // ConstraintLayout.
      return new ItemHistoryListBinding((ConstraintLayout) rootView, d1, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
