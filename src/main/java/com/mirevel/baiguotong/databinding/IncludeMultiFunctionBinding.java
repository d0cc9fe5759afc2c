/*
 * Gives typed access to four ImageViews inside a ConstraintLayout root, plus the root itself under
 * a second field. Callers either inflate the layout, optionally attaching it to a parent, or bind
 * an existing view. Both paths reach bind, which checks the children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Once built, every field is final and
 * non-null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class IncludeMultiFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgShare;

  /**
   * Holds the same object as rootView; bind sets it from a cast of the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private IncludeMultiFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCollection, @NonNull ImageView imgDelete, @NonNull ImageView imgEmail,
      @NonNull ImageView imgShare, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imgCollection = imgCollection;
    this.imgDelete = imgDelete;
    this.imgEmail = imgEmail;
    this.imgShare = imgShare;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMultiFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMultiFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.include_multi_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMultiFunctionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported: if both img_collection and img_delete are
      // absent, only img_collection appears in the message.
      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // Not searched for, so the root view can never be reported as missing; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new IncludeMultiFunctionBinding((ConstraintLayout) rootView, imgCollection,
          imgDelete, imgEmail, imgShare, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
