/*
 * Binds the activity_like_list layout, giving typed access to the RecyclerView rcvLike and the
 * SwipeRefreshLayout refreshLayout beneath a ConstraintLayout root. inflate creates the tree and
 * hands it to bind, which resolves both ids before building the object.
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

public final class ActivityLikeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLike;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The constructor is reached only from bind, so both view arguments have already been checked
   * non-null.
   */
  private ActivityLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLike, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcvLike = rcvLike;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root; the manual addView follows only when requested.
    View root = inflater.inflate(R.layout.activity_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // rcv_like is resolved first, so with both views missing the message names rcv_like rather
    // than refreshLayout.
    missingId: {
      id = R.id.rcv_like;
      RecyclerView rcvLike = ViewBindings.findChildViewById(rootView, id);
      if (rcvLike == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityLikeListBinding((ConstraintLayout) rootView, rcvLike, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
