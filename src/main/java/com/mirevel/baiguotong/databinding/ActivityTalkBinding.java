/*
 * Binds the activity_talk layout's children to final fields: three SpeakView instances, three
 * ShapeableImageView and three ImageView icons, two NestedScrollView panes, six TextViews and a
 * plain View. inflate creates the tree and routes its root through bind, which resolves the
 * eighteen child ids in the order the fields are declared. The first id whose lookup returns null
 * ends binding with a NullPointerException, so later ids are never checked. Because of this, a
 * returned binding never has a null field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.SpeakView;

public final class ActivityTalkBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; the public main field refers to this same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeakView SpeakViewCir;

  @NonNull
  public final SpeakView endSpeakViewCir;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ShapeableImageView ivLeftStart;

  @NonNull
  public final ShapeableImageView ivRightStart;

  @NonNull
  public final ShapeableImageView ivStart;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final SpeakView leftSpeakViewCir;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nest1;

  @NonNull
  public final NestedScrollView nest2;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so every instance passes through bind's checks first and no field can be null.
   */
  private ActivityTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeakView SpeakViewCir, @NonNull SpeakView endSpeakViewCir,
      @NonNull ImageView ivBack, @NonNull ImageView ivFrom,
      @NonNull ShapeableImageView ivLeftStart, @NonNull ShapeableImageView ivRightStart,
      @NonNull ShapeableImageView ivStart, @NonNull ImageView ivTo,
      @NonNull SpeakView leftSpeakViewCir, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nest1, @NonNull NestedScrollView nest2, @NonNull TextView tvBottom,
      @NonNull TextView tvCenter, @NonNull TextView tvFrom, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull TextView tvTop, @NonNull View vLine) {
    this.rootView = rootView;
    this.SpeakViewCir = SpeakViewCir;
    this.endSpeakViewCir = endSpeakViewCir;
    this.ivBack = ivBack;
    this.ivFrom = ivFrom;
    this.ivLeftStart = ivLeftStart;
    this.ivRightStart = ivRightStart;
    this.ivStart = ivStart;
    this.ivTo = ivTo;
    this.leftSpeakViewCir = leftSpeakViewCir;
    this.main = main;
    this.nest1 = nest1;
    this.nest2 = nest2;
    this.tvBottom = tvBottom;
    this.tvCenter = tvCenter;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvTop = tvTop;
    this.vLine = vLine;
  }

  /**
   * Returns ConstraintLayout rather than ViewBinding's View type, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: parent still provides layout parameters, and addView below
    // attaches only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the end of this labeled block, and id keeps whichever
    // id was being searched at that moment.
    missingId: {
      id = R.id.SpeakViewCir;
      SpeakView SpeakViewCir = ViewBindings.findChildViewById(rootView, id);
      if (SpeakViewCir == null) {
        break missingId;
      }

      id = R.id.endSpeakViewCir;
      SpeakView endSpeakViewCir = ViewBindings.findChildViewById(rootView, id);
      if (endSpeakViewCir == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFrom;
      ImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_left_start;
      ShapeableImageView ivLeftStart = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStart == null) {
        break missingId;
      }

      id = R.id.iv_right_start;
      ShapeableImageView ivRightStart = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStart == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ShapeableImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTo;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.leftSpeakViewCir;
      SpeakView leftSpeakViewCir = ViewBindings.findChildViewById(rootView, id);
      if (leftSpeakViewCir == null) {
        break missingId;
      }

      // main is the root view itself, so it needs no lookup; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nest1;
      NestedScrollView nest1 = ViewBindings.findChildViewById(rootView, id);
      if (nest1 == null) {
        break missingId;
      }

      id = R.id.nest2;
      NestedScrollView nest2 = ViewBindings.findChildViewById(rootView, id);
      if (nest2 == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several arguments share a
      // type, so a swapped pair would still compile but bind the wrong view.
      return new ActivityTalkBinding((ConstraintLayout) rootView, SpeakViewCir, endSpeakViewCir,
          ivBack, ivFrom, ivLeftStart, ivRightStart, ivStart, ivTo, leftSpeakViewCir, main, nest1,
          nest2, tvBottom, tvCenter, tvFrom, tvTitle, tvTo, tvTop, vLine);
    }
    // Example: with nest1 absent, the break happens while id equals R.id.nest1, so nest2 through
    // vLine are never searched and getResourceName yields nest1's qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
