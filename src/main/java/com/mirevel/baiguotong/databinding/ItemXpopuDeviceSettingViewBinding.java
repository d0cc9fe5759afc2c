/*
 * Holds typed references to the views of the item_xpopu_device_setting_view layout: a root
 * ConstraintLayout, one ImageView and three TextViews. Callers can use inflate, which builds the
 * layout, optionally adds it to a parent and hands its root to bind. They can also call bind
 * directly on a view that is already inflated. bind looks up each child by ID in a fixed order and
 * throws as soon as one is not found, so every public field is non-null once an instance exists.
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

public final class ItemXpopuDeviceSettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after all four lookups have succeeded.
   */
  private ItemXpopuDeviceSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConnect, @NonNull TextView tvGoSetting, @NonNull TextView tvReturn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConnect = ivConnect;
    this.tvGoSetting = tvGoSetting;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopuDeviceSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXpopuDeviceSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterwards means the layout's
    // own root reaches bind. LayoutInflater returns the parent, not the layout root, when it
    // attaches.
    View root = inflater.inflate(R.layout.item_xpopu_device_setting_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopuDeviceSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if tv_return is absent, the message below names tv_return.
    missingId: {
      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemXpopuDeviceSettingViewBinding((ConstraintLayout) rootView, ivConnect,
          tvGoSetting, tvReturn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
