/*
 * Wraps the views of the activity_text_translate_one layout in one object with a typed, non-null
 * field for each of 26 child views, so callers reach them without their own lookups. Both inflate
 * overloads load the layout and hand its root to bind. bind looks up each child ID in a fixed
 * order and builds the object only once all are found. The first ID it cannot find stops the
 * process with an exception naming that ID. Instances are immutable and built only through bind,
 * so every field points into the one view tree held as the root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityTextTranslateOneBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslSource;

  @NonNull
  public final ConstraintLayout cslTranslation;

  @NonNull
  public final View d;

  @NonNull
  public final View d1;

  @NonNull
  public final AppCompatEditText editFrom;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPlaySource;

  @NonNull
  public final ImageView imgPlayTarget;

  @NonNull
  public final ImageView ivRightSelected;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final Layer layerDict;

  @NonNull
  public final ProgressBar pbPlaySource;

  @NonNull
  public final ProgressBar pbPlayTarget;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final TextView tvDict;

  @NonNull
  public final TextView tvDictTitle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultPinyin;

  @NonNull
  public final TextView tvSourceLan;

  @NonNull
  public final TextView tvTargetLan;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null before it arrives. Many neighbouring parameters share a type, so an argument
   * out of order still compiles and binds the wrong view; keep this list in step with the call in
   * bind.
   */
  private ActivityTextTranslateOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslSource, @NonNull ConstraintLayout cslTranslation,
      @NonNull View dividerView, @NonNull View dividerView1, @NonNull AppCompatEditText editFrom,
      @NonNull ImageView imgCollection, @NonNull ImageView imgCopy, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMore, @NonNull ImageView imgPlaySource,
      @NonNull ImageView imgPlayTarget, @NonNull ImageView ivRightSelected,
      @NonNull ImageView ivSwitch, @NonNull Layer layerDict, @NonNull ProgressBar pbPlaySource,
      @NonNull ProgressBar pbPlayTarget, @NonNull RecyclerView rcvHistory, @NonNull TextView tvDict,
      @NonNull TextView tvDictTitle, @NonNull TextView tvFrom, @NonNull TextView tvPinyin,
      @NonNull TextView tvResult, @NonNull TextView tvResultPinyin, @NonNull TextView tvSourceLan,
      @NonNull TextView tvTargetLan, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.cslSource = cslSource;
    this.cslTranslation = cslTranslation;
    this.d = dividerView;
    this.d1 = dividerView1;
    this.editFrom = editFrom;
    this.imgCollection = imgCollection;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgMore = imgMore;
    this.imgPlaySource = imgPlaySource;
    this.imgPlayTarget = imgPlayTarget;
    this.ivRightSelected = ivRightSelected;
    this.ivSwitch = ivSwitch;
    this.layerDict = layerDict;
    this.pbPlaySource = pbPlaySource;
    this.pbPlayTarget = pbPlayTarget;
    this.rcvHistory = rcvHistory;
    this.tvDict = tvDict;
    this.tvDictTitle = tvDictTitle;
    this.tvFrom = tvFrom;
    this.tvPinyin = tvPinyin;
    this.tvResult = tvResult;
    this.tvResultPinyin = tvResultPinyin;
    this.tvSourceLan = tvSourceLan;
    this.tvTargetLan = tvTargetLan;
    this.tvTo = tvTo;
  }

  /**
   * Satisfies ViewBinding; every public field was looked up under this same view, so all of them
   * are its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached root: with no parent, the inflated root gets no LayoutParams from a
   * container, and the caller must attach it, for instance through setContentView.
   */
  @NonNull
  public static ActivityTextTranslateOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTranslateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. A non-null parent still lets the inflater build fitting
    // LayoutParams for the root, and the inflater then returns the layout's own top view rather
    // than the parent it would return when attaching.
    View root = inflater.inflate(R.layout.activity_text_translate_one, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides inflate, this is the entry point for a view tree that already exists, as long as the
   * required IDs sit beneath the given root.
   */
  @NonNull
  public static ActivityTextTranslateOneBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the ID that could not be found.
    int id;
    // Every break jumps past the return at the end of this block straight to the throw, so the
    // constructor runs only if all 26 lookups succeed.
    missingId: {
      id = R.id.csl_source;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. A view of another class under this ID fails with ClassCastException
      // at the assignment rather than returning null.
      ConstraintLayout cslSource = ViewBindings.findChildViewById(rootView, id);
      if (cslSource == null) {
        break missingId;
      }

      id = R.id.csl_translation;
      ConstraintLayout cslTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cslTranslation == null) {
        break missingId;
      }

      id = R.id.d;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.d1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.edit_from;
      AppCompatEditText editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_play_source;
      ImageView imgPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySource == null) {
        break missingId;
      }

      id = R.id.img_play_target;
      ImageView imgPlayTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayTarget == null) {
        break missingId;
      }

      id = R.id.iv_right_selected;
      ImageView ivRightSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSelected == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer_dict;
      Layer layerDict = ViewBindings.findChildViewById(rootView, id);
      if (layerDict == null) {
        break missingId;
      }

      id = R.id.pb_play_source;
      ProgressBar pbPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (pbPlaySource == null) {
        break missingId;
      }

      id = R.id.pb_play_target;
      ProgressBar pbPlayTarget = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayTarget == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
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

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_pinyin;
      TextView tvResultPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPinyin == null) {
        break missingId;
      }

      id = R.id.tv_source_lan;
      TextView tvSourceLan = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLan == null) {
        break missingId;
      }

      id = R.id.tv_target_lan;
      TextView tvTargetLan = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLan == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new ActivityTextTranslateOneBinding((ConstraintLayout) rootView, cslSource,
          cslTranslation, dividerView, dividerView1, editFrom, imgCollection, imgCopy, imgDelete,
          imgMore, imgPlaySource, imgPlayTarget, ivRightSelected, ivSwitch, layerDict, pbPlaySource,
          pbPlayTarget, rcvHistory, tvDict, tvDictTitle, tvFrom, tvPinyin, tvResult,
          tvResultPinyin, tvSourceLan, tvTargetLan, tvTo);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry. For example,
    // if edit_from is the first view not found, the four lookups before it succeed, id holds
    // R.id.edit_from, and the message ends with id/edit_from. Later IDs are never checked, so each
    // call reports only one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
