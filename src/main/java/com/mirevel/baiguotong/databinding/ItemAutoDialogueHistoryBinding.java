/*
 * Binds the item_auto_dialogue_history layout: a ConstraintLayout root with two text views and two
 * divider views. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * call bind. bind checks the four children in order and returns a binding only when every one is
 * present. A missing view ends in a NullPointerException that carries that view's resource name.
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

public final class ItemAutoDialogueHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, obtained by casting rather than by an id lookup.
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

  private ItemAutoDialogueHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvFromTranslateSource,
      @NonNull TextView tvToTranslateSource, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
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
  public static ItemAutoDialogueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoDialogueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind is handed the layout's
    // own root view.
    View root = inflater.inflate(R.layout.item_auto_dialogue_history, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoDialogueHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the view that was not found; if tvFromTranslateSource is present
    // but view_divider is absent, the message names view_divider.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child is reported.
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

      return new ItemAutoDialogueHistoryBinding((ConstraintLayout) rootView, root,
          tvFromTranslateSource, tvToTranslateSource, viewDivider, viewDivider2);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
