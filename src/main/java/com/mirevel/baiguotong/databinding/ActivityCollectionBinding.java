/*
 * Wraps the inflated collection screen and holds typed references to its RecyclerView and its
 * SwipeRefreshLayout. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both routes end in bind, which looks up each required child by id
 * and throws if one is absent, so a returned instance always has every field set.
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

public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv,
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
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching happens
    // separately through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, R.id.rcv);
      if (rcv == null) {
        id = R.id.rcv;
        break missingId;
      }
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }
      // Reached only when both lookups found a view; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, rcv, refreshLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
