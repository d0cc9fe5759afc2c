/*
 * Holds typed references to the views of the item_chang_font layout so callers can use them
 * without looking them up again. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each of the sixteen child views by ID and passes them, with the root, to
 * the private constructor. Every public field is final and non-null once built. bind throws rather
 * than returning a partly filled binding when any view is absent, so a successful binding always
 * has every field set.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemChangFontBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivOriginalColor;

  @NonNull
  public final ShapeableImageView ivTranslationColor;

  /**
   * A ConstraintLayout Layer helper that bind looks up by ID like the ordinary views. It is
   * required, so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final Layer layerTranslation;

  @NonNull
  public final View lineOriginalColor;

  @NonNull
  public final View lineShowOriginal;

  @NonNull
  public final View lineSizeNumber;

  @NonNull
  public final View lineTranslationColor;

  @NonNull
  public final View lineTranslationSizeNumber;

  /**
   * Declared as the framework Switch. bind assigns the looked-up view to a Switch variable, so the
   * element with this ID must be a Switch or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchShowOriginal;

  @NonNull
  public final TextView tvOriginalColor;

  @NonNull
  public final TextView tvOriginalSize;

  @NonNull
  public final TextView tvOriginalSizeNumber;

  @NonNull
  public final TextView tvShowOriginal;

  @NonNull
  public final TextView tvTranslationColor;

  @NonNull
  public final TextView tvTranslationSize;

  @NonNull
  public final TextView tvTranslationSizeNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemChangFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivOriginalColor, @NonNull ShapeableImageView ivTranslationColor,
      @NonNull Layer layerTranslation, @NonNull View lineOriginalColor,
      @NonNull View lineShowOriginal, @NonNull View lineSizeNumber,
      @NonNull View lineTranslationColor, @NonNull View lineTranslationSizeNumber,
      @NonNull Switch switchShowOriginal, @NonNull TextView tvOriginalColor,
      @NonNull TextView tvOriginalSize, @NonNull TextView tvOriginalSizeNumber,
      @NonNull TextView tvShowOriginal, @NonNull TextView tvTranslationColor,
      @NonNull TextView tvTranslationSize, @NonNull TextView tvTranslationSizeNumber) {
    this.rootView = rootView;
    this.ivOriginalColor = ivOriginalColor;
    this.ivTranslationColor = ivTranslationColor;
    this.layerTranslation = layerTranslation;
    this.lineOriginalColor = lineOriginalColor;
    this.lineShowOriginal = lineShowOriginal;
    this.lineSizeNumber = lineSizeNumber;
    this.lineTranslationColor = lineTranslationColor;
    this.lineTranslationSizeNumber = lineTranslationSizeNumber;
    this.switchShowOriginal = switchShowOriginal;
    this.tvOriginalColor = tvOriginalColor;
    this.tvOriginalSize = tvOriginalSize;
    this.tvOriginalSizeNumber = tvOriginalSizeNumber;
    this.tvShowOriginal = tvShowOriginal;
    this.tvTranslationColor = tvTranslationColor;
    this.tvTranslationSize = tvTranslationSize;
    this.tvTranslationSizeNumber = tvTranslationSizeNumber;
  }

  /**
   * Implements ViewBinding with a narrower ConstraintLayout return type. The result is the same
   * object every time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so LayoutInflater has no parent from which to build layout
   * parameters for the root. The result is not attached anywhere until the caller adds getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static ItemChangFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so that LayoutInflater can create
    // layout parameters suited to that container, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_chang_font, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in field order and builds the binding, or throws. The cast at
   * the end also requires the root itself to be a ConstraintLayout.
   */
  @NonNull
  public static ItemChangFontBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. For
    // example, if ivOriginalColor and ivTranslationColor are found but layerTranslation is not,
    // the block exits with id == R.id.layerTranslation, and the thirteen later views are never
    // searched.
    missingId: {
      id = R.id.ivOriginalColor;
      ShapeableImageView ivOriginalColor = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalColor == null) {
        break missingId;
      }

      id = R.id.ivTranslationColor;
      ShapeableImageView ivTranslationColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationColor == null) {
        break missingId;
      }

      id = R.id.layerTranslation;
      Layer layerTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layerTranslation == null) {
        break missingId;
      }

      id = R.id.lineOriginalColor;
      View lineOriginalColor = ViewBindings.findChildViewById(rootView, id);
      if (lineOriginalColor == null) {
        break missingId;
      }

      // This resource is named line_showOriginal rather than the field's camel-case form, and that
      // is the name a failure message here would show.
      id = R.id.line_showOriginal;
      View lineShowOriginal = ViewBindings.findChildViewById(rootView, id);
      if (lineShowOriginal == null) {
        break missingId;
      }

      id = R.id.lineSizeNumber;
      View lineSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineSizeNumber == null) {
        break missingId;
      }

      id = R.id.lineTranslationColor;
      View lineTranslationColor = ViewBindings.findChildViewById(rootView, id);
      if (lineTranslationColor == null) {
        break missingId;
      }

      id = R.id.lineTranslationSizeNumber;
      View lineTranslationSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineTranslationSizeNumber == null) {
        break missingId;
      }

      id = R.id.switchShowOriginal;
      Switch switchShowOriginal = ViewBindings.findChildViewById(rootView, id);
      if (switchShowOriginal == null) {
        break missingId;
      }

      id = R.id.tvOriginalColor;
      TextView tvOriginalColor = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalColor == null) {
        break missingId;
      }

      id = R.id.tvOriginalSize;
      TextView tvOriginalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalSize == null) {
        break missingId;
      }

      id = R.id.tvOriginalSizeNumber;
      TextView tvOriginalSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalSizeNumber == null) {
        break missingId;
      }

      id = R.id.tvShowOriginal;
      TextView tvShowOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOriginal == null) {
        break missingId;
      }

      id = R.id.tvTranslationColor;
      TextView tvTranslationColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationColor == null) {
        break missingId;
      }

      id = R.id.tvTranslationSize;
      TextView tvTranslationSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationSize == null) {
        break missingId;
      }

      id = R.id.tvTranslationSizeNumber;
      TextView tvTranslationSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationSizeNumber == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast throws ClassCastException if
      // the root is some other ViewGroup type.
      return new ItemChangFontBinding((ConstraintLayout) rootView, ivOriginalColor,
          ivTranslationColor, layerTranslation, lineOriginalColor, lineShowOriginal, lineSizeNumber,
          lineTranslationColor, lineTranslationSizeNumber, switchShowOriginal, tvOriginalColor,
          tvOriginalSize, tvOriginalSizeNumber, tvShowOriginal, tvTranslationColor,
          tvTranslationSize, tvTranslationSizeNumber);
    }
    // getResourceName gives the full package:type/entry form, so the earlier example produces a
    // message ending in id/layerTranslation. Only one ID is reported, even if several views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
