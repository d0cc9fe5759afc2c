/*
 * Holds direct references to the twenty-two child views of the activity_history layout. They
 * include a CaptureEditView, a SeekBar, a RadioGroup with three RadioButtons, two RecyclerViews,
 * and a topTitle view wrapped in its own LayoutRecordDetailTopBinding. inflate builds the tree and
 * delegates to bind. bind checks each id in a fixed order, wraps topTitle in its nested binding as
 * soon as it is found, and passes everything to the private constructor. The first id that cannot
 * be found ends binding with a NullPointerException carrying that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.CaptureEditView;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public view field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureEditView captureEdit;

  @NonNull
  public final Layer constraintEdit;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AppCompatImageButton ivPlay;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSpeedPlay;

  @NonNull
  public final Layer layerBottom;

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
  public final RecyclerView rcv2;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Holds the nested binding built from the topTitle view, rather than the view itself.
   */
  @NonNull
  public final LayoutRecordDetailTopBinding topTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeedNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so a view of any type with the viewEdit id satisfies the lookup and no
   * cast can fail.
   */
  @NonNull
  public final View viewEdit;

  /**
   * Every argument is non-null by the time this private constructor runs, because bind breaks out
   * on the first null lookup.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureEditView captureEdit, @NonNull Layer constraintEdit,
      @NonNull ImageView imgShow, @NonNull ImageView ivEdit,
      @NonNull AppCompatImageButton ivPlay, @NonNull ImageView ivRevoke, @NonNull ImageView ivSave,
      @NonNull ImageView ivSpeedPlay, @NonNull Layer layerBottom, @NonNull RadioButton radioBlack,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOrange,
      @NonNull RadioButton radioRed, @NonNull RecyclerView rcv, @NonNull RecyclerView rcv2,
      @NonNull NestedScrollView scrollview, @NonNull SeekBar seekBar,
      @NonNull LayoutRecordDetailTopBinding topTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvSpeedNumber, @NonNull TextView tvTime, @NonNull View viewEdit) {
    this.rootView = rootView;
    this.captureEdit = captureEdit;
    this.constraintEdit = constraintEdit;
    this.imgShow = imgShow;
    this.ivEdit = ivEdit;
    this.ivPlay = ivPlay;
    this.ivRevoke = ivRevoke;
    this.ivSave = ivSave;
    this.ivSpeedPlay = ivSpeedPlay;
    this.layerBottom = layerBottom;
    this.radioBlack = radioBlack;
    this.radioGroup = radioGroup;
    this.radioOrange = radioOrange;
    this.radioRed = radioRed;
    this.rcv = rcv;
    this.rcv2 = rcv2;
    this.scrollview = scrollview;
    this.seekBar = seekBar;
    this.topTitle = topTitle;
    this.tvDuration = tvDuration;
    this.tvSpeedNumber = tvSpeedNumber;
    this.tvTime = tvTime;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // still returning the layout's own root for bind. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.captureEdit;
      // The found view must be a CaptureEditView, or the cast on the generic return throws
      // ClassCastException.
      CaptureEditView captureEdit = ViewBindings.findChildViewById(rootView, id);
      if (captureEdit == null) {
        break missingId;
      }

      id = R.id.constraintEdit;
      Layer constraintEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintEdit == null) {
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

      id = R.id.iv_play;
      // iv_play must be an AppCompatImageButton, not just an ImageView, for the implicit cast to
      // succeed.
      AppCompatImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      // The group and its three buttons are each looked up separately from the root, not through
      // the group.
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

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Looked up as a plain View because it only serves as input to the nested bind below.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Runs before the tv_duration through viewEdit lookups, so any exception from the nested
      // bind leaves this method at once and those later ids are never checked.
      LayoutRecordDetailTopBinding binding_topTitle = LayoutRecordDetailTopBinding.bind(topTitle);

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSpeedNumber;
      TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup in the chain; if only this one fails, every view before it was present.
      id = R.id.viewEdit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // All twenty-two references are checked at this point. binding_topTitle, not the raw
      // topTitle view, fills the topTitle field, and rootView must be a ConstraintLayout for the
      // cast.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, captureEdit, constraintEdit,
          imgShow, ivEdit, ivPlay, ivRevoke, ivSave, ivSpeedPlay, layerBottom, radioBlack,
          radioGroup, radioOrange, radioRed, rcv, rcv2, scrollview, seekBar, binding_topTitle,
          tvDuration, tvSpeedNumber, tvTime, viewEdit);
    }
    // Only a break lands here, so id is the last value assigned. If seekBar is found but topTitle
    // is not, the message names topTitle and the nested bind never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
