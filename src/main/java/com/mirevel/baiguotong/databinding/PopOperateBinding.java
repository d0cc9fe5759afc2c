/*
 * Wraps the pop_operate layout so callers reach its root LinearLayout, two arrow ImageViews and a
 * RecyclerView through typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind, which resolves each child by id and is the only way to
 * construct an instance. bind can also be called on a root that was inflated elsewhere. Every
 * field is final and set once, so a binding never changes after it is built.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PopOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout easyAlertDialogLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded, which
   * is what lets each field stay non-null.
   */
  private PopOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easyAlertDialogLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowUp, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.ivArrow = ivArrow;
    this.ivArrowUp = ivArrowUp;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added to parent by hand, so bind always receives
    // the layout's own root. With attach true the inflater would return parent instead, and the
    // casts in bind would apply to the wrong view. Parent is still passed so the root gets layout
    // params for it, and it must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.pop_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-id error.
      LinearLayout easyAlertDialogLayout = (LinearLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopOperateBinding((LinearLayout) rootView, easyAlertDialogLayout, ivArrow,
          ivArrowUp, rvContent);
    }
    // id still holds the last id tried, so the message names the first absent view; for example,
    // if both iv_arrow and rv_content are absent, only iv_arrow is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
