/*
 * Binds the item_history_details_list_adapter_layout tree: a divider, two images, a nested
 * RecyclerView and three text views, plus the top view itself under the name root. Callers use
 * inflate to build and bind in one step, or bind on a tree they already have. bind checks seven
 * ids in turn and returns a fully filled binding or throws naming the first id it could not find,
 * so no field is ever null.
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

public final class ItemHistoryDetailsListAdapterLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and also stored in the public root field.
   */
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
   * Same object as rootView, exposed as a ConstraintLayout field; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  private ItemHistoryDetailsListAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivLabel, @NonNull ImageView ivPlaySource,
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
  public static ItemHistoryDetailsListAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetailsListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still shapes the root's
    // layout params; a true attachToParent then adds the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_details_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDetailsListAdapterLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The order of checks below decides the reported id: if ivPlaySource and tv_source are both
    // missing, the exception names ivPlaySource.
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

      // No lookup happens for root, so a layout without a root id still binds; the cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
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

      // rootView is passed twice here, once as the value getRoot returns and once as the root
      // field.
      return new ItemHistoryDetailsListAdapterLayoutBinding((ConstraintLayout) rootView, divider,
          ivLabel, ivPlaySource, rcvChild, root, tvEn, tvSource, tvTranslation);
    }
    // Reached only through a break, with id still holding the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
