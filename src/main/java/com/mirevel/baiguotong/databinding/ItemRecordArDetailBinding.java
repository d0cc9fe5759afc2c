/*
 * Wraps the item_record_ar_detail layout: a ConstraintLayout root with a divider and two text
 * views. The inflate overloads produce the view tree, and bind resolves the three children by ID
 * into final fields. The private constructor means the only way to get an instance is through
 * bind, which fails with a NullPointerException instead of returning a partly filled binding.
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

public final class ItemRecordArDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemRecordArDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvSource, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvSource = tvSource;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordArDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordArDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the inflated layout itself and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.item_record_ar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordArDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup searches the root's descendants. A view whose only match is the root itself would
    // count as missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      return new ItemRecordArDetailBinding((ConstraintLayout) rootView, divider, tvSource,
          tvTranslation);
    }
    // Example: if divider and tv_source exist but tv_translation does not, id holds
    // R.id.tv_translation and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
