/*
 * Holds the views of the item_device_list layout: a LinearLayout root plus an image view and two
 * text views found beneath it. The inflate overloads build the layout and pass it to bind, which
 * is also the entry point for a view inflated elsewhere. bind checks the children in a fixed order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout itemDevice;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvBondState;

  @NonNull
  public final TextView tvName;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemDevice,
      @NonNull ImageView ivDeviceType, @NonNull TextView tvBondState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemDevice = itemDevice;
    this.ivDeviceType = ivDeviceType;
    this.tvBondState = tvBondState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Taken from rootView by cast rather than by id lookup. A root of another type throws
      // ClassCastException here, before any child is checked.
      LinearLayout itemDevice = (LinearLayout) rootView;

      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_bond_state;
      TextView tvBondState = ViewBindings.findChildViewById(rootView, id);
      if (tvBondState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((LinearLayout) rootView, itemDevice, ivDeviceType,
          tvBondState, tvName);
    }
    // id still holds the last id tried, so the message names the view that was missing.
    // getResourceName gives it in package:type/entry form, for example ending in id/tv_name when
    // only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
