/*
 * Finds each view of the activity_translate layout once by resource ID and keeps it in a final
 * field, so callers reach views through fields instead of repeated lookups. Control runs one way:
 * either inflate overload inflates the layout and passes its root to bind. bind resolves the
 * required IDs in a fixed order and, only when every one is found, hands them to the private
 * constructor. The first missing ID stops the lookup and raises a NullPointerException that names
 * it. An instance holds nothing but these view references and never changes them.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.DragView;
import com.mirevel.baiguotong.modules.customview.ResultView;

import me.littlecheesecake.croplayout.EditPhotoView;

/**
 * Meets the ViewBinding contract: getRoot returns the RelativeLayout that every other field was
 * searched under.
 */
public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object as mainRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnTranslate;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted and the implicit cast in
   * bind cannot fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final DragView dragViewLeft;

  @NonNull
  public final DragView dragViewRight;

  @NonNull
  public final EditPhotoView imageView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout lvBottom;

  @NonNull
  public final LinearLayout lvBottomLeft;

  @NonNull
  public final LinearLayout lvBottomRight;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewLeft;

  @NonNull
  public final RecyclerView mRecyclerViewRight;

  @NonNull
  public final ResultView mResultView;

  /**
   * Not looked up by a child ID: bind casts the root view itself into this field, so it and
   * rootView refer to one object.
   */
  @NonNull
  public final RelativeLayout mainRootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final View space;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvShowPic;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so instances come only from bind, which has already shown every argument to be
   * non-null; the references are stored without further checks.
   */
  private ActivityTranslateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnModify, @NonNull Button btnReplay, @NonNull Button btnTranslate,
      @NonNull View divider, @NonNull DragView dragView, @NonNull DragView dragViewLeft,
      @NonNull DragView dragViewRight, @NonNull EditPhotoView imageView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSwitch, @NonNull ImageView ivClear, @NonNull LinearLayout llClear,
      @NonNull LinearLayout lvBottom, @NonNull LinearLayout lvBottomLeft,
      @NonNull LinearLayout lvBottomRight, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mRecyclerViewLeft, @NonNull RecyclerView mRecyclerViewRight,
      @NonNull ResultView mResultView, @NonNull RelativeLayout mainRootView,
      @NonNull RelativeLayout rlBottom, @NonNull View space, @NonNull View space2,
      @NonNull View space3, @NonNull TextView tvFrom, @NonNull TextView tvShowPic,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnModify = btnModify;
    this.btnReplay = btnReplay;
    this.btnTranslate = btnTranslate;
    this.divider = divider;
    this.dragView = dragView;
    this.dragViewLeft = dragViewLeft;
    this.dragViewRight = dragViewRight;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.imgSwitch = imgSwitch;
    this.ivClear = ivClear;
    this.llClear = llClear;
    this.lvBottom = lvBottom;
    this.lvBottomLeft = lvBottomLeft;
    this.lvBottomRight = lvBottomRight;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewLeft = mRecyclerViewLeft;
    this.mRecyclerViewRight = mRecyclerViewRight;
    this.mResultView = mResultView;
    this.mainRootView = mainRootView;
    this.rlBottom = rlBottom;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.tvFrom = tvFrom;
    this.tvShowPic = tvShowPic;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are created for the root, so layout_ attributes on the root
    // element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself rather than the parent; a
    // non-null parent only supplies LayoutParams. Attaching by hand below means bind receives the
    // same root in both cases.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a parent must be given in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the code after the block reports.
    int id;
    // Labeled block: every break jumps past the return to the throw below, so the first absent
    // view in this order ends the lookup. Example: if btn_details is present but btn_modify is
    // not, id equals R.id.btn_modify at the break.
    missingId: {
      id = R.id.btn_details;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. Its generic result is cast to Button on assignment, so a view of another class with
      // this ID fails with ClassCastException instead of reaching the break.
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragView;
      DragView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.dragViewLeft;
      DragView dragViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (dragViewLeft == null) {
        break missingId;
      }

      id = R.id.dragViewRight;
      DragView dragViewRight = ViewBindings.findChildViewById(rootView, id);
      if (dragViewRight == null) {
        break missingId;
      }

      id = R.id.imageView;
      EditPhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.lv_bottom;
      LinearLayout lvBottom = ViewBindings.findChildViewById(rootView, id);
      if (lvBottom == null) {
        break missingId;
      }

      id = R.id.lv_bottomLeft;
      LinearLayout lvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (lvBottomLeft == null) {
        break missingId;
      }

      id = R.id.lv_bottomRight;
      LinearLayout lvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (lvBottomRight == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewLeft;
      RecyclerView mRecyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewRight;
      RecyclerView mRecyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewRight == null) {
        break missingId;
      }

      id = R.id.mResultView;
      ResultView mResultView = ViewBindings.findChildViewById(rootView, id);
      if (mResultView == null) {
        break missingId;
      }

      // The cast runs after the first twenty lookups, so a root that is not a RelativeLayout shows
      // up as ClassCastException only once all of those views were found.
      RelativeLayout mainRootView = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_show_pic;
      TextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPic == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the second cast of rootView yields
      // the same object already held in mainRootView.
      return new ActivityTranslateBinding((RelativeLayout) rootView, btnDetails, btnModify,
          btnReplay, btnTranslate, divider, dragView, dragViewLeft, dragViewRight, imageView,
          imgBack, imgSwitch, ivClear, llClear, lvBottom, lvBottomLeft, lvBottomRight, mRecyclerView,
          mRecyclerViewLeft, mRecyclerViewRight, mResultView, mainRootView, rlBottom, space, space2,
          space3, tvFrom, tvShowPic, tvTo);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_modify produces a
    // message ending in id/btn_modify; it throws Resources.NotFoundException if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and inflate declare nothing; a binding with some views missing is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
