/*
 * Binds the commission-list layout to a RecyclerView and a SmartRefreshLayout container. Both
 * inflate overloads pass the new root to bind. bind resolves the two ids in order and throws
 * NullPointerException naming the first one absent, so any binding returned holds both views.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityCommissionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  /**
   * A SmartRefreshLayout rather than the androidx SwipeRefreshLayout, so code using this field
   * works with that library's refresh API.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityCommissionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_commission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionListBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // rcv is checked before srl, so a layout lacking both reports rcv.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, R.id.rcv);
      if (rcv == null) {
        id = R.id.rcv;
        break missingId;
      }
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }
      // Built only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityCommissionListBinding((ConstraintLayout) rootView, rcv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
