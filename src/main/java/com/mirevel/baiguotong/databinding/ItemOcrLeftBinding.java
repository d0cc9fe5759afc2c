/*
 * Binds the item_ocr_left layout to a holder with a typed field for each view. The layout is a
 * RelativeLayout root holding a divider, two image views, a nested RelativeLayout and two
 * OcrItemView children. Unlike the other children, the root field is not looked up: it is the root
 * view itself, so the root field and getRoot return the same object. Both inflate overloads feed
 * into bind, which throws on the first child it cannot find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.OcrItemView;

public final class ItemOcrLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout rltImgPlayer;

  /**
   * This is the same object as rootView, exposed as a public field; bind makes no lookup or null
   * check for it.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as OcrItemView, so the view with id tv_source must be that class or a subclass, or
   * assigning the lookup result fails at runtime.
   */
  @NonNull
  public final OcrItemView tvSource;

  @NonNull
  public final OcrItemView tvTarget;

  private ItemOcrLeftBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgPlayer, @NonNull ImageView imgRight,
      @NonNull RelativeLayout rltImgPlayer, @NonNull RelativeLayout root,
      @NonNull OcrItemView tvSource, @NonNull OcrItemView tvTarget) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgPlayer = imgPlayer;
    this.imgRight = imgRight;
    this.rltImgPlayer = rltImgPlayer;
    this.root = root;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the caller controls attachment through addView below; that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ocr_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrLeftBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    // Children are checked as divider, img_player, img_right, rlt_img_player, tv_source,
    // tv_target; a layout lacking rlt_img_player reports that id, and neither OcrItemView is
    // looked up.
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

      // Taken by cast rather than lookup, so it is never null; if the root is not a
      // RelativeLayout, the cast throws ClassCastException before tv_source is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_source;
      OcrItemView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      OcrItemView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as root.
      return new ItemOcrLeftBinding((RelativeLayout) rootView, divider, imgPlayer, imgRight,
          rltImgPlayer, root, tvSource, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
