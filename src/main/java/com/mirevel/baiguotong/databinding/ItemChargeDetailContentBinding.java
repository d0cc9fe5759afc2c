/*
 * Binds the item_charge_detail_content layout, whose root is a RelativeLayout, to five typed child
 * references: a divider View and four TextViews. The inflate overloads create the tree and
 * delegate to bind. bind checks each child in turn and either constructs the binding or throws
 * with the name of the first missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemChargeDetailContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * Private, so only bind creates instances, after confirming that none of the five children is
   * null.
   */
  private ItemChargeDetailContentBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvPoint, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvStatus = tvStatus;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only supplies layout parameters, and attaching happens
    // in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_charge_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeDetailContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if divider and tv_content are found but tv_point is missing, the block breaks with
    // id == R.id.tv_point. In that case tv_status and tv_timeStamp are never looked up, and the
    // message names tv_point.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise a ClassCastException
      // is thrown even though all five lookups passed.
      return new ItemChargeDetailContentBinding((RelativeLayout) rootView, divider, tvContent,
          tvPoint, tvStatus, tvTimeStamp);
    }
    // Turns the saved integer ID into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
