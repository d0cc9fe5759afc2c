/*
 * Gives typed access to the twelve views of the activity_ocr_modify_result layout, which has a
 * ConstraintLayout root: two dividers, an editable source field, delete, enlarge and play icons
 * for two sides, dictionary title and text, and result and translation labels. inflate builds the
 * tree from that layout and hands its root to bind. bind looks up the views by id in the order
 * they are declared and returns a binding only when all twelve are found, otherwise it throws
 * naming the first missing id. After that the public fields and getRoot are the only way the
 * binding exposes the views.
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

public final class ActivityOcrModifyResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and each public field is a view bind found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because no subclass methods are needed from it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText editFrom;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEnlarge;

  @NonNull
  public final ImageView imgEnlargeSource;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlaySource;

  @NonNull
  public final TextView tvDict;

  @NonNull
  public final TextView tvDictTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTranslation;

  private ActivityOcrModifyResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull EditText editFrom, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEnlarge, @NonNull ImageView imgEnlargeSource,
      @NonNull ImageView imgPlay, @NonNull ImageView imgPlaySource, @NonNull TextView tvDict,
      @NonNull TextView tvDictTitle, @NonNull TextView tvResult, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.editFrom = editFrom;
    this.imgDelete = imgDelete;
    this.imgEnlarge = imgEnlarge;
    this.imgEnlargeSource = imgEnlargeSource;
    this.imgPlay = imgPlay;
    this.imgPlaySource = imgPlaySource;
    this.tvDict = tvDict;
    this.tvDictTitle = tvDictTitle;
    this.tvResult = tvResult;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrModifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrModifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the addView below
    // does it, so parent only contributes layout parameters during inflation.
    View root = inflater.inflate(R.layout.activity_ocr_modify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrModifyResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow this order and stop at the first miss; if img_play and tv_dict were both
    // missing, the exception would name img_play because it is checked first, and tv_dict would
    // never be searched.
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
      // The result is assigned to an EditText, so the layout's edit_from view must be an EditText
      // or a subclass of it.
      EditText editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_play_source;
      ImageView imgPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySource == null) {
        break missingId;
      }

      id = R.id.tv_dict;
      TextView tvDict = ViewBindings.findChildViewById(rootView, id);
      if (tvDict == null) {
        break missingId;
      }

      id = R.id.tv_dict_title;
      TextView tvDictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDictTitle == null) {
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

      // Reached only when all twelve lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityOcrModifyResultBinding((ConstraintLayout) rootView, divider, divider1,
          editFrom, imgDelete, imgEnlarge, imgEnlargeSource, imgPlay, imgPlaySource, tvDict,
          tvDictTitle, tvResult, tvTranslation);
    }
    // Runs only after a break, while id still holds the missing view's id; getResourceName turns
    // it into a resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
