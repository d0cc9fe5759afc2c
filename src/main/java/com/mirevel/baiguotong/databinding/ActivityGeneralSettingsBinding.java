/*
 * Wraps an inflated activity_general_settings layout root and twenty-three required child views,
 * eight declared as View and fifteen as TextView. inflate inflates the layout and passes the root
 * to bind. bind looks each child up by id in declaration order and stops at the first one not
 * found. It then throws NullPointerException naming that id, or passes all views to the private
 * constructor. Fields are final and set once there, so a binding never holds a partial set of
 * views.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next seven fields are declared as plain View, so any view class under their ids
   * binds without a ClassCastException, and callers get only View methods without casting.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d22;

  @NonNull
  public final View d23;

  @NonNull
  public final View dAgreement;

  @NonNull
  public final View dInfo;

  @NonNull
  public final View dPrivate;

  @NonNull
  public final View dSdkList;

  /**
   * Declared as TextView whatever its name, so the view under switch_english must be a TextView or
   * subclass, and callers reach only TextView methods through this field without a cast.
   */
  @NonNull
  public final TextView switchEnglish;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCanOverClick;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeTitle;

  @NonNull
  public final TextView tvInfoList;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvLanTitle;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvSdkList;

  @NonNull
  public final TextView tvSet;

  /**
   * Many parameters share the type View or TextView, so swapping two arguments at the call in bind
   * still compiles but silently puts the wrong view in a field; keep the argument order matching
   * the parameter order.
   */
  private ActivityGeneralSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull View d2, @NonNull View d22, @NonNull View d23, @NonNull View dAgreement,
      @NonNull View dInfo, @NonNull View dPrivate, @NonNull View dSdkList,
      @NonNull TextView switchEnglish, @NonNull TextView tvAgreement,
      @NonNull TextView tvCanOverClick, @NonNull TextView tvFontSize,
      @NonNull TextView tvFontSizeTitle, @NonNull TextView tvInfoList, @NonNull TextView tvLan,
      @NonNull TextView tvLanTitle, @NonNull TextView tvLog, @NonNull TextView tvMsg,
      @NonNull TextView tvPassword, @NonNull TextView tvPasswordTitle, @NonNull TextView tvPrivate,
      @NonNull TextView tvSdkList, @NonNull TextView tvSet) {
    // Each field is assigned exactly once here and never again, since all are final.
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d22 = d22;
    this.d23 = d23;
    this.dAgreement = dAgreement;
    this.dInfo = dInfo;
    this.dPrivate = dPrivate;
    this.dSdkList = dSdkList;
    this.switchEnglish = switchEnglish;
    this.tvAgreement = tvAgreement;
    this.tvCanOverClick = tvCanOverClick;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeTitle = tvFontSizeTitle;
    this.tvInfoList = tvInfoList;
    this.tvLan = tvLan;
    this.tvLanTitle = tvLanTitle;
    this.tvLog = tvLog;
    this.tvMsg = tvMsg;
    this.tvPassword = tvPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPrivate = tvPrivate;
    this.tvSdkList = tvSdkList;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added manually when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.d1;
      // The first of twenty-three lookups; the order here decides which id is reported when
      // several views are absent, since only the first miss is named.
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d22;
      View d22 = ViewBindings.findChildViewById(rootView, id);
      if (d22 == null) {
        break missingId;
      }

      id = R.id.d23;
      View d23 = ViewBindings.findChildViewById(rootView, id);
      if (d23 == null) {
        break missingId;
      }

      id = R.id.dAgreement;
      View dAgreement = ViewBindings.findChildViewById(rootView, id);
      if (dAgreement == null) {
        break missingId;
      }

      id = R.id.dInfo;
      View dInfo = ViewBindings.findChildViewById(rootView, id);
      if (dInfo == null) {
        break missingId;
      }

      id = R.id.dPrivate;
      View dPrivate = ViewBindings.findChildViewById(rootView, id);
      if (dPrivate == null) {
        break missingId;
      }

      id = R.id.dSdkList;
      View dSdkList = ViewBindings.findChildViewById(rootView, id);
      if (dSdkList == null) {
        break missingId;
      }

      id = R.id.switch_english;
      // The generic lookup casts to TextView at this assignment, so a view under switch_english
      // that is not a TextView throws ClassCastException rather than reaching the missing-view
      // error.
      TextView switchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchEnglish == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCanOverClick;
      TextView tvCanOverClick = ViewBindings.findChildViewById(rootView, id);
      if (tvCanOverClick == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font_size_title;
      TextView tvFontSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoList;
      TextView tvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoList == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tv_lan_title;
      TextView tvLanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanTitle == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvSdkList;
      TextView tvSdkList = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkList == null) {
        break missingId;
      }

      id = R.id.tvSet;
      // If tvSet is the only absent view, all twenty-two earlier lookups succeed, id is R.id.tvSet
      // at the break, and the message names tvSet.
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a wrong root class is reported as
      // ClassCastException only when no child is missing.
      return new ActivityGeneralSettingsBinding((ConstraintLayout) rootView, d1, d2, d22, d23,
          dAgreement, dInfo, dPrivate, dSdkList, switchEnglish, tvAgreement, tvCanOverClick,
          tvFontSize, tvFontSizeTitle, tvInfoList, tvLan, tvLanTitle, tvLog, tvMsg, tvPassword,
          tvPasswordTitle, tvPrivate, tvSdkList, tvSet);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
