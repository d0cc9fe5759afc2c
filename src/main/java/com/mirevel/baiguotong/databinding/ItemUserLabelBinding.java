/*
 * View binding for item_user_label holding its ConstraintLayout root, a TextView and a
 * RecyclerView. inflate always inflates detached, adds the root to the parent itself when asked,
 * and passes it to bind. bind finds each child by id and builds the holder only if all of them are
 * present.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemUserLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sfCount;

  @NonNull
  public final RecyclerView sfRcv;

  private ItemUserLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sfCount,
      @NonNull RecyclerView sfRcv) {
    this.rootView = rootView;
    this.sfCount = sfCount;
    this.sfRcv = sfRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_user_label, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sf_count;
      TextView sfCount = ViewBindings.findChildViewById(rootView, id);
      if (sfCount == null) {
        break missingId;
      }

      id = R.id.sf_rcv;
      RecyclerView sfRcv = ViewBindings.findChildViewById(rootView, id);
      if (sfRcv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ItemUserLabelBinding((ConstraintLayout) rootView, sfCount, sfRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are missing, the id reported is sf_count because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
