/*
 * Exposes the views of the item_capture_translate layout: a divider, a label image, a nested
 * RecyclerView, three text views and the ConstraintLayout root. The root is held twice, once as
 * the private rootView behind getRoot and once as the public field root. Both inflate overloads
 * delegate to bind. bind walks the children in a fixed order and stops at the first one it cannot
 * find, so a returned binding always has all seven references set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCaptureTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RecyclerView rcvChild;

  /**
   * The same object as rootView. It is set by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemCaptureTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivLabel, @NonNull RecyclerView rcvChild, @NonNull ConstraintLayout root,
      @NonNull TextView tvEn, @NonNull TextView tvSource, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLabel = ivLabel;
    this.rcvChild = rcvChild;
    this.root = root;
    this.tvEn = tvEn;
    this.tvSource = tvSource;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptureTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptureTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. Attaching is done only by the addView call
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_capture_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptureTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // rcvChild is only located here. Any adapter or layout manager for the nested list has to be
      // set up by whoever uses the binding.
      id = R.id.rcvChild;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      // The root is not found by id because it is rootView itself. This cast comes before the
      // tv_en lookup, so a root of the wrong type throws ClassCastException before the text views
      // are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new ItemCaptureTranslateBinding((ConstraintLayout) rootView, divider, ivLabel, rcvChild,
          root, tvEn, tvSource, tvTranslation);
    }
    // id names whichever lookup failed. For example, a missing tv_translation leaves
    // R.id.tv_translation in id, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
