/*
 * Gives typed access to the select_text_operate_windows layout: a LinearLayout top view holding a
 * CardView and an arrow ImageView. inflate produces the view tree and passes it to bind. bind
 * finds cv_root and then iv_arrow, and returns the binding only if both exist. The first missing
 * ID is reported in a NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class SelectTextOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivArrow;

  private SelectTextOperateWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRoot, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout's own top view.
    // Attaching happens explicitly, and only when the flag is set, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.select_text_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextOperateWindowsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters for the message: if both views are missing, cv_root is the one reported,
    // because id still holds it when the block is left.
    missingId: {
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to the layout's root type; a root of any other
      // type throws ClassCastException.
      return new SelectTextOperateWindowsBinding((LinearLayout) rootView, cvRoot, ivArrow);
    }
    // getResourceName resolves the int to its package:type/name form so the message names the ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
