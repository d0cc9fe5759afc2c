/*
 * Binds the activity_telephone_interpreting layout, whose root is a ConstraintLayout, into one
 * object whose public final fields give typed access to forty of its views. The inflate overloads
 * build the tree from the layout and pass its root to bind. bind looks up each field's id in the
 * order the fields are declared and returns an instance only when all forty are found. A missing
 * id stops the search at that point and ends in a NullPointerException carrying that id's resource
 * name. Once built, the binding holds only these references, and getRoot returns the root for the
 * caller to display.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.CaptureEditView;
import com.mirevel.baiguotong.common_utils.views.SpeakView;

public final class ActivityTelephoneInterpretingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a CaptureEditView or subclass; any other class makes bind's
   * assignment throw ClassCastException.
   */
  @NonNull
  public final CaptureEditView captureEdit;

  /**
   * A ConstraintLayout Layer helper; bind still requires it under its own id, like every other
   * field.
   */
  @NonNull
  public final Layer constraintEdit;

  /**
   * The same Layer rule, under the constraint_tips id.
   */
  @NonNull
  public final Layer constraintTips;

  /**
   * Held as a TextView, so any TextView subclass under elapsedTime passes the lookup, Chronometer
   * included; only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFloatTag;

  @NonNull
  public final ImageView ivHeadsetTag;

  @NonNull
  public final ImageView ivLabel;

  /**
   * ShapeableImageView extends ImageView, so this field needs the narrower type, and a plain
   * ImageView under ivOpenTranslate fails with ClassCastException. ivStartImg follows the same
   * rule.
   */
  @NonNull
  public final ShapeableImageView ivOpenTranslate;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ShapeableImageView ivStartImg;

  @NonNull
  public final ImageView ivTips;

  /**
   * A nested ConstraintLayout; views inside it are still found, because the lookup searches each
   * child's whole subtree, not only the root's direct children.
   */
  @NonNull
  public final ConstraintLayout layerEdit;

  /**
   * Plain View, so any widget class under layerEditView passes; the same holds for viewBgTips,
   * viewBottomView and viewEdit.
   */
  @NonNull
  public final View layerEditView;

  @NonNull
  public final RadioButton radioBlack;

  /**
   * The group and its three buttons are separate fields, each found by its own id; this class does
   * not tie the buttons to the group, so that nesting comes from the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOrange;

  @NonNull
  public final RadioButton radioRed;

  @NonNull
  public final RecyclerView rcv;

  /**
   * The view must be a SpeakView or subclass, by the same class rule as captureEdit.
   */
  @NonNull
  public final SpeakView speakViewCir;

  @NonNull
  public final TextView translateSource;

  @NonNull
  public final TextView translateTag;

  @NonNull
  public final TextView tvAsrFrom;

  @NonNull
  public final TextView tvLiveNumber;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvNetworkTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLiveNum;

  @NonNull
  public final View viewBgTips;

  @NonNull
  public final View viewBottomView;

  @NonNull
  public final View viewEdit;

  private ActivityTelephoneInterpretingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureEditView captureEdit, @NonNull Layer constraintEdit,
      @NonNull Layer constraintTips, @NonNull TextView elapsedTime, @NonNull ImageView imgShow,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottomTag, @NonNull ImageView ivCamera,
      @NonNull ImageView ivClose, @NonNull ImageView ivComment, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFloatTag, @NonNull ImageView ivHeadsetTag, @NonNull ImageView ivLabel,
      @NonNull ShapeableImageView ivOpenTranslate, @NonNull ImageView ivRevoke,
      @NonNull ImageView ivSave, @NonNull ImageView ivScreen, @NonNull ImageView ivSettings,
      @NonNull ShapeableImageView ivStartImg, @NonNull ImageView ivTips,
      @NonNull ConstraintLayout layerEdit, @NonNull View layerEditView,
      @NonNull RadioButton radioBlack, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOrange, @NonNull RadioButton radioRed, @NonNull RecyclerView rcv,
      @NonNull SpeakView speakViewCir, @NonNull TextView translateSource,
      @NonNull TextView translateTag, @NonNull TextView tvAsrFrom, @NonNull TextView tvLiveNumber,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvNetworkTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleLiveNum, @NonNull View viewBgTips, @NonNull View viewBottomView,
      @NonNull View viewEdit) {
    this.rootView = rootView;
    this.captureEdit = captureEdit;
    this.constraintEdit = constraintEdit;
    this.constraintTips = constraintTips;
    this.elapsedTime = elapsedTime;
    this.imgShow = imgShow;
    this.ivBack = ivBack;
    this.ivBottomTag = ivBottomTag;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivEdit = ivEdit;
    this.ivFloatTag = ivFloatTag;
    this.ivHeadsetTag = ivHeadsetTag;
    this.ivLabel = ivLabel;
    this.ivOpenTranslate = ivOpenTranslate;
    this.ivRevoke = ivRevoke;
    this.ivSave = ivSave;
    this.ivScreen = ivScreen;
    this.ivSettings = ivSettings;
    this.ivStartImg = ivStartImg;
    this.ivTips = ivTips;
    this.layerEdit = layerEdit;
    this.layerEditView = layerEditView;
    this.radioBlack = radioBlack;
    this.radioGroup = radioGroup;
    this.radioOrange = radioOrange;
    this.radioRed = radioRed;
    this.rcv = rcv;
    this.speakViewCir = speakViewCir;
    this.translateSource = translateSource;
    this.translateTag = translateTag;
    this.tvAsrFrom = tvAsrFrom;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveStatus = tvLiveStatus;
    this.tvNetworkTips = tvNetworkTips;
    this.tvTitle = tvTitle;
    this.tvTitleLiveNum = tvTitleLiveNum;
    this.viewBgTips = viewBgTips;
    this.viewBottomView = viewBottomView;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephoneInterpretingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneInterpretingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent still supplies layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_telephone_interpreting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in every case, so a layout lacking any of the forty views fails
    // here at inflation, not on first use of that field.
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneInterpretingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup skips the constructor call and reaches the throw with id holding the
    // failing id; e.g. if ivCamera is absent, the lookups for iv_close onward never run and the
    // message names ivCamera.
    missingId: {
      // Lookups follow the field order, so when several ids are missing, only the first in this
      // order is reported.
      id = R.id.captureEdit;
      CaptureEditView captureEdit = ViewBindings.findChildViewById(rootView, id);
      if (captureEdit == null) {
        break missingId;
      }

      id = R.id.constraintEdit;
      Layer constraintEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintEdit == null) {
        break missingId;
      }

      id = R.id.constraint_tips;
      Layer constraintTips = ViewBindings.findChildViewById(rootView, id);
      if (constraintTips == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      // iv_back is the same id constant the teleconference record binding looks up; each lookup is
      // scoped to this rootView, so sharing an id across layouts causes no clash.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomTag;
      ImageView ivBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTag == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFloatTag;
      ImageView ivFloatTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatTag == null) {
        break missingId;
      }

      id = R.id.ivHeadsetTag;
      ImageView ivHeadsetTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadsetTag == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivOpenTranslate;
      ShapeableImageView ivOpenTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTranslate == null) {
        break missingId;
      }

      id = R.id.ivRevoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivStartImg;
      ShapeableImageView ivStartImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStartImg == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layerEdit;
      ConstraintLayout layerEdit = ViewBindings.findChildViewById(rootView, id);
      if (layerEdit == null) {
        break missingId;
      }

      id = R.id.layerEditView;
      View layerEditView = ViewBindings.findChildViewById(rootView, id);
      if (layerEditView == null) {
        break missingId;
      }

      // The buttons are checked around radioGroup only because of field order; each is found
      // wherever it sits under the root.
      id = R.id.radioBlack;
      RadioButton radioBlack = ViewBindings.findChildViewById(rootView, id);
      if (radioBlack == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOrange;
      RadioButton radioOrange = ViewBindings.findChildViewById(rootView, id);
      if (radioOrange == null) {
        break missingId;
      }

      id = R.id.radioRed;
      RadioButton radioRed = ViewBindings.findChildViewById(rootView, id);
      if (radioRed == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.speakViewCir;
      SpeakView speakViewCir = ViewBindings.findChildViewById(rootView, id);
      if (speakViewCir == null) {
        break missingId;
      }

      id = R.id.translateSource;
      TextView translateSource = ViewBindings.findChildViewById(rootView, id);
      if (translateSource == null) {
        break missingId;
      }

      id = R.id.translateTag;
      TextView translateTag = ViewBindings.findChildViewById(rootView, id);
      if (translateTag == null) {
        break missingId;
      }

      id = R.id.tv_asrFrom;
      TextView tvAsrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrFrom == null) {
        break missingId;
      }

      id = R.id.tvLiveNumber;
      TextView tvLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_network_tips;
      TextView tvNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_live_num;
      TextView tvTitleLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveNum == null) {
        break missingId;
      }

      id = R.id.viewBgTips;
      View viewBgTips = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTips == null) {
        break missingId;
      }

      id = R.id.viewBottomView;
      View viewBottomView = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomView == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTelephoneInterpretingBinding((ConstraintLayout) rootView, captureEdit,
          constraintEdit, constraintTips, elapsedTime, imgShow, ivBack, ivBottomTag, ivCamera,
          ivClose, ivComment, ivEdit, ivFloatTag, ivHeadsetTag, ivLabel, ivOpenTranslate, ivRevoke,
          ivSave, ivScreen, ivSettings, ivStartImg, ivTips, layerEdit, layerEditView, radioBlack,
          radioGroup, radioOrange, radioRed, rcv, speakViewCir, translateSource, translateTag,
          tvAsrFrom, tvLiveNumber, tvLiveStatus, tvNetworkTips, tvTitle, tvTitleLiveNum,
          viewBgTips, viewBottomView, viewEdit);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks, e.g. ending in id/ivCamera in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though no null was dereferenced,
    // so only the message prefix tells this case apart from other NullPointerExceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
