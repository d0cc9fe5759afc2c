/*
 * Holds typed references into the item_server_node layout under a ConstraintLayout root: a divider
 * view, a Guideline, two AppCompatImageViews and three TextViews. inflate creates the view tree
 * and passes it to bind, which resolves all seven children in a fixed order and returns an
 * immutable holder. If any child is absent, bind throws before any holder exists, naming the first
 * missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemServerNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The Guideline is bound like the other views, so the layout must declare one with this ID or
   * bind fails.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatImageView ivSpeed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubtitle;

  private ItemServerNodeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline gl, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatImageView ivSpeed, @NonNull TextView tvName, @NonNull TextView tvSelect,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.gl = gl;
    this.ivSelected = ivSelected;
    this.ivSpeed = ivSpeed;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a null parent combined with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.item_server_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerNodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      // Left uncast, so the divider may be any View subclass.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      // If ivSelected is found but ivSpeed is not, id holds ivSpeed when the break runs, the
      // remaining text lookups are skipped, and the message names ivSpeed.
      AppCompatImageView ivSpeed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemServerNodeBinding((ConstraintLayout) rootView, divider, gl, ivSelected,
          ivSpeed, tvName, tvSelect, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
