/*
 * Maps the item_number_detai layout onto a holder for five children of a ConstraintLayout root: a
 * plain View, an image view and three text views. Inflation always goes through bind. Bind finds
 * each child by id in order and either returns a fully filled holder or throws naming the first id
 * it could not find. Because bind accepts any view, it can also wrap a tree inflated by other
 * code, as long as the root is a ConstraintLayout.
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

public final class ItemNumberDetaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvMms;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSms;

  private ItemNumberDetaiBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull ImageView iv, @NonNull TextView tvMms, @NonNull TextView tvNumber,
      @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.d1 = d1;
    this.iv = iv;
    this.tvMms = tvMms;
    this.tvNumber = tvNumber;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberDetaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberDetaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment happens only through the explicit addView
    // below; that branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_number_detai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberDetaiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    // With five lookups, a root missing both tv_mms and tv_sms reports only tv_mms, because the
    // block is left at the first failure.
    missingId: {
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_mms;
      TextView tvMms = ViewBindings.findChildViewById(rootView, id);
      if (tvMms == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was handed a root of
      // another type.
      return new ItemNumberDetaiBinding((ConstraintLayout) rootView, d1, iv, tvMms, tvNumber,
          tvSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
