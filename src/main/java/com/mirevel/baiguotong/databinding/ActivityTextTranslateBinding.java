/*
 * Holds typed references to the root of the activity_text_translate layout and the twenty-seven
 * child views that the code binds. inflate builds the tree, adds it to the parent only when asked,
 * and passes the root to bind. bind resolves every child by id in one fixed order and calls the
 * private constructor only when all are present. Because the fields are final and set once,
 * holders read the views directly instead of searching the tree again. A layout that lacks any
 * listed id makes bind throw rather than return a binding with gaps.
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

/**
 * Instances come only from bind, which checks every lookup for null first, so each public field is
 * non-null on any instance a caller holds.
 */
public final class ActivityTextTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns whatever type the variable asks for, so a view of another class
   * under csl_source or csl_translation fails with ClassCastException at the assignment in bind,
   * not at the null check.
   */
  @NonNull
  public final ConstraintLayout cslSource;

  @NonNull
  public final ConstraintLayout cslTranslation;

  /**
   * d and d1 are typed as plain View, so bind accepts any view class under those ids.
   */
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
  public final ImageView ivCollect;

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
   * Parameter order must match the single call in bind one for one; there are nine ImageView and
   * nine TextView parameters, so swapping two of the same type still compiles but binds the wrong
   * view.
   */
  private ActivityTextTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslSource, @NonNull ConstraintLayout cslTranslation,
      @NonNull View divider, @NonNull View secondDivider, @NonNull AppCompatEditText editFrom,
      @NonNull ImageView imgCollection, @NonNull ImageView imgCopy, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMore, @NonNull ImageView imgPlaySource,
      @NonNull ImageView imgPlayTarget, @NonNull ImageView ivCollect,
      @NonNull ImageView ivRightSelected, @NonNull ImageView ivSwitch, @NonNull Layer layerDict,
      @NonNull ProgressBar pbPlaySource, @NonNull ProgressBar pbPlayTarget,
      @NonNull RecyclerView rcvHistory, @NonNull TextView tvDict, @NonNull TextView tvDictTitle,
      @NonNull TextView tvFrom, @NonNull TextView tvPinyin, @NonNull TextView tvResult,
      @NonNull TextView tvResultPinyin, @NonNull TextView tvSourceLan,
      @NonNull TextView tvTargetLan, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.cslSource = cslSource;
    this.cslTranslation = cslTranslation;
    // The parameters divider and secondDivider are stored in the fields d and d1.
    this.d = divider;
    this.d1 = secondDivider;
    this.editFrom = editFrom;
    this.imgCollection = imgCollection;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgMore = imgMore;
    this.imgPlaySource = imgPlaySource;
    this.imgPlayTarget = imgPlayTarget;
    this.ivCollect = ivCollect;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout because bind cast it on the
    // way in.
    return rootView;
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so any attaching is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it; the conditional addView then does the attaching, and it throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_text_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each block assigns id before looking up, so a break leaves id on the first missing view in
    // this order; with cslSource and cslTranslation present but d absent, the remaining
    // twenty-four lookups are skipped and only d is reported.
    missingId: {
      id = R.id.csl_source;
      ConstraintLayout cslSource = ViewBindings.findChildViewById(rootView, id);
      if (cslSource == null) {
        break missingId;
      }

      id = R.id.csl_translation;
      ConstraintLayout cslTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cslTranslation == null) {
        break missingId;
      }

      // Only the presence of the ids d and d1 is checked here, since any View type satisfies these
      // variables.
      id = R.id.d;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.d1;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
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

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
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

      // Reached only after all twenty-seven lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityTextTranslateBinding((ConstraintLayout) rootView, cslSource,
          cslTranslation, divider, secondDivider, editFrom, imgCollection, imgCopy, imgDelete,
          imgMore, imgPlaySource, imgPlayTarget, ivCollect, ivRightSelected, ivSwitch, layerDict,
          pbPlaySource, pbPlayTarget, rcvHistory, tvDict, tvDictTitle, tvFrom, tvPinyin, tvResult,
          tvResultPinyin, tvSourceLan, tvTargetLan, tvTo);
    }
    // getResourceName maps the stored int to its full name, for example package:id/tv_to when
    // tv_to is the only missing view, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
