/*
 * Wraps the item_xpopu_custom_view layout, exposing two tag icons, two tag labels and a title.
 * inflate produces the tree and bind resolves the five children by id, throwing
 * NullPointerException for the first one missing. A successful bind guarantees that every field is
 * non-null and that the root is a ConstraintLayout.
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

public final class ItemXpopuCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArTag;

  @NonNull
  public final ImageView ivPairingTag;

  @NonNull
  public final TextView tvArTag;

  @NonNull
  public final TextView tvPairingTag;

  @NonNull
  public final TextView tvTitle;

  private ItemXpopuCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArTag, @NonNull ImageView ivPairingTag, @NonNull TextView tvArTag,
      @NonNull TextView tvPairingTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArTag = ivArTag;
    this.ivPairingTag = ivPairingTag;
    this.tvArTag = tvArTag;
    this.tvPairingTag = tvPairingTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopuCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ItemXpopuCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xpopu_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopuCustomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go ivArTag, ivPairingTag, tvArTag, tvPairingTag, tv_title. Any view still has to
    // match its declared type, or the assignment throws ClassCastException rather than breaking
    // out.
    missingId: {
      id = R.id.ivArTag;
      ImageView ivArTag = ViewBindings.findChildViewById(rootView, id);
      if (ivArTag == null) {
        break missingId;
      }

      id = R.id.ivPairingTag;
      ImageView ivPairingTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPairingTag == null) {
        break missingId;
      }

      id = R.id.tvArTag;
      TextView tvArTag = ViewBindings.findChildViewById(rootView, id);
      if (tvArTag == null) {
        break missingId;
      }

      id = R.id.tvPairingTag;
      TextView tvPairingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPairingTag == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when all four tag views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemXpopuCustomViewBinding((ConstraintLayout) rootView, ivArTag, ivPairingTag,
          tvArTag, tvPairingTag, tvTitle);
    }
    // For example, with ivPairingTag absent, id holds ivPairingTag here and the name ends in
    // id/ivPairingTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
