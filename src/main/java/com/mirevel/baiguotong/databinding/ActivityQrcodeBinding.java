/*
 * Gives typed access to the QR code layout, whose root is a FrameLayout holding a
 * ShapeableImageView, two ImageViews and two TextViews. inflate creates the layout and calls bind.
 * bind finds the five children by ID in order and builds the binding, or throws
 * NullPointerException naming the first missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind's cast fails with
   * ClassCastException for any other root class.
   */
  private final FrameLayout rootView;

  public final ShapeableImageView civ;

  public final ImageView ivQrCode;

  public final ImageView topRightImage;

  public final TextView tvAddress;

  public final TextView tvName;

  private ActivityQrcodeBinding(FrameLayout rootView, ShapeableImageView civ, ImageView ivQrCode,
      ImageView topRightImage, TextView tvAddress, TextView tvName) {
    this.rootView = rootView;
    this.civ = civ;
    this.ivQrCode = ivQrCode;
    this.topRightImage = topRightImage;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, when requested, is done by addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id holding that view's ID, so the constructor call is
    // skipped and the code after the block reports it.
    missingId: {
      id = R.id.civ;
      ShapeableImageView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityQrcodeBinding((FrameLayout) rootView, civ, ivQrCode, topRightImage,
          tvAddress, tvName);
    }
    // Resolves the failed ID to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
