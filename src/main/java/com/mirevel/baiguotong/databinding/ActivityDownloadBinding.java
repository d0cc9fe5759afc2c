/*
 * Wraps the activity_download layout, giving typed access to an ImageButton ibShare, an ImageView
 * ivQrCode and two TextViews. inflate creates the tree and passes it to bind. bind requires all
 * four children, checks them in declaration order, and builds the holder with the ConstraintLayout
 * root only when none is missing.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibShare;

  /**
   * Bound from R.id.iv_qr_code; field names here are camel-cased forms of the underscore IDs.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUrl;

  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibShare,
      @NonNull ImageView ivQrCode, @NonNull TextView tvShare, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ibShare = ibShare;
    this.ivQrCode = ivQrCode;
    this.tvShare = tvShare;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment, so the root gets
   * no layout parameters from a parent.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set, instead of nesting four ifs. Falling off the end of the block is impossible because its
    // last statement returns.
    missingId: {
      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((ConstraintLayout) rootView, ibShare, ivQrCode, tvShare,
          tvUrl);
    }
    // getResourceName converts the int ID into its full resource name, and the exception is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
