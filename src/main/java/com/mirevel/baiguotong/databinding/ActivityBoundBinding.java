/*
 * Maps R.layout.activity_bound to its ConstraintLayout root and two TextViews. bind checks
 * tvBindPhoneNumber before updatePhone and throws on the first one missing, so a returned binding
 * always holds both. inflate only creates the tree and delegates to bind.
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

public final class ActivityBoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBindPhoneNumber;

  @NonNull
  public final TextView updatePhone;

  /**
   * Reachable only from bind, after both lookups passed.
   */
  private ActivityBoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBindPhoneNumber, @NonNull TextView updatePhone) {
    this.rootView = rootView;
    this.tvBindPhoneNumber = tvBindPhoneNumber;
    this.updatePhone = updatePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added below instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path knows which view was missing.
    missingId: {
      id = R.id.tv_bind_phone_number;
      TextView tvBindPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneNumber == null) {
        break missingId;
      }

      id = R.id.update_phone;
      TextView updatePhone = ViewBindings.findChildViewById(rootView, id);
      if (updatePhone == null) {
        break missingId;
      }

      return new ActivityBoundBinding((ConstraintLayout) rootView, tvBindPhoneNumber, updatePhone);
    }
    // If both views were absent, only tv_bind_phone_number is reported, because the search stops
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
