/*
 * Collects the views of the dialog_dial_share layout into final fields: a cancel TextView, two
 * BLTextView buttons, three BLView items, an ImageView and three TextViews. Callers either inflate
 * through one of the two overloads or hand an existing root to bind. bind resolves all ten
 * children by id before it calls the private constructor, so a finished binding has no null field.
 * If a child is absent, bind throws a NullPointerException naming that child's resource id
 * instead.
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
import com.noober.background.view.BLView;
import com.mirevel.baiguotong.R;

public final class DialogDialShareBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final BLTextView btnShare;

  @NonNull
  public final BLTextView btnTitle;

  @NonNull
  public final BLView bv1;

  @NonNull
  public final BLView bv2;

  @NonNull
  public final BLView bv3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogDialShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull BLTextView btnShare, @NonNull BLTextView btnTitle, @NonNull BLView bv1,
      @NonNull BLView bv2, @NonNull BLView bv3, @NonNull ImageView iv1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.btnTitle = btnTitle;
    this.bv1 = bv1;
    this.bv2 = bv2;
    this.bv3 = bv3;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; attaching happens in the next step, and the
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_dial_share, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere from dialog_dial_share. It fails fast on the first
   * child it cannot find.
   */
  @NonNull
  public static DialogDialShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id, so the error after a break reports exactly the view that
      // was missing. With ten checks in this order, btnCancel is reported ahead of any later
      // absent view.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnShare;
      BLTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      BLTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.bv1;
      BLView bv1 = ViewBindings.findChildViewById(rootView, id);
      if (bv1 == null) {
        break missingId;
      }

      id = R.id.bv2;
      BLView bv2 = ViewBindings.findChildViewById(rootView, id);
      if (bv2 == null) {
        break missingId;
      }

      id = R.id.bv3;
      BLView bv3 = ViewBindings.findChildViewById(rootView, id);
      if (bv3 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast means this layout's root must be a ConstraintLayout, or bind throws
      // ClassCastException here.
      return new DialogDialShareBinding((ConstraintLayout) rootView, btnCancel, btnShare, btnTitle,
          bv1, bv2, bv3, iv1, tv1, tv2, tv3);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
