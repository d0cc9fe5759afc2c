/*
 * Holds the views of the activity_fontsize layout under a ConstraintLayout root: three
 * ShapeableImageViews, a custom FontSizeView and three TextViews. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind on a root inflated
 * elsewhere. bind resolves the seven children by id in a fixed order. It either returns a fully
 * populated holder or throws a NullPointerException naming the first id it could not find, so a
 * returned holder never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.FontSizeView;

public final class ActivityFontsizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cti1;

  @NonNull
  public final ShapeableImageView cti3;

  @NonNull
  public final FontSizeView fsvFontSize;

  @NonNull
  public final ShapeableImageView ivFontSize;

  @NonNull
  public final TextView tvFontSize1;

  @NonNull
  public final TextView tvFontSize2;

  @NonNull
  public final TextView tvFontSize3;

  /**
   * Private, so bind is the only way to build an instance, and each field is set once from a
   * lookup already checked for null.
   */
  private ActivityFontsizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cti1, @NonNull ShapeableImageView cti3,
      @NonNull FontSizeView fsvFontSize, @NonNull ShapeableImageView ivFontSize,
      @NonNull TextView tvFontSize1, @NonNull TextView tvFontSize2, @NonNull TextView tvFontSize3) {
    this.rootView = rootView;
    this.cti1 = cti1;
    this.cti3 = cti3;
    this.fsvFontSize = fsvFontSize;
    this.ivFontSize = ivFontSize;
    this.tvFontSize1 = tvFontSize1;
    this.tvFontSize2 = tvFontSize2;
    this.tvFontSize3 = tvFontSize3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind expects;
    // the later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fontsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontsizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cti_1;
      // findChildViewById returns the view typed by the variable, so if the element with this id
      // has another class the assignment fails with a ClassCastException rather than reaching the
      // missing-view error.
      ShapeableImageView cti1 = ViewBindings.findChildViewById(rootView, id);
      if (cti1 == null) {
        break missingId;
      }

      id = R.id.cti_3;
      ShapeableImageView cti3 = ViewBindings.findChildViewById(rootView, id);
      if (cti3 == null) {
        break missingId;
      }

      id = R.id.fsv_font_size;
      FontSizeView fsvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fsvFontSize == null) {
        break missingId;
      }

      id = R.id.iv_font_size;
      ShapeableImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font_size1;
      TextView tvFontSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize1 == null) {
        break missingId;
      }

      id = R.id.tv_font_size2;
      TextView tvFontSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize2 == null) {
        break missingId;
      }

      id = R.id.tv_font_size3;
      TextView tvFontSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize3 == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout fails
      // here with a ClassCastException, and only after all seven lookups succeed.
      return new ActivityFontsizeBinding((ConstraintLayout) rootView, cti1, cti3, fsvFontSize,
          ivFontSize, tvFontSize1, tvFontSize2, tvFontSize3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
