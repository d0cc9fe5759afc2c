/*
 * Wraps the item_record_detail layout: a ConstraintLayout root with a divider, two image views, a
 * nested RecyclerView and three text views. The inflate overloads create the tree and bind
 * resolves each child by ID into final fields, throwing on the first one it cannot find. The root
 * is exposed twice, through getRoot() and the public root field, and both hold the same object.
 * rcvChild is only located here; its adapter and layout manager must be set by the caller.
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

public final class ItemRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivPlaySource;

  @NonNull
  public final RecyclerView rcvChild;

  /**
   * Holds the same object that getRoot() returns; bind fills it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemRecordDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivLabel, @NonNull ImageView ivPlaySource,
      @NonNull RecyclerView rcvChild, @NonNull ConstraintLayout root, @NonNull TextView tvEn,
      @NonNull TextView tvSource, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLabel = ivLabel;
    this.ivPlaySource = ivPlaySource;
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
  public static ItemRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so root here is always the inflated
    // ConstraintLayout and never the parent.
    View root = inflater.inflate(R.layout.item_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, with the root assignment placed between rcvChild and tv_en. The
    // id variable is updated before each lookup so the failure message can name the missing view.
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

      id = R.id.ivPlaySource;
      ImageView ivPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySource == null) {
        break missingId;
      }

      id = R.id.rcvChild;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      // There is no null check here, because rootView is the bound view itself. This cast, and the
      // one in the return, throws ClassCastException if rootView is not a ConstraintLayout.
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

      return new ItemRecordDetailBinding((ConstraintLayout) rootView, divider, ivLabel, ivPlaySource,
          rcvChild, root, tvEn, tvSource, tvTranslation);
    }
    // Example: if every view up to rcvChild is found but tv_en is not, id holds R.id.tv_en. The
    // exception then names that resource even though tv_source and tv_translation were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
