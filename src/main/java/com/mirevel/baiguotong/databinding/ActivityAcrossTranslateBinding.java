/*
 * Gives typed access to the views of the activity_across_translate layout, so callers need no
 * repeated id lookups. An instance comes only from inflate or bind. inflate builds the tree from
 * the layout resource, optionally adds it to a parent, then hands it to bind. bind searches the
 * tree for forty required ids and throws, naming the first one it cannot find; otherwise it passes
 * every found view to the private constructor. Each field is final and set once, so a binding
 * keeps pointing at the tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.CaptureEditView;
import com.mirevel.baiguotong.common_utils.views.SpeakView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The class is final
 * and its constructor private, which leaves the static inflate and bind methods as the only ways
 * to get an instance.
 */
public final class ActivityAcrossTranslateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given view to ConstraintLayout before
   * storing it, so a layout whose top element has another type fails with ClassCastException
   * rather than producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here it is never null, because bind refuses to build the binding if
   * any lookup returns null.
   */
  @NonNull
  public final CaptureEditView captureEdit;

  /**
   * A ConstraintLayout Layer helper, which acts on the views it references rather than holding
   * children of its own.
   */
  @NonNull
  public final Layer constraintEdit;

  @NonNull
  public final Layer constraintTips;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView imgShow;

  /**
   * Typed as AppCompatImageView, as is ivClose, unlike the plain ImageView fields, so AppCompat
   * methods can be called without a cast.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBottomTag;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivClose;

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
   * ShapeableImageView is the Material image view that supports shape appearance, so it can be
   * clipped to shapes.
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

  /**
   * A second ConstraintLayout nested below the root, separate from rootView and returned by
   * nothing but this field.
   */
  @NonNull
  public final ConstraintLayout layerEdit;

  @NonNull
  public final View layerEditView;

  @NonNull
  public final RadioButton radioBlack;

  /**
   * The group and the three radio buttons are bound as separate fields, so the checked state can
   * be read from the group or from each button.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOrange;

  @NonNull
  public final RadioButton radioRed;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final View shadowMask;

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

  /**
   * Called only from bind after every lookup succeeds. Each parameter maps to the field of the
   * same name, so adding a view means changing the field list, this signature and the call in bind
   * together.
   */
  private ActivityAcrossTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureEditView captureEdit, @NonNull Layer constraintEdit,
      @NonNull Layer constraintTips, @NonNull TextView elapsedTime, @NonNull ImageView imgShow,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBottomTag,
      @NonNull ImageView ivCamera, @NonNull AppCompatImageView ivClose, @NonNull ImageView ivComment,
      @NonNull ImageView ivEdit, @NonNull ImageView ivFloatTag, @NonNull ImageView ivHeadsetTag,
      @NonNull ImageView ivLabel, @NonNull ShapeableImageView ivOpenTranslate,
      @NonNull ImageView ivRevoke, @NonNull ImageView ivSave, @NonNull ImageView ivScreen,
      @NonNull ImageView ivSettings, @NonNull ShapeableImageView ivStartImg,
      @NonNull ConstraintLayout layerEdit, @NonNull View layerEditView,
      @NonNull RadioButton radioBlack, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOrange, @NonNull RadioButton radioRed, @NonNull RecyclerView rcv,
      @NonNull View shadowMask, @NonNull SpeakView speakViewCir, @NonNull TextView translateSource,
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
    this.layerEdit = layerEdit;
    this.layerEditView = layerEditView;
    this.radioBlack = radioBlack;
    this.radioGroup = radioGroup;
    this.radioOrange = radioOrange;
    this.radioRed = radioRed;
    this.rcv = rcv;
    this.shadowMask = shadowMask;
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

  /**
   * Returns the view bind was given, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not resolved
   * against any container and the caller must attach the view itself.
   */
  @NonNull
  public static ActivityAcrossTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called without a null check.
   */
  @NonNull
  public static ActivityAcrossTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment is wanted. That way inflate returns
    // the layout's own root rather than the parent, and parent only supplies layout params; the
    // explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_across_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id lookups run only after any attach, so a layout missing an id throws here after the
    // view may already be in parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere. rootView must be a ConstraintLayout
   * and must hold every id below among its descendants, since findChildViewById searches
   * rootView's children and not rootView itself.
   */
  @NonNull
  public static ActivityAcrossTranslateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.captureEdit;
      // findChildViewById casts the result to the variable's type, so a view with this id but an
      // unrelated class fails with ClassCastException instead of being reported as missing.
      CaptureEditView captureEdit = ViewBindings.findChildViewById(rootView, id);
      if (captureEdit == null) {
        break missingId;
      }

      id = R.id.constraintEdit;
      Layer constraintEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintEdit == null) {
        break missingId;
      }

      // Field names are camel-cased from the XML ids, so the layout's constraint_tips becomes
      // constraintTips; when editing the layout, search for the id, not the field name.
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layerEdit;
      // Found beneath rootView, so it is never the root itself even though it has the same type.
      ConstraintLayout layerEdit = ViewBindings.findChildViewById(rootView, id);
      if (layerEdit == null) {
        break missingId;
      }

      id = R.id.layerEditView;
      View layerEditView = ViewBindings.findChildViewById(rootView, id);
      if (layerEditView == null) {
        break missingId;
      }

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

      id = R.id.shadow_mask;
      View shadowMask = ViewBindings.findChildViewById(rootView, id);
      if (shadowMask == null) {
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

      // For example, if the layout lacks tv_title, the lookups up to tv_network_tips succeed. id
      // is then set to R.id.tv_title, the lookup returns null, and the exception message ends with
      // that id's full resource name.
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

      // Lookups run in field order, which only matters for which id gets reported. If both
      // iv_close and viewEdit are missing, only iv_close appears in the message because it is
      // checked first.
      id = R.id.viewEdit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeed; the cast of rootView is the last check, so a
      // root of another type fails here after all the searches.
      return new ActivityAcrossTranslateBinding((ConstraintLayout) rootView, captureEdit,
          constraintEdit, constraintTips, elapsedTime, imgShow, ivBack, ivBottomTag, ivCamera,
          ivClose, ivComment, ivEdit, ivFloatTag, ivHeadsetTag, ivLabel, ivOpenTranslate, ivRevoke,
          ivSave, ivScreen, ivSettings, ivStartImg, layerEdit, layerEditView, radioBlack,
          radioGroup, radioOrange, radioRed, rcv, shadowMask, speakViewCir, translateSource,
          translateTag, tvAsrFrom, tvLiveNumber, tvLiveStatus, tvNetworkTips, tvTitle,
          tvTitleLiveNum, viewBgTips, viewBottomView, viewEdit);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact missing
    // id, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract that both bind and inflate
    // declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
