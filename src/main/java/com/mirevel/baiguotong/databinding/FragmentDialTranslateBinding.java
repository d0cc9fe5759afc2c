/*
 * Holds direct references to the views of the dial-translate fragment layout, whose root is a
 * DrawerLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up each required child by id in a
 * fixed order and only then calls the private constructor. Every view field is final and set once,
 * so a rebuilt view tree needs a new binding. Any absent child makes bind throw rather than return
 * a partly filled binding.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

public final class FragmentDialTranslateBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout cslMain;

  @NonNull
  public final LastInputEditText editSend;

  @NonNull
  public final Chronometer elapsedTime;

  @NonNull
  public final ImageView imgCallQuality;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPhrase;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final Layer layerAnimation;

  @NonNull
  public final Layer layerInput;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final SpeakButton mSpeakBtn;

  /**
   * Held as the stub itself; once a ViewStub is inflated it replaces itself in its parent, so this
   * reference then no longer sits in the displayed tree.
   */
  @NonNull
  public final ViewStub menuNor;

  @NonNull
  public final ViewStub menuPress;

  @NonNull
  public final DrawerLayout sideMenu;

  @NonNull
  public final RelativeLayout sideMenuContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvPoor;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final LastInputEditText tvTranslateText;

  /**
   * Private, so instances only come out of bind, after every reference has been checked to be
   * non-null.
   */
  private FragmentDialTranslateBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout cslMain, @NonNull LastInputEditText editSend,
      @NonNull Chronometer elapsedTime, @NonNull ImageView imgCallQuality,
      @NonNull ImageView imgCancel, @NonNull ImageView imgDelete, @NonNull ImageView imgPhrase,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgSend, @NonNull ImageView imgSwitch,
      @NonNull Layer layerAnimation, @NonNull Layer layerInput, @NonNull RecyclerView mRcv,
      @NonNull SpeakButton mSpeakBtn, @NonNull ViewStub menuNor, @NonNull ViewStub menuPress,
      @NonNull DrawerLayout sideMenu, @NonNull RelativeLayout sideMenuContent,
      @NonNull TextView tvFrom, @NonNull TextView tvMe, @NonNull TextView tvPoor,
      @NonNull TextView tvSpeak, @NonNull TextView tvTo, @NonNull LastInputEditText tvTranslateText) {
    this.rootView = rootView;
    this.cslMain = cslMain;
    this.editSend = editSend;
    this.elapsedTime = elapsedTime;
    this.imgCallQuality = imgCallQuality;
    this.imgCancel = imgCancel;
    this.imgDelete = imgDelete;
    this.imgPhrase = imgPhrase;
    this.imgRefresh = imgRefresh;
    this.imgSend = imgSend;
    this.imgSwitch = imgSwitch;
    this.layerAnimation = layerAnimation;
    this.layerInput = layerInput;
    this.mRcv = mRcv;
    this.mSpeakBtn = mSpeakBtn;
    this.menuNor = menuNor;
    this.menuPress = menuPress;
    this.sideMenu = sideMenu;
    this.sideMenuContent = sideMenuContent;
    this.tvFrom = tvFrom;
    this.tvMe = tvMe;
    this.tvPoor = tvPoor;
    this.tvSpeak = tvSpeak;
    this.tvTo = tvTo;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is requested, so the parent still supplies
    // layout params but the returned view is the inflated root rather than the parent; the attach
    // is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_dial_translate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialTranslateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Lookups run in field order, and each one overwrites id before searching, so after a break
      // id holds the first missing view. For example, if csl_main is found but edit_send is not,
      // bind stops there and the exception names edit_send.
      id = R.id.csl_main;
      ConstraintLayout cslMain = ViewBindings.findChildViewById(rootView, id);
      if (cslMain == null) {
        break missingId;
      }

      id = R.id.edit_send;
      LastInputEditText editSend = ViewBindings.findChildViewById(rootView, id);
      if (editSend == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      Chronometer elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.img_call_quality;
      ImageView imgCallQuality = ViewBindings.findChildViewById(rootView, id);
      if (imgCallQuality == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_phrase;
      ImageView imgPhrase = ViewBindings.findChildViewById(rootView, id);
      if (imgPhrase == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.layer_animation;
      Layer layerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layerAnimation == null) {
        break missingId;
      }

      id = R.id.layer_input;
      Layer layerInput = ViewBindings.findChildViewById(rootView, id);
      if (layerInput == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.mSpeakBtn;
      SpeakButton mSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSpeakBtn == null) {
        break missingId;
      }

      id = R.id.menu_nor;
      ViewStub menuNor = ViewBindings.findChildViewById(rootView, id);
      if (menuNor == null) {
        break missingId;
      }

      id = R.id.menu_press;
      ViewStub menuPress = ViewBindings.findChildViewById(rootView, id);
      if (menuPress == null) {
        break missingId;
      }

      // This step does no lookup, because the drawer field is the root itself. It can only fail on
      // the cast, which throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout sideMenu = (DrawerLayout) rootView;

      id = R.id.side_menu_content;
      RelativeLayout sideMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_poor;
      TextView tvPoor = ViewBindings.findChildViewById(rootView, id);
      if (tvPoor == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      LastInputEditText tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // Reached only when all twenty-three child lookups have succeeded, so every constructor
      // argument is non-null.
      return new FragmentDialTranslateBinding((DrawerLayout) rootView, cslMain, editSend,
          elapsedTime, imgCallQuality, imgCancel, imgDelete, imgPhrase, imgRefresh, imgSend,
          imgSwitch, layerAnimation, layerInput, mRcv, mSpeakBtn, menuNor, menuPress, sideMenu,
          sideMenuContent, tvFrom, tvMe, tvPoor, tvSpeak, tvTo, tvTranslateText);
    }
    // Turns the numeric id back into its full resource name (package, type and entry), so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view at bind time, instead of leaving a null field that would fail later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
