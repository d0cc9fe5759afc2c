/*
 * Binds the regular call menu layout. inflate creates the tree from R.layout.layout_call_menu_nor
 * and passes it to bind. bind checks five children in order and builds the binding through the
 * private constructor. The root itself doubles as cslMenu, so rootView and cslMenu hold one
 * object.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

/**
 * 常规通话菜单
 *
 */
public final class LayoutCallMenuNorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both. No separate child is looked
   * up for it.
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
   * Typed as the project's SpeakButton, so the img_translate view must be that class or a
   * subclass. Otherwise the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final SpeakButton imgTranslate;

  private LayoutCallMenuNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslMenu, @NonNull ImageView imgDial,
      @NonNull ImageView imgHandsFree, @NonNull ImageView imgHangup,
      @NonNull ImageView imgSilence, @NonNull SpeakButton imgTranslate) {
    this.rootView = rootView;
    this.cslMenu = cslMenu;
    this.imgDial = imgDial;
    this.imgHandsFree = imgHandsFree;
    this.imgHangup = imgHangup;
    this.imgSilence = imgSilence;
    this.imgTranslate = imgTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallMenuNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallMenuNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the next step so that bind always
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_call_menu_nor, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallMenuNorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException at once, before any missing-view error.
      ConstraintLayout cslMenu = (ConstraintLayout) rootView;

      id = R.id.img_dial;
      ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      // The id keeps the layout's mixed case, img_handsFree, so a rename in the layout must be
      // matched here.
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

      return new LayoutCallMenuNorBinding((ConstraintLayout) rootView, cslMenu, imgDial,
          imgHandsFree, imgHangup, imgSilence, imgTranslate);
    }
    // Reached only through a break, with id still naming the lookup that failed. For example, it
    // names img_silence when that is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
