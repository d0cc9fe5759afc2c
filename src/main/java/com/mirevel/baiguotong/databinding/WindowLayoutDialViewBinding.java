/*
 * Binds the window_layout_dial_view layout: a ConstraintLayout root, also exposed as floatRoot,
 * and seven children found by id, namely three ImageViews, a Layer helper, a RecyclerView and two
 * plain Views. inflate creates the root and passes it to bind, and bind may also take a root
 * inflated elsewhere. bind returns an instance only when all seven lookups succeed; otherwise it
 * throws naming the first absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class WindowLayoutDialViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself under a second name, not a separate child.
   */
  @NonNull
  public final ConstraintLayout floatRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDragUpDown;

  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final ImageView tvTypeface;

  /**
   * Typed only as View, so any widget class with this id passes the lookup; viewClick is the same.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewClick;

  private WindowLayoutDialViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatRoot, @NonNull ImageView ivClose,
      @NonNull ImageView ivDragUpDown, @NonNull Layer layer, @NonNull RecyclerView mRcv,
      @NonNull ImageView tvTypeface, @NonNull View viewBg, @NonNull View viewClick) {
    this.rootView = rootView;
    this.floatRoot = floatRoot;
    this.ivClose = ivClose;
    this.ivDragUpDown = ivDragUpDown;
    this.layer = layer;
    this.mRcv = mRcv;
    this.tvTypeface = tvTypeface;
    this.viewBg = viewBg;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLayoutDialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLayoutDialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the inflated root rather than the parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.window_layout_dial_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLayoutDialViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any lookup runs.
      ConstraintLayout floatRoot = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDragUpDown;
      ImageView ivDragUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDragUpDown == null) {
        break missingId;
      }

      id = R.id.layer;
      // Layer is found like any other child; a view with this id that is not a Layer throws
      // ClassCastException here rather than the missing-view message.
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.tvTypeface;
      ImageView tvTypeface = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeface == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Every reference comes from this one root and nothing is cached, so each call to bind
      // builds a new instance.
      return new WindowLayoutDialViewBinding((ConstraintLayout) rootView, floatRoot, ivClose,
          ivDragUpDown, layer, mRcv, tvTypeface, viewBg, viewClick);
    }
    // For example, if viewClick alone is absent, id still holds R.id.viewClick and the message
    // ends with its resource name, id/viewClick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
