/*
 * Binds the views of the fragment_hard_piece layout to typed fields, so callers can reach its
 * twenty-three named views without their own lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required id in a fixed order and builds an instance only
 * once every lookup succeeds, so any object of this class holds non-null references to all of its
 * views. Nothing is looked up again after construction, and each final field keeps the view found
 * at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;

/**
 * 硬件配件fragment
 */
public final class FragmentHardPieceBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, reachable only through getRoot; typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGlasses;

  @NonNull
  public final ConstraintLayout clHeadset;

  @NonNull
  public final ConstraintLayout clXkwl;

  @NonNull
  public final ImageView hardMessage;

  @NonNull
  public final ImageView hardSettings;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast; viewBg
   * below is the same.
   */
  @NonNull
  public final View ivBg;

  /**
   * Although the name starts with iv, this field holds a BLConstraintLayout container, not an
   * ImageView; ivHeadset and ivXkwl are the same kind of container.
   */
  @NonNull
  public final BLConstraintLayout ivGlasses;

  @NonNull
  public final ImageView ivGlassesIcon;

  @NonNull
  public final BLConstraintLayout ivHeadset;

  @NonNull
  public final ImageView ivHeadsetIcon;

  @NonNull
  public final ImageView ivItour22Icon;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final BLConstraintLayout ivXkwl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBluetoothFunction;

  @NonNull
  public final TextView tvGlasses;

  @NonNull
  public final TextView tvHeadset;

  @NonNull
  public final TextView tvItour22Icon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build an instance; it only stores references that bind has
   * already checked for null.
   */
  private FragmentHardPieceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGlasses, @NonNull ConstraintLayout clHeadset,
      @NonNull ConstraintLayout clXkwl, @NonNull ImageView hardMessage,
      @NonNull ImageView hardSettings, @NonNull View ivBg, @NonNull BLConstraintLayout ivGlasses,
      @NonNull ImageView ivGlassesIcon, @NonNull BLConstraintLayout ivHeadset,
      @NonNull ImageView ivHeadsetIcon, @NonNull ImageView ivItour22Icon,
      @NonNull ImageView ivMessage, @NonNull ImageView ivOpen, @NonNull BLConstraintLayout ivXkwl,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcv, @NonNull TextView tvAdd,
      @NonNull TextView tvBluetoothFunction, @NonNull TextView tvGlasses,
      @NonNull TextView tvHeadset, @NonNull TextView tvItour22Icon, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clGlasses = clGlasses;
    this.clHeadset = clHeadset;
    this.clXkwl = clXkwl;
    this.hardMessage = hardMessage;
    this.hardSettings = hardSettings;
    this.ivBg = ivBg;
    this.ivGlasses = ivGlasses;
    this.ivGlassesIcon = ivGlassesIcon;
    this.ivHeadset = ivHeadset;
    this.ivHeadsetIcon = ivHeadsetIcon;
    this.ivItour22Icon = ivItour22Icon;
    this.ivMessage = ivMessage;
    this.ivOpen = ivOpen;
    this.ivXkwl = ivXkwl;
    this.progressBar = progressBar;
    this.rcv = rcv;
    this.tvAdd = tvAdd;
    this.tvBluetoothFunction = tvBluetoothFunction;
    this.tvGlasses = tvGlasses;
    this.tvHeadset = tvHeadset;
    this.tvItour22Icon = tvItour22Icon;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * Returns the exact view given to bind, which for either inflate overload is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a
   * container itself.
   */
  @NonNull
  public static FragmentHardPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned View is the layout root
    // itself and not parent; parent still supplies layout params, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_hard_piece, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the root goes through bind, which throws if any required
    // view is absent.
    return bind(root);
  }

  @NonNull
  public static FragmentHardPieceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id that failed,
    // which the error message below uses.
    int id;
    // Each break jumps past the return to the error path, so reaching the constructor call means
    // every lookup returned non-null. The label shares its name with the String local below, which
    // Java allows because labels have their own namespace.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first in this
      // order is named; for example, with cl_glasses and tv_title both gone, the message names
      // cl_glasses.
      id = R.id.cl_glasses;
      ConstraintLayout clGlasses = ViewBindings.findChildViewById(rootView, id);
      if (clGlasses == null) {
        break missingId;
      }

      id = R.id.cl_headset;
      ConstraintLayout clHeadset = ViewBindings.findChildViewById(rootView, id);
      if (clHeadset == null) {
        break missingId;
      }

      id = R.id.cl_xkwl;
      ConstraintLayout clXkwl = ViewBindings.findChildViewById(rootView, id);
      if (clXkwl == null) {
        break missingId;
      }

      id = R.id.hard_message;
      ImageView hardMessage = ViewBindings.findChildViewById(rootView, id);
      if (hardMessage == null) {
        break missingId;
      }

      id = R.id.hard_settings;
      ImageView hardSettings = ViewBindings.findChildViewById(rootView, id);
      if (hardSettings == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_glasses;
      // findChildViewById is generic, and the result is cast to the variable's type at this
      // assignment. If the view with this id is not a BLConstraintLayout, it fails with a
      // ClassCastException, not the missing-view error.
      BLConstraintLayout ivGlasses = ViewBindings.findChildViewById(rootView, id);
      if (ivGlasses == null) {
        break missingId;
      }

      id = R.id.iv_glasses_icon;
      ImageView ivGlassesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGlassesIcon == null) {
        break missingId;
      }

      id = R.id.iv_headset;
      BLConstraintLayout ivHeadset = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadset == null) {
        break missingId;
      }

      id = R.id.iv_headset_icon;
      ImageView ivHeadsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadsetIcon == null) {
        break missingId;
      }

      id = R.id.iv_itour22_icon;
      ImageView ivItour22Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivItour22Icon == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_xkwl;
      BLConstraintLayout ivXkwl = ViewBindings.findChildViewById(rootView, id);
      if (ivXkwl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_function;
      TextView tvBluetoothFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothFunction == null) {
        break missingId;
      }

      id = R.id.tv_glasses;
      TextView tvGlasses = ViewBindings.findChildViewById(rootView, id);
      if (tvGlasses == null) {
        break missingId;
      }

      id = R.id.tv_headset;
      TextView tvHeadset = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadset == null) {
        break missingId;
      }

      id = R.id.tv_itour22_icon;
      TextView tvItour22Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvItour22Icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type throws
      // ClassCastException even after all child lookups succeed.
      return new FragmentHardPieceBinding((ConstraintLayout) rootView, clGlasses, clHeadset, clXkwl,
          hardMessage, hardSettings, ivBg, ivGlasses, ivGlassesIcon, ivHeadset, ivHeadsetIcon,
          ivItour22Icon, ivMessage, ivOpen, ivXkwl, progressBar, rcv, tvAdd, tvBluetoothFunction,
          tvGlasses, tvHeadset, tvItour22Icon, tvTitle, viewBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, and the exception message carries the resource name of
    // the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
