/*
 * Gives typed access to the eight views of the activity_ocr_edit_result layout: two dividers, an
 * editable source field, three icons and two text labels. inflate creates the tree and passes its
 * root to bind. bind finds each view by id in declaration order and either returns a binding
 * holding all eight or throws an exception naming the first id it could not resolve. Callers work
 * with the public fields, and getRoot returns the ConstraintLayout to install as content.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityOcrEditResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because nothing beyond the base view type is needed from the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText editFrom;

  @NonNull
  public final ImageView imgEnlarge;

  @NonNull
  public final ImageView imgEnlargeSource;

  @NonNull
  public final ImageView ivRefreshCode;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTranslation;

  private ActivityOcrEditResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull EditText editFrom, @NonNull ImageView imgEnlarge,
      @NonNull ImageView imgEnlargeSource, @NonNull ImageView ivRefreshCode,
      @NonNull TextView tvResult, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.editFrom = editFrom;
    this.imgEnlarge = imgEnlarge;
    this.imgEnlargeSource = imgEnlargeSource;
    this.ivRefreshCode = ivRefreshCode;
    this.tvResult = tvResult;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // so it enters parent only once.
    View root = inflater.inflate(R.layout.activity_ocr_edit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrEditResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the search, so after a break id names the missing view; for
    // instance, if img_enlarge_source alone were missing, the first four lookups succeed and id
    // ends as R.id.img_enlarge_source.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.edit_from;
      // Assigning to an EditText means the view declared as edit_from must be an EditText or a
      // subclass, or the assignment fails with a cast error.
      EditText editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.img_enlarge;
      ImageView imgEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarge == null) {
        break missingId;
      }

      id = R.id.img_enlarge_source;
      ImageView imgEnlargeSource = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlargeSource == null) {
        break missingId;
      }

      id = R.id.ivRefreshCode;
      ImageView ivRefreshCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshCode == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Built only when all eight lookups return views; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityOcrEditResultBinding((ConstraintLayout) rootView, divider, divider1,
          editFrom, imgEnlarge, imgEnlargeSource, ivRefreshCode, tvResult, tvTranslation);
    }
    // The resource name of the recorded id, rather than the raw integer, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
