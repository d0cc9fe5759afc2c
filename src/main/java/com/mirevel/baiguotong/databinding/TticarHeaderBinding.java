/*
 * Gives typed access to the tticar_header layout: a LinearLayout top view with an ImageView named
 * mProgressView and a RelativeLayout. inflate builds the tree and bind looks up both children,
 * mProgressView first. bind returns the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class TticarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mProgressView;

  /**
   * Exposed as a RelativeLayout, so callers can use RelativeLayout-specific APIs on it. If its tag
   * in the XML changes to another layout type, the lookup's declared type must change too.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private TticarHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView mProgressView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.mProgressView = mProgressView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TticarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the view has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TticarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's top view comes back for binding; the parent, if any,
    // only supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tticar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TticarHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If neither child exists, the message names mProgressView, because id is left on it and
    // relativeLayout is never looked up.
    missingId: {
      id = R.id.mProgressView;
      ImageView mProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mProgressView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the header's root type differs.
      return new TticarHeaderBinding((LinearLayout) rootView, mProgressView, relativeLayout);
    }
    // Resolves the numeric ID to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
