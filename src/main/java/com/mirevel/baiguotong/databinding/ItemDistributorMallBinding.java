/*
 * Binds the item_distributor_mall layout: a ConstraintLayout root holding nine required children.
 * These are a BLConstraintLayout, a BLImageView, a Layer helper, five TextViews and a plain View.
 * inflate builds the tree and delegates to bind, which checks the children one by one in the order
 * of their fields. It either returns a binding with every field set or throws, naming the first
 * missing id. Each field is final and non-null once built, so code that fills a row can read any
 * of them without null checks, provided the binding came from bind.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.mirevel.baiguotong.R;

public final class ItemDistributorMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the BLConstraintLayout type from the noober background library. The layout must
   * use that class for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout bclContent;

  @NonNull
  public final BLImageView iv;

  /**
   * bind only requires this to exist under the root and to be a Layer; nothing here reads its
   * referenced views.
   */
  @NonNull
  public final Layer largeSoldOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private ItemDistributorMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclContent, @NonNull BLImageView iv,
      @NonNull Layer largeSoldOut, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSellPrice, @NonNull TextView tvSoldOut, @NonNull TextView tvTag,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.bclContent = bclContent;
    this.iv = iv;
    this.largeSoldOut = largeSoldOut;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSellPrice = tvSellPrice;
    this.tvSoldOut = tvSoldOut;
    this.tvTag = tvTag;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributorMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributorMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_distributor_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributorMallBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is always the earliest missing one. For
      // example, a layout missing both tvTag and vBg reports tvTag.
      id = R.id.bclContent;
      BLConstraintLayout bclContent = ViewBindings.findChildViewById(rootView, id);
      if (bclContent == null) {
        break missingId;
      }

      id = R.id.iv;
      BLImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.largeSoldOut;
      Layer largeSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (largeSoldOut == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemDistributorMallBinding((ConstraintLayout) rootView, bclContent, iv, largeSoldOut,
          tvName, tvOriginalPrice, tvSellPrice, tvSoldOut, tvTag, vBg);
    }
    // The id is translated to a name only on failure, so the successful path does no resource
    // lookups beyond the nine findChildViewById calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
