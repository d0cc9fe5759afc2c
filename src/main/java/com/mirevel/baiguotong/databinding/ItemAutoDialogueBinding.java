/*
 * Holds typed references to the views of the item_auto_dialogue layout: a ConstraintLayout root
 * with two image views, two text views and two divider views. Both inflate overloads create the
 * layout and pass its root to bind. A caller can also pass an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all six are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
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

public final class ItemAutoDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayVideoFrom;

  @NonNull
  public final ImageView ivPlayVideoTo;

  /**
   * Same object as rootView: bind casts the layout root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvFromTranslateSource;

  @NonNull
  public final TextView tvToTranslateSource;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ItemAutoDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayVideoFrom, @NonNull ImageView ivPlayVideoTo,
      @NonNull ConstraintLayout root, @NonNull TextView tvFromTranslateSource,
      @NonNull TextView tvToTranslateSource, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.ivPlayVideoFrom = ivPlayVideoFrom;
    this.ivPlayVideoTo = ivPlayVideoTo;
    this.root = root;
    this.tvFromTranslateSource = tvFromTranslateSource;
    this.tvToTranslateSource = tvToTranslateSource;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, so bind
    // always receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_auto_dialogue, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed; for
    // example, if ivPlayVideoFrom is found but ivPlayVideoTo is not, id equals R.id.ivPlayVideoTo
    // when control reaches the throw.
    missingId: {
      id = R.id.ivPlayVideoFrom;
      ImageView ivPlayVideoFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideoFrom == null) {
        break missingId;
      }

      id = R.id.ivPlayVideoTo;
      ImageView ivPlayVideoTo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideoTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this field needs
      // no lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvFromTranslateSource;
      TextView tvFromTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTranslateSource == null) {
        break missingId;
      }

      id = R.id.tvToTranslateSource;
      TextView tvToTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvToTranslateSource == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      return new ItemAutoDialogueBinding((ConstraintLayout) rootView, ivPlayVideoFrom,
          ivPlayVideoTo, root, tvFromTranslateSource, tvToTranslateSource, viewDivider,
          viewDivider2);
    }
    // Converts the numeric id to its resource name so that the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
