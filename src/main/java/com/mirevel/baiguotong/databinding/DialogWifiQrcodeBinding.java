/*
 * Holds typed references to the two views of the dialog_wifi_qrcode layout, an ImageView and a
 * TextView under a RelativeLayout root. Both inflate overloads end in bind, which resolves the two
 * ids once and either returns a fully set binding or throws naming the missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class DialogWifiQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvWifiName;

  private DialogWifiQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQRCode,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root, not parent, is returned; addView attaches it when
    // asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_wifi_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_QR_code resolves but tv_wifi_name does not, the break leaves id as R.id.tv_wifi_name
    // and the exception names it.
    missingId: {
      id = R.id.iv_QR_code;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogWifiQrcodeBinding((RelativeLayout) rootView, ivQRCode, tvWifiName);
    }
    // Reached only through a break, with id holding the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
