/*
 * Wraps the activity_black_list layout in a holder for its root ConstraintLayout, a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the tree without attaching it, optionally adds it to a
 * parent, and then calls bind. bind finds both views under the root before constructing the
 * holder, so neither field is ever null.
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

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Found by R.id.refreshLayout independently of rcv. Each view is searched from the root, so
   * either may sit inside the other in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv,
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
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Passing true here would
    // return the parent and make bind search the wrong tree.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // rcv is checked before refreshLayout. If both are missing, id remains R.id.rcv, and only that
    // ID is reported.
    missingId: {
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

      // Construction happens only after both lookups succeed. The cast additionally requires the
      // root to be a ConstraintLayout.
      return new ActivityBlackListBinding((ConstraintLayout) rootView, rcv, refreshLayout);
    }
    // The missing ID is turned into its resource name, package:id/entry, for the exception text.
    // An unresolvable ID throws from getResourceName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
