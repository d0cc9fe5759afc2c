/*
 * Wraps the item_xpopu_device_ar_connect_view layout, exposing a connect image, a next button text
 * and a title. inflate builds the tree and hands it to bind, which resolves the three children in
 * order and stops at the first one that is missing. getRoot returns the ConstraintLayout so the
 * caller can place it.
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

public final class ItemXpopuDeviceArConnectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ItemXpopuDeviceArConnectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConnect, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConnect = ivConnect;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopuDeviceArConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes attachToParent as false, and a manual addView follows only on request, which
   * needs a non-null parent.
   */
  @NonNull
  public static ItemXpopuDeviceArConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xpopu_device_ar_connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopuDeviceArConnectViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks iv_connect, then tv_next, then tv_title; if iv_connect and tv_title are both absent,
    // only iv_connect is named.
    missingId: {
      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new ItemXpopuDeviceArConnectViewBinding((ConstraintLayout) rootView, ivConnect,
          tvNext, tvTitle);
    }
    // getResourceName yields a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
