/*
 * Binds popwindow_image: a ConstraintLayout root with a BLImageView and two BLTextViews. inflate
 * builds the tree and delegates to bind, which resolves the three children by id and only then
 * constructs the binding. A missing child ends in an exception naming its id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class PopwindowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root itself, so cl and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final BLImageView iv;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final BLTextView tvSave;

  private PopwindowImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull BLImageView iv, @NonNull BLTextView tvCancle, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand so that bind receives the layout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popwindow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child lookup is tried.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      BLImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      BLTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new PopwindowImageBinding((ConstraintLayout) rootView, cl, iv, tvCancle, tvSave);
    }
    // id holds the last id assigned, so if iv is present but tvCancle is not, the message names
    // tvCancle even if tvSave is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
