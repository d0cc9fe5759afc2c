/*
 * Binds one inflated row layout to five typed fields: a ConstraintLayout Group, an image and three
 * text views. The inflate overloads inflate the layout and hand it to bind, which can also be
 * called on an existing view from that layout. bind resolves each child in order and returns the
 * holder only when all five are found, otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * The constructor is private, so bind is the only factory; fields are final and set once.
 */
public final class ItemMyBuyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint-layout Group, which changes the visibility of the views it references as a unit,
   * so callers toggle those views through this field rather than one by one.
   */
  @NonNull
  public final Group groupVip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvVipB;

  @NonNull
  public final TextView tvVipDesc;

  private ItemMyBuyPointBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupVip,
      @NonNull ImageView ivVip, @NonNull TextView tv, @NonNull TextView tvVipB,
      @NonNull TextView tvVipDesc) {
    this.rootView = rootView;
    this.groupVip = groupVip;
    this.ivVip = ivVip;
    this.tv = tv;
    this.tvVipB = tvVipB;
    this.tvVipDesc = tvVipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBuyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBuyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; if attachToParent is true, parent must be non-null for
    // addView, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.item_my_buy_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBuyPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_vip;
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_vip_b;
      TextView tvVipB = ViewBindings.findChildViewById(rootView, id);
      if (tvVipB == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemMyBuyPointBinding((ConstraintLayout) rootView, groupVip, ivVip, tv, tvVipB,
          tvVipDesc);
    }
    // id holds the lookup that failed; if only tv_vip_b is absent, the message names R.id.tv_vip_b
    // as package:id/tv_vip_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
