/*
 * Binds the window_layout_view layout: a ConstraintLayout root, also exposed as floatRoot, and
 * nine children found by id. These are the fields of WindowLayoutDialViewBinding plus two more
 * ImageViews, ivAudioTag and ivFloatTag. inflate builds the root and ends in bind, which checks
 * the nine ids in field order. It returns an instance only when all are found; otherwise it throws
 * naming the first absent id.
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

public final class WindowLayoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself under a second name; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout floatRoot;

  @NonNull
  public final ImageView ivAudioTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDragUpDown;

  @NonNull
  public final ImageView ivFloatTag;

  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final ImageView tvTypeface;

  /**
   * Declared as plain View, so any widget with this id satisfies the lookup; the same holds for
   * viewClick.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewClick;

  private WindowLayoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatRoot, @NonNull ImageView ivAudioTag,
      @NonNull ImageView ivClose, @NonNull ImageView ivDragUpDown, @NonNull ImageView ivFloatTag,
      @NonNull Layer layer, @NonNull RecyclerView mRcv, @NonNull ImageView tvTypeface,
      @NonNull View viewBg, @NonNull View viewClick) {
    this.rootView = rootView;
    this.floatRoot = floatRoot;
    this.ivAudioTag = ivAudioTag;
    this.ivClose = ivClose;
    this.ivDragUpDown = ivDragUpDown;
    this.ivFloatTag = ivFloatTag;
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
  public static WindowLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the inflated root instead of the parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.window_layout_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLayoutViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout floatRoot = (ConstraintLayout) rootView;

      // Lookups follow field order, so with ivAudioTag and viewBg both absent only ivAudioTag is
      // reported.
      id = R.id.ivAudioTag;
      ImageView ivAudioTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTag == null) {
        break missingId;
      }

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

      id = R.id.ivFloatTag;
      ImageView ivFloatTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatTag == null) {
        break missingId;
      }

      id = R.id.layer;
      // A view under this id that is not a Layer throws ClassCastException at this assignment
      // rather than the missing-view message.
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

      // All eleven fields come from this single root and nothing is cached, so each bind call
      // yields a new instance.
      return new WindowLayoutViewBinding((ConstraintLayout) rootView, floatRoot, ivAudioTag,
          ivClose, ivDragUpDown, ivFloatTag, layer, mRcv, tvTypeface, viewBg, viewClick);
    }
    // For example, if only ivFloatTag is absent, id holds R.id.ivFloatTag and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
