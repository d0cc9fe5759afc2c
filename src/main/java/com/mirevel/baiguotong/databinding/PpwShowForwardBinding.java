/*
 * Binds the ppw_show_forward layout: a RadioGroup, two RadioButtons and two TextViews, all kept in
 * final fields. Each inflate overload inflates the layout, attaches it to a parent when asked,
 * then hands the root to bind. bind looks up the five children in a fixed order and builds an
 * instance only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID. The RadioButtons are found from the root rather than from the RadioGroup field, so
 * their place in the hierarchy does not affect binding as long as they sit under the root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwShowForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a RadioGroup here, whereas R.id.rb is a RatingBar in the satisfaction-survey
   * binding.
   */
  @NonNull
  public final RadioGroup rb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RadioButton tvFileTranslate;

  @NonNull
  public final RadioButton tvForward;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private PpwShowForwardBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rb,
      @NonNull TextView tvCancel, @NonNull RadioButton tvFileTranslate,
      @NonNull RadioButton tvForward, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rb = rb;
    this.tvCancel = tvCancel;
    this.tvFileTranslate = tvFileTranslate;
    this.tvForward = tvForward;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwShowForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwShowForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs for the cast and
    // the lookups.
    View root = inflater.inflate(R.layout.ppw_show_forward, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwShowForwardBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming it: if tv_file_translate is absent, id
    // is R.id.tv_file_translate and neither tv_forward nor tvSure is searched.
    missingId: {
      id = R.id.rb;
      RadioGroup rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file_translate;
      RadioButton tvFileTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTranslate == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      RadioButton tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new PpwShowForwardBinding((ConstraintLayout) rootView, rb, tvCancel, tvFileTranslate,
          tvForward, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
