/*
 * Binds the item_same_tool layout: a ConstraintLayout root holding one ImageView and two
 * TextViews, exposed as public final fields. inflate creates the view tree and hands it to bind.
 * bind checks that all three children exist before calling the private constructor, so every
 * instance has all four references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemSameToolBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns the narrower ConstraintLayout type instead
   * of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSameImg;

  @NonNull
  public final TextView tvSameNum;

  @NonNull
  public final TextView tvSameText;

  private ItemSameToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSameImg,
      @NonNull TextView tvSameNum, @NonNull TextView tvSameText) {
    this.rootView = rootView;
    this.ivSameImg = ivSameImg;
    this.tvSameNum = tvSameNum;
    this.tvSameText = tvSameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameToolBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params that
    // suit the parent without adding the view to it yet.
    View root = inflater.inflate(R.layout.item_same_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameToolBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks iv_same_img, then tv_same_num, then tv_same_text; if the last two are both absent,
    // only tv_same_num is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_same_img;
      ImageView ivSameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSameImg == null) {
        break missingId;
      }

      id = R.id.tv_same_num;
      TextView tvSameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSameNum == null) {
        break missingId;
      }

      id = R.id.tv_same_text;
      TextView tvSameText = ViewBindings.findChildViewById(rootView, id);
      if (tvSameText == null) {
        break missingId;
      }

      // The cast raises ClassCastException if rootView is not a ConstraintLayout; the id checks
      // above do not test the root's type.
      return new ItemSameToolBinding((ConstraintLayout) rootView, ivSameImg, tvSameNum,
          tvSameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
