/*
 * Binds the item_draw_my_item layout: a ConstraintLayout root with a View d1, two ImageViews and
 * one TextView. The inflate overloads produce the view tree and pass it to bind. bind finds the
 * four children in the order d1, iv, iv_message, tv and returns a binding only if every one exists
 * under the root.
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

public final class ItemDrawMyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tv;

  private ItemDrawMyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull ImageView iv, @NonNull ImageView ivMessage, @NonNull TextView tv) {
    this.rootView = rootView;
    this.d1 = d1;
    this.iv = iv;
    this.ivMessage = ivMessage;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root itself. With true it would return the
    // parent, and bind would then search for the children under the wrong view.
    View root = inflater.inflate(R.layout.item_draw_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawMyItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.d1;
      // Typed as View, so this check fails only when no child with this id exists, never because
      // of the view's class.
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached after all four checks pass; the cast fails with ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new ItemDrawMyItemBinding((ConstraintLayout) rootView, d1, iv, ivMessage, tv);
    }
    // If only tv is missing, the first three lookups succeed, id ends as R.id.tv, and the thrown
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
