/*
 * Wraps the view tree of the ppw_tips layout in one object that holds a typed reference to the
 * root and to each required child. Callers either inflate the layout through one of the inflate
 * methods, which always finish in bind, or pass an existing tree straight to bind. bind checks
 * every required child before the private constructor runs, so a built instance never holds a null
 * view. The object keeps no other state and stays tied to the single tree it was built from.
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

public final class PpwTipsBinding implements ViewBinding {
  /**
   * Holds the same object as reLaPp, because bind fills both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View d0;

  @NonNull
  public final RelativeLayout reLaPp;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private PpwTipsBinding(@NonNull RelativeLayout rootView, @NonNull View d0,
      @NonNull RelativeLayout reLaPp, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.d0 = d0;
    this.reLaPp = reLaPp;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static PpwTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for the root, and attaching is left
    // to the step below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ppw_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwTipsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first missing child ends the block. For example, if
    // tv_cancel and tv_title are both absent, the exception names tv_cancel.
    missingId: {
      id = R.id.d0;
      View d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup or null check. A root that is not
      // a RelativeLayout fails here with ClassCastException, but only after d0 has been found.
      RelativeLayout reLaPp = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PpwTipsBinding((RelativeLayout) rootView, d0, reLaPp, tvCancel, tvContent, tvSure,
          tvTitle, viewLine);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
