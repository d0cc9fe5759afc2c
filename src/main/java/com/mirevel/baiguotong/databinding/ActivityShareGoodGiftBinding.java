/*
 * Binds the share-and-invite layout's eighteen child views, including styled text views, shaped
 * images and QR image views, to typed fields. Both inflate overloads pass the inflated root to
 * bind. Bind checks each ID in a fixed order and builds the binding only when every view is
 * present; otherwise it throws naming the first absent ID. The binding's final fields are set
 * once, so they stay tied to the view tree they were found in.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.mirevel.baiguotong.R;

/**
 * A view binding class for the layout 'activity_share_good_gift.xml'
 */
public final class ActivityShareGoodGiftBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bcl1;

  @NonNull
  public final BLTextView btvCopy;

  @NonNull
  public final BLTextView btvInviteMy;

  @NonNull
  public final BLTextView btvInviteNow;

  @NonNull
  public final BLView bv;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivQrCode and ivQrCode1 share a type and differ only by ID; the same holds for siv and siv1,
   * and for tvAppName and tvAppName1.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCode1;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final LinearLayout llName1;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final ShapeableImageView siv1;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName1;

  /**
   * Typed as plain View, so any view class placed under vLine in the layout satisfies this field.
   */
  @NonNull
  public final View vLine;

  /**
   * Nineteen arguments in one order. Bind must pass them in exactly this sequence, and same-typed
   * neighbours such as siv and siv1 would still compile if swapped.
   */
  private ActivityShareGoodGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bcl1, @NonNull BLTextView btvCopy,
      @NonNull BLTextView btvInviteMy, @NonNull BLTextView btvInviteNow, @NonNull BLView bv,
      @NonNull ImageView ivIcon, @NonNull ImageView ivQrCode, @NonNull ImageView ivQrCode1,
      @NonNull LinearLayout llAppName, @NonNull LinearLayout llName1,
      @NonNull ShapeableImageView siv, @NonNull ShapeableImageView siv1,
      @NonNull TextView tvAppName, @NonNull TextView tvAppName1, @NonNull TextView tvDes,
      @NonNull TextView tvId, @NonNull TextView tvName1, @NonNull View vLine) {
    this.rootView = rootView;
    this.bcl1 = bcl1;
    this.btvCopy = btvCopy;
    this.btvInviteMy = btvInviteMy;
    this.btvInviteNow = btvInviteNow;
    this.bv = bv;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.ivQrCode1 = ivQrCode1;
    this.llAppName = llAppName;
    this.llName1 = llName1;
    this.siv = siv;
    this.siv1 = siv1;
    this.tvAppName = tvAppName;
    this.tvAppName1 = tvAppName1;
    this.tvDes = tvDes;
    this.tvId = tvId;
    this.tvName1 = tvName1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGoodGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGoodGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root and not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_share_good_gift, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGoodGiftBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still holding that view's ID. Successful completion
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bcl1;
      // findChildViewById is generic, so the declared type is not checked inside the call. A view
      // of another class under this ID would fail with ClassCastException at the assignment.
      BLConstraintLayout bcl1 = ViewBindings.findChildViewById(rootView, id);
      if (bcl1 == null) {
        break missingId;
      }

      id = R.id.btvCopy;
      BLTextView btvCopy = ViewBindings.findChildViewById(rootView, id);
      if (btvCopy == null) {
        break missingId;
      }

      id = R.id.btvInviteMy;
      BLTextView btvInviteMy = ViewBindings.findChildViewById(rootView, id);
      if (btvInviteMy == null) {
        break missingId;
      }

      id = R.id.btvInviteNow;
      BLTextView btvInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (btvInviteNow == null) {
        break missingId;
      }

      id = R.id.bv;
      BLView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCode1;
      ImageView ivQrCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode1 == null) {
        break missingId;
      }

      id = R.id.llAppName;
      LinearLayout llAppName = ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
        break missingId;
      }

      id = R.id.llName1;
      LinearLayout llName1 = ViewBindings.findChildViewById(rootView, id);
      if (llName1 == null) {
        break missingId;
      }

      id = R.id.siv;
      ShapeableImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.siv1;
      ShapeableImageView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppName1;
      TextView tvAppName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName1 == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShareGoodGiftBinding((ConstraintLayout) rootView, bcl1, btvCopy,
          btvInviteMy, btvInviteNow, bv, ivIcon, ivQrCode, ivQrCode1, llAppName, llName1, siv, siv1,
          tvAppName, tvAppName1, tvDes, tvId, tvName1, vLine);
    }
    // For example, if ivQrCode1 is absent, the seven lookups before it pass. Id then holds
    // R.id.ivQrCode1, the message ends with its name in package:id/ivQrCode1 form, and the ten
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
