/*
 * Gives typed access to the two text views of the item_timezone layout under a RelativeLayout
 * root. The inflate overloads feed their root into bind, which checks tv_gmt and then tv_title,
 * and throws a NullPointerException naming whichever id it cannot find first.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemTimezoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGmt;

  @NonNull
  public final TextView tvTitle;

  private ItemTimezoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGmt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGmt = tvGmt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only borrows the parent for layout params; any real
    // attaching happens below.
    View root = inflater.inflate(R.layout.item_timezone, parent, false);
    // attachToParent set to true with a null parent would fail at this call, so callers must pair
    // it with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimezoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failing lookups exit the block with id set to the id that was missing. For example, a layout
    // with tv_gmt but no tv_title ends here with id equal to R.id.tv_title.
    missingId: {
      id = R.id.tv_gmt;
      TextView tvGmt = ViewBindings.findChildViewById(rootView, id);
      if (tvGmt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTimezoneBinding((RelativeLayout) rootView, tvGmt, tvTitle);
    }
    // getResourceName turns the remembered id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
