/*
 * Binds the activity_pc layout, holding a BLTextView, two ImageViews and four TextViews next to
 * the ConstraintLayout root. inflate creates the unattached tree, adds it to the parent when
 * asked, and passes it to bind. bind finds the seven children by id in order and fails on the
 * first one that is absent, naming it in a NullPointerException.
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

import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

/**
 * Exposes the root through the ViewBinding contract, so the binding can be used where only that
 * interface is known.
 */
public final class ActivityPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BLTextView comes from the imported com.noober.background library, and the lookup in bind is
   * typed to it.
   */
  @NonNull
  public final BLTextView btvPlay;

  @NonNull
  public final ImageView bv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  private ActivityPcBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvPlay,
      @NonNull ImageView bv, @NonNull ImageView iv1, @NonNull TextView tvContent,
      @NonNull TextView tvDes, @NonNull TextView tvLink, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvPlay = btvPlay;
    this.bv = bv;
    this.iv1 = iv1;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvLink = tvLink;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to it
   * with addView after inflation.
   */
  @NonNull
  public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * contains all seven ids.
   */
  @NonNull
  public static ActivityPcBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // Leaving the block by a break carries the failing id to the exception code below, since a
    // successful pass always returns inside it.
    missingId: {
      id = R.id.btvPlay;
      BLTextView btvPlay = ViewBindings.findChildViewById(rootView, id);
      if (btvPlay == null) {
        break missingId;
      }

      id = R.id.bv;
      ImageView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only when
      // every child lookup has succeeded.
      return new ActivityPcBinding((ConstraintLayout) rootView, btvPlay, bv, iv1, tvContent, tvDes,
          tvLink, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
