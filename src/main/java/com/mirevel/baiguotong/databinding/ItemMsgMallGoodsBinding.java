/*
 * Holds typed references to one item_msg_mall_goods view tree so callers read fields instead of
 * repeating findViewById. Both inflate overloads build the tree and then hand it to bind, and bind
 * can also wrap a tree that was already inflated. The root must be a ConstraintLayout. The image
 * view and two text views are looked up by id, and the first one absent stops the binding with an
 * error. The csl field is not a separate child: it is the root object itself.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemMsgMallGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind fills it from a cast of the root rather than from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final AppCompatImageView ivMall;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallPrice;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemMsgMallGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout csl,
      @NonNull AppCompatImageView ivMall, @NonNull TextView tvMallContent,
      @NonNull TextView tvMallPrice) {
    this.rootView = rootView;
    this.csl = csl;
    this.ivMall = ivMall;
    this.tvMallContent = tvMallContent;
    this.tvMallPrice = tvMallPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; the attach happens in the explicit addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_msg_mall_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMallGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // the error can name it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout csl = (ConstraintLayout) rootView;

      id = R.id.ivMall;
      AppCompatImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.tvMallContent;
      TextView tvMallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMallContent == null) {
        break missingId;
      }

      id = R.id.tvMallPrice;
      TextView tvMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrice == null) {
        break missingId;
      }

      return new ItemMsgMallGoodsBinding((ConstraintLayout) rootView, csl, ivMall, tvMallContent,
          tvMallPrice);
    }
    // Only reached through a break, since a successful lookup returns inside the block; the label
    // and this local may share a name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
