/*
 * Binds the live transcript item, exposing a divider and three text views: tv_en, tv_source and
 * tv_translation. The root appears twice, once as rootView and once as the public root field.
 * inflate creates the tree and passes it to bind. bind checks the divider, casts the root, then
 * checks the text views in that order before constructing.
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

public final class ItemLiveBeanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The same instance as rootView, obtained by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemLiveBeanBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull TextView tvEn, @NonNull TextView tvSource,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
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
  public static ItemLiveBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the view detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the item's root is returned. The manual addView needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_live_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id first, so whichever check breaks decides the name that appears in
    // the exception.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No id is set, because a cast cannot be missing. It only throws ClassCastException, after
      // the divider has already been checked, if the root is not a ConstraintLayout.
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

      return new ItemLiveBeanBinding((ConstraintLayout) rootView, divider, root, tvEn, tvSource,
          tvTranslation);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
