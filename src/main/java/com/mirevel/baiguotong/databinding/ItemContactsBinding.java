/*
 * Wraps one inflated item_contacts layout: a RelativeLayout root with a divider, an image and two
 * text views held as fields after one lookup each. inflate creates the views from the layout and
 * passes the result to bind. bind looks up the four children by ID and returns the binding only
 * when all are found; otherwise it throws, naming the first absent ID.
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

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  private ItemContactsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView img, @NonNull TextView tvName, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.img = img;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only shapes its layout params; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, img, tv_name, tv_phoneNum, and id is reassigned before each one. A
    // break therefore leaves id pointing at the view that was not found. For example, a layout
    // lacking only tv_name skips tv_phoneNum and reports tv_name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all child lookups succeeded.
      return new ItemContactsBinding((RelativeLayout) rootView, divider, img, tvName, tvPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
