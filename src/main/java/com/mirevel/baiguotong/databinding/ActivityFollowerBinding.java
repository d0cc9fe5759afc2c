/*
 * Wraps the activity_follower layout in an object holding typed references to its RecyclerView and
 * SwipeRefreshLayout. The inflate overloads create the view tree and hand the root to bind. bind
 * resolves both children by id, and either builds the binding or throws naming the first missing
 * id. Callers get the root from getRoot and the children from public final fields that never
 * change after construction.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityFollowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind, with both children already checked for null.
   */
  private ActivityFollowerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. It is attached afterwards just when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // rcv is looked up before refreshLayout, so with both missing the error names rcv. A view of
      // a different class under either id throws ClassCastException at assignment instead.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws if the layout's root is not a
      // ConstraintLayout.
      return new ActivityFollowerBinding((ConstraintLayout) rootView, rcv, refreshLayout);
    }
    // id still holds the value from the failed lookup, which getResourceName converts to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
