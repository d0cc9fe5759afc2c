/*
 * Wraps the item_ocr layout: a RelativeLayout root with a divider, two image views, a nested
 * RelativeLayout and two text views. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing view to bind. Both paths end in bind, which resolves all six
 * children by id before the private constructor stores them. Any missing child stops the binding
 * with a NullPointerException naming that id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemOcrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgRight;

  /**
   * A nested RelativeLayout separate from the root; bind finds it by id under the root like the
   * other children.
   */
  @NonNull
  public final RelativeLayout rltImgPlayer;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  private ItemOcrBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgPlayer, @NonNull ImageView imgRight,
      @NonNull RelativeLayout rltImgPlayer, @NonNull TextView tvSource,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgPlayer = imgPlayer;
    this.imgRight = imgRight;
    this.rltImgPlayer = rltImgPlayer;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params at this step; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    // The order is divider, img_player, img_right, rlt_img_player, tv_source, tv_target; for
    // example, a layout lacking img_right fails on that id even if later views are also missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.rlt_img_player;
      RelativeLayout rltImgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rltImgPlayer == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // view is not a RelativeLayout.
      return new ItemOcrBinding((RelativeLayout) rootView, divider, imgPlayer, imgRight,
          rltImgPlayer, tvSource, tvTarget);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
