package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityDialTranslateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot can return RelativeLayout and
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * call is stored as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View call;

  @NonNull
  public final ConstraintLayout clDial;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDial;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvDial;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Private so that only bind creates instances, after each argument has passed its null check.
   */
  private ActivityDialTranslateBinding(@NonNull RelativeLayout rootView, @NonNull View call,
      @NonNull ConstraintLayout clDial, @NonNull EditText editNum, @NonNull FrameLayout flMain,
      @NonNull ImageView imgDelete, @NonNull ImageView imgDial, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvDial, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.call = call;
    this.clDial = clDial;
    this.editNum = editNum;
    this.flMain = flMain;
    this.imgDelete = imgDelete;
    this.imgDial = imgDial;
    this.ivClose = ivClose;
    this.rcvDial = rcvDial;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and nothing is attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below when attachToParent is true, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dial_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Example: if call and cl_dial are found but edit_num is absent, id still holds
      // R.id.edit_num at the break, and the message names that id instead of a later one.
      id = R.id.call;
      View call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cl_dial;
      // clDial is itself a ConstraintLayout; the lookup still finds views nested inside it,
      // because the search covers the root's whole subtree.
      ConstraintLayout clDial = ViewBindings.findChildViewById(rootView, id);
      if (clDial == null) {
        break missingId;
      }

      id = R.id.edit_num;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_dial;
      ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_dial;
      RecyclerView rcvDial = ViewBindings.findChildViewById(rootView, id);
      if (rcvDial == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException even
      // after all nine children were found.
      return new ActivityDialTranslateBinding((RelativeLayout) rootView, call, clDial, editNum,
          flMain, imgDelete, imgDial, ivClose, rcvDial, tvCountryCode);
    }
    // Reached only through a break, so id always holds the lookup that failed; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
