/*
 * Binds the item_spinner layout. bind treats the root itself as spannerItem and looks up tv_scene
 * and a child with id view, then hands all of them to the constructor. getRoot and spannerItem
 * therefore return the same ConstraintLayout.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spannerItem;

  @NonNull
  public final TextView tvScene;

  /**
   * This is declared as a plain View, so any view class carrying this id satisfies the lookup
   * without a type cast failing.
   */
  @NonNull
  public final View view;

  private ItemSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spannerItem, @NonNull TextView tvScene, @NonNull View view) {
    this.rootView = rootView;
    this.spannerItem = spannerItem;
    this.tvScene = tvScene;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params; the root is added to it
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // No lookup is done for spannerItem because it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before id is assigned.
      ConstraintLayout spannerItem = (ConstraintLayout) rootView;

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The same object goes in as both rootView and spannerItem, so the two references always
      // point to one view.
      return new ItemSpinnerBinding((ConstraintLayout) rootView, spannerItem, tvScene, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
