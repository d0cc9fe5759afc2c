/*
 * Declares the data-binding class for fragment_net_work_call, holding five ImageView controls and
 * four TextViews as final fields. Because it is abstract, ViewDataBinding creates it through a
 * concrete subclass rather than directly. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated counterpart. That counterpart
 * passes the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class FragmentNetWorkCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDial;

  @NonNull
  public final ImageView imgHandsFree;

  @NonNull
  public final ImageView imgHangup;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final ImageView imgSilence;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoneNumberInfo;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
   * references are stored as given, with no null checks in this constructor.
   */
  protected FragmentNetWorkCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDial, ImageView imgHandsFree, ImageView imgHangup, ImageView imgPortrait,
      ImageView imgSilence, TextView tvContact, TextView tvName, TextView tvNumber,
      TextView tvPhoneNumberInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDial = imgDial;
    this.imgHandsFree = imgHandsFree;
    this.imgHangup = imgHangup;
    this.imgPortrait = imgPortrait;
    this.imgSilence = imgSilence;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhoneNumberInfo = tvPhoneNumberInfo;
  }

  @NonNull
  public static FragmentNetWorkCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetWorkCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through to inflateInternal, unlike the view-binding classes,
    // which attach by addView.
    return ViewDataBinding.<FragmentNetWorkCallBinding>inflateInternal(inflater, R.layout.fragment_net_work_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetWorkCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetWorkCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<FragmentNetWorkCallBinding>inflateInternal(inflater, R.layout.fragment_net_work_call, null, false, component);
  }

  /**
   * Uses the default component. view should be the root inflated from fragment_net_work_call,
   * since that layout id is what the lookup uses.
   */
  public static FragmentNetWorkCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetWorkCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding registered for this layout id.
    return (FragmentNetWorkCallBinding)bind(component, view, R.layout.fragment_net_work_call);
  }
}
