/*
 * Binds the server-node layout's list and its SmartRefreshLayout wrapper to typed fields. Inflate
 * builds the layout and passes its root to bind. Bind checks recycle_node first and then
 * smart_layout. It returns a binding only when both are present.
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

/**
 * A view binding class for the layout 'activity_server_node.xml'
 */
public final class ActivityServerNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleNode;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  private ActivityServerNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleNode, @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.recycleNode = recycleNode;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_server_node, parent, false);
    // The flag must only be true when a parent is supplied, since addView is called on it without
    // a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerNodeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycle_node;
      RecyclerView recycleNode = ViewBindings.findChildViewById(rootView, id);
      if (recycleNode == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ActivityServerNodeBinding((ConstraintLayout) rootView, recycleNode, smartLayout);
    }
    // Because lookups run in order, a layout missing both views reports only recycle_node, the
    // first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
