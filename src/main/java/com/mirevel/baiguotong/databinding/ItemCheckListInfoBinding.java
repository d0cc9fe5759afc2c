/*
 * Binds layout item_check_list_info to three required TextViews, tvInfoTitle, tvInfoTitle2 and
 * tvTime, alongside the ConstraintLayout root. Both inflate overloads end in bind. bind checks
 * each id in turn and throws a NullPointerException naming the first one missing, before any
 * instance exists.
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

public final class ItemCheckListInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfoTitle2;

  @NonNull
  public final TextView tvTime;

  private ItemCheckListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvInfoTitle2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoTitle2 = tvInfoTitle2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to a parent that
    // must be non-null.
    View root = inflater.inflate(R.layout.item_check_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckListInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run tvInfoTitle, tvInfoTitle2, then tvTime. If only tvTime were absent, id would hold
    // R.id.tvTime when the block is left.
    missingId: {
      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle2;
      TextView tvInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is not guarded like the child lookups.
      return new ItemCheckListInfoBinding((ConstraintLayout) rootView, tvInfoTitle, tvInfoTitle2,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
