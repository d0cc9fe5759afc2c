/*
 * View binding for item_vip_rights, holding a constraint Group, an ImageView and four TextViews
 * under a ConstraintLayout root. Both inflate overloads inflate the layout detached, optionally
 * add it to the parent, and end in bind. bind resolves group_gift, iv_img, tv_desc, tv_gift,
 * tv_gift_end and tv_name in that order. It stops at the first id not found and throws a
 * NullPointerException naming it, so the holder is built only when all six views exist.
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

public final class ItemVipRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftEnd;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after each of the six lookups has returned a view.
   */
  private ItemVipRightsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupGift,
      @NonNull ImageView ivImg, @NonNull TextView tvDesc, @NonNull TextView tvGift,
      @NonNull TextView tvGiftEnd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupGift = groupGift;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvGift = tvGift;
    this.tvGiftEnd = tvGiftEnd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from a container are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.group_gift;
      // A view with this id that is not a Group fails the assignment with ClassCastException.
      Group groupGift = ViewBindings.findChildViewById(rootView, id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_end;
      TextView tvGiftEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftEnd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the arguments follow constructor order, which
      // matches lookup order.
      return new ItemVipRightsBinding((ConstraintLayout) rootView, groupGift, ivImg, tvDesc, tvGift,
          tvGiftEnd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_desc missing, the lookups stop there, so tv_gift and later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
