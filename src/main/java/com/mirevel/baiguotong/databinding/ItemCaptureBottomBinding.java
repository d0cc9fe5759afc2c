/*
 * Binds the item_capture_bottom layout: a shaped image, a plain View named space2, two text views
 * and a ConstraintLayout root. An inflate overload builds the tree and passes it to bind, or a
 * caller calls bind directly with an existing tree. bind fetches each child by id, in the order
 * the fields are declared, and builds the binding only when none is missing.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemCaptureBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivBanner;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTariffTips;

  private ItemCaptureBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivBanner, @NonNull View space2, @NonNull TextView tvExplain,
      @NonNull TextView tvTariffTips) {
    this.rootView = rootView;
    this.sivBanner = sivBanner;
    this.space2 = space2;
    this.tvExplain = tvExplain;
    this.tvTariffTips = tvTariffTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching happens only in the
    // branch below. That branch throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_capture_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptureBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.siv_banner;
      ShapeableImageView sivBanner = ViewBindings.findChildViewById(rootView, id);
      if (sivBanner == null) {
        break missingId;
      }

      // space2 is required just like the other children; if it is absent, bind fails even when the
      // image and both texts are present.
      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this id is in camelCase. The lookup and the reported
      // resource name both use it exactly as written.
      id = R.id.tvTariffTips;
      TextView tvTariffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffTips == null) {
        break missingId;
      }

      return new ItemCaptureBottomBinding((ConstraintLayout) rootView, sivBanner, space2, tvExplain,
          tvTariffTips);
    }
    // Only the first missing id is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
