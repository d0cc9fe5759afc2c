/*
 * Binds the press-to-talk call menu layout. It holds the same five menu controls, under the same
 * ids, as the regular call menu, plus a tv_press text view. inflate builds the tree from
 * R.layout.layout_call_menu_press_to_talk and passes it to bind. bind verifies six children in
 * order, and the private constructor stores them. The root is kept twice, as rootView and as
 * cslMenu.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

/**
 * 按通话菜单
 *
 */
public final class LayoutCallMenuPressToTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a nested child.
   */
  @NonNull
  public final ConstraintLayout cslMenu;

  @NonNull
  public final ImageView imgDial;

  @NonNull
  public final ImageView imgHandsFree;

  @NonNull
  public final ImageView imgHangup;

  @NonNull
  public final ImageView imgSilence;

  /**
   * Must be a SpeakButton or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SpeakButton imgTranslate;

  /**
   * The one child this binding adds to the regular menu's set. bind checks it last, so it is
   * reported missing only when all five menu controls exist.
   */
  @NonNull
  public final TextView tvPress;

  private LayoutCallMenuPressToTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslMenu, @NonNull ImageView imgDial,
      @NonNull ImageView imgHandsFree, @NonNull ImageView imgHangup,
      @NonNull ImageView imgSilence, @NonNull SpeakButton imgTranslate,
      @NonNull TextView tvPress) {
    this.rootView = rootView;
    this.cslMenu = cslMenu;
    this.imgDial = imgDial;
    this.imgHandsFree = imgHandsFree;
    this.imgHangup = imgHangup;
    this.imgSilence = imgSilence;
    this.imgTranslate = imgTranslate;
    this.tvPress = tvPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallMenuPressToTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallMenuPressToTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root, not the parent, while still
    // taking layout params from parent.
    View root = inflater.inflate(R.layout.layout_call_menu_press_to_talk, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallMenuPressToTalkBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws before any child is searched.
      ConstraintLayout cslMenu = (ConstraintLayout) rootView;

      id = R.id.img_dial;
      ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      id = R.id.img_handsFree;
      ImageView imgHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (imgHandsFree == null) {
        break missingId;
      }

      id = R.id.img_hangup;
      ImageView imgHangup = ViewBindings.findChildViewById(rootView, id);
      if (imgHangup == null) {
        break missingId;
      }

      id = R.id.img_silence;
      ImageView imgSilence = ViewBindings.findChildViewById(rootView, id);
      if (imgSilence == null) {
        break missingId;
      }

      id = R.id.img_translate;
      SpeakButton imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      // A missing tv_press leaves id at R.id.tv_press, so the message ends with :id/tv_press.
      id = R.id.tv_press;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      return new LayoutCallMenuPressToTalkBinding((ConstraintLayout) rootView, cslMenu, imgDial,
          imgHandsFree, imgHangup, imgSilence, imgTranslate, tvPress);
    }
    // Converts the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
