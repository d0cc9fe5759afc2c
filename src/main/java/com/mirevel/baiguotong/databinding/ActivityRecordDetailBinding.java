/*
 * Binds the record detail screen's layout, R.layout.activity_record_detail, whose ConstraintLayout
 * root holds twenty required children. Among them are a CaptureEditView, two Layers, three
 * RadioButtons with their RadioGroup, a RecyclerView, a SeekBar and an included sub-layout.
 * inflate builds the tree and calls bind, which resolves each ID in a fixed order and stops at the
 * first one absent. The included view topTitle is not stored raw: bind passes it to
 * LayoutRecordDetailTopBinding.bind and keeps the nested binding, so callers get that binding
 * object rather than a View. Every field is final and set once by the private constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.CaptureEditView;

public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CaptureEditView comes from the app's common_utils views package. bind requires it like the
   * platform widgets and fails with the same exception if the layout lacks captureEdit.
   */
  @NonNull
  public final CaptureEditView captureEdit;

  @NonNull
  public final Layer constraintEdit;

  /**
   * Typed as AppCompatImageButton here, unlike the ImageButton found under the same ID in the
   * ardetail screen. The layout's element must therefore be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ibPlay;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSpeedPlay;

  @NonNull
  public final Layer layerBottom;

  /**
   * radioBlack, radioOrange and radioRed are each looked up from the root, not through radioGroup,
   * so each needs its own ID reachable from the root.
   */
  @NonNull
  public final RadioButton radioBlack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOrange;

  @NonNull
  public final RadioButton radioRed;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SeekBar seek;

  /**
   * Holds a nested binding, not a View; its type is the included layout's own binding class.
   */
  @NonNull
  public final LayoutRecordDetailTopBinding topTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeedNumber;

  @NonNull
  public final View viewEdit;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no argument here can be
   * null.
   */
  private ActivityRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureEditView captureEdit, @NonNull Layer constraintEdit,
      @NonNull AppCompatImageButton ibPlay, @NonNull ImageView imgShow, @NonNull ImageView ivEdit,
      @NonNull ImageView ivRevoke, @NonNull ImageView ivSave, @NonNull ImageView ivSpeedPlay,
      @NonNull Layer layerBottom, @NonNull RadioButton radioBlack, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOrange, @NonNull RadioButton radioRed, @NonNull RecyclerView rcv,
      @NonNull SeekBar seek, @NonNull LayoutRecordDetailTopBinding topTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvProgress, @NonNull TextView tvSpeedNumber,
      @NonNull View viewEdit) {
    this.rootView = rootView;
    this.captureEdit = captureEdit;
    this.constraintEdit = constraintEdit;
    this.ibPlay = ibPlay;
    this.imgShow = imgShow;
    this.ivEdit = ivEdit;
    this.ivRevoke = ivRevoke;
    this.ivSave = ivSave;
    this.ivSpeedPlay = ivSpeedPlay;
    this.layerBottom = layerBottom;
    this.radioBlack = radioBlack;
    this.radioGroup = radioGroup;
    this.radioOrange = radioOrange;
    this.radioRed = radioRed;
    this.rcv = rcv;
    this.seek = seek;
    this.topTitle = topTitle;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSpeedNumber = tvSpeedNumber;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only, and attachToRoot false keeps the return value at
    // the layout root. A true attachToParent with a null parent throws NullPointerException on the
    // add.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing ID is reported.
    int id;
    // With twenty lookups, a failure partway leaves the later ones unchecked. For example, if
    // ivSave is missing, the six views before it are found, id holds R.id.ivSave, and the
    // exception names ivSave even if viewEdit is also absent.
    missingId: {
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

      id = R.id.ib_play;
      AppCompatImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.ivSpeedPlay;
      ImageView ivSpeedPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedPlay == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      Layer layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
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

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Fetched as a plain View, since the typed result wanted here is the nested binding built on
      // the next line.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates as is, without passing through the
      // missing-ID message below, and id still holds R.id.topTitle at that point.
      LayoutRecordDetailTopBinding binding_topTitle = LayoutRecordDetailTopBinding.bind(topTitle);

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSpeedNumber;
      TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // binding_topTitle, not the raw topTitle view, goes into the constructor. The cast to
      // ConstraintLayout fails with ClassCastException if the layout root is another type.
      return new ActivityRecordDetailBinding((ConstraintLayout) rootView, captureEdit,
          constraintEdit, ibPlay, imgShow, ivEdit, ivRevoke, ivSave, ivSpeedPlay, layerBottom,
          radioBlack, radioGroup, radioOrange, radioRed, rcv, seek, binding_topTitle, tvDuration,
          tvProgress, tvSpeedNumber, viewEdit);
    }
    // Reached only by a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
