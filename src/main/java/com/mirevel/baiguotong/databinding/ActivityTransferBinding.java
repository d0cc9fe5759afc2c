/*
 * Binds the activity_transfer layout, giving typed access to a Button, two EditTexts, an
 * ImageView, a ShapeableImageView and three TextViews. inflate loads the layout and hands its root
 * to bind. bind looks up eight child IDs in order and throws on the first one it cannot find. It
 * also exposes the root itself under a second name, lvRoot. The object holds nothing beyond these
 * view references.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editPoint;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Refers to the same object getRoot returns, so any change made through one is seen through the
   * other.
   */
  @NonNull
  public final ConstraintLayout lvRoot;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUserName;

  private ActivityTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull EditText editId, @NonNull EditText editPoint, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout lvRoot, @NonNull ShapeableImageView sivPortrait,
      @NonNull TextView tvId, @NonNull TextView tvPoint, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.editId = editId;
    this.editPoint = editPoint;
    this.imgSelect = imgSelect;
    this.lvRoot = lvRoot;
    this.sivPortrait = sivPortrait;
    this.tvId = tvId;
    this.tvPoint = tvPoint;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's top view; a given parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.edit_id;
      EditText editId = ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_point;
      EditText editPoint = ViewBindings.findChildViewById(rootView, id);
      if (editPoint == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root layout itself is the lv_root view
      ConstraintLayout lvRoot = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, which is why lvRoot, being the root
      // itself, is taken by cast rather than by lookup.
      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (sivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for lvRoot and once here, and both casts
      // yield the same object. A root of another type throws ClassCastException at the earlier
      // cast, once the first four lookups have passed.
      return new ActivityTransferBinding((ConstraintLayout) rootView, btnSure, editId, editPoint,
          imgSelect, lvRoot, sivPortrait, tvId, tvPoint, tvUserName);
    }
    // For example, with every view present except tv_point, id holds R.id.tv_point when the block
    // is left, so the message ends with id/tv_point; tv_user_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
