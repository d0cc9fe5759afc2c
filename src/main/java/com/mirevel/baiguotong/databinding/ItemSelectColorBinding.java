/*
 * Binds the item_select_color layout: a ConstraintLayout root holding a separator View, a
 * ShapeableImageView background and an AppCompatImageView marker. inflate builds the tree and
 * delegates to bind. bind resolves divider, ivBg and ivSelected in that order and creates the
 * binding only when all three exist, otherwise it throws naming the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemSelectColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A ShapeableImageView from the Material library; the view with id ivBg is cast to this type
   * when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * An androidx AppCompatImageView rather than a framework ImageView; a view of a different class
   * under ivSelected fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivSelected;

  private ItemSelectColorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivSelected) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBg = ivBg;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so the value passed to bind is always the layout's
    // root.
    View root = inflater.inflate(R.layout.item_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColorBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // If ivBg and ivSelected are both absent, the exception names ivBg, because the block is left
    // at the second check.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all three children are found.
      return new ItemSelectColorBinding((ConstraintLayout) rootView, divider, ivBg, ivSelected);
    }
    // id holds the id whose lookup returned null, turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
