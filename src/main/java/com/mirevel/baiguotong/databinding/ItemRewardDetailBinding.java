/*
 * Wraps the item_reward_detail layout: a ConstraintLayout root holding an inner ConstraintLayout,
 * an image and three text views. inflate creates the tree and optionally adds it to a parent, then
 * hands the root to bind. bind resolves each child by ID and either returns a fully filled,
 * immutable binding or throws at the first ID it cannot find.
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

public final class ItemRewardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by ID beneath the root; it is not the same object as the one
   * returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemRewardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivRight, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivRight = ivRight;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout itself; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only the root's descendants, so the cl ID must belong to a nested
      // view. If it exists only on the root, the lookup reports it as missing.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRewardDetailBinding((ConstraintLayout) rootView, cl, ivRight, tvDetail, tvName,
          tvTime);
    }
    // Example: with cl and ivRight found but tvDetail absent, id holds R.id.tvDetail, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
