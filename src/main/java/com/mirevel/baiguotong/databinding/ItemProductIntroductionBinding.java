/*
 * Binds one item_product_introduction layout, holding a BLConstraintLayout, an image view and a
 * text view under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * finds the children in the order bcl1, iv, tv and builds the binding only when all three exist;
 * otherwise it throws a NullPointerException carrying the missing view's resource name.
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

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;

public final class ItemProductIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bcl1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemProductIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bcl1, @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bcl1 = bcl1;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the explicit addView controls attaching.
    // That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the failing id available to
    // the error path.
    missingId: {
      id = R.id.bcl1;
      // The search covers rootView's descendants only. A view with this id but a class unrelated
      // to BLConstraintLayout throws ClassCastException on assignment.
      BLConstraintLayout bcl1 = ViewBindings.findChildViewById(rootView, id);
      if (bcl1 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new ItemProductIntroductionBinding((ConstraintLayout) rootView, bcl1, iv, tv);
    }
    // Only the first absent id is reported: if both iv and tv are missing, the message names iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
