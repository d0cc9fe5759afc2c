/*
 * Gives typed access to the item_charge_detail_content_card layout: a ConstraintLayout root
 * holding a divider View and four TextViews. It repeats the plain content item's fields, IDs and
 * lookup order but inflates a different layout and has a different root type. Code that uses one
 * binding therefore cannot take the other as the same type, though the field names match. inflate
 * delegates to bind, which either builds the binding or throws for the first missing child.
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

public final class ItemChargeDetailContentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private. bind is the only caller, and it has null-checked each view first.
   */
  private ItemChargeDetailContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvContent, @NonNull TextView tvPoint,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvStatus = tvStatus;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeDetailContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeDetailContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets LayoutInflater attach the view. parent serves only for layout parameters and must
    // be non-null if attachToParent is true, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_charge_detail_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeDetailContentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the ID being searched when a break happens. For example, with divider,
    // tv_content and tv_point present but tv_status absent, the block exits with id ==
    // R.id.tv_status, and tv_timeStamp is not searched.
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

      // The layout root must be a ConstraintLayout for this cast. A RelativeLayout root, as in the
      // plain content item, would throw ClassCastException here.
      return new ItemChargeDetailContentCardBinding((ConstraintLayout) rootView, divider,
          tvContent, tvPoint, tvStatus, tvTimeStamp);
    }
    // The thrown message carries only the first missing ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
