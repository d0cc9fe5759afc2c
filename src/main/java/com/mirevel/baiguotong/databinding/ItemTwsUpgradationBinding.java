/*
 * Abstract data-binding holder for the item_tws_upgradation layout that exposes twelve child views
 * as final public fields. The constructor only stores views that a subclass has already resolved,
 * after handing the binding component, root and observable-field count to ViewDataBinding. Every
 * static inflate and bind factory routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_tws_upgradation. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;

public abstract class ItemTwsUpgradationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelUpgrade;

  @NonNull
  public final View diver;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView startUpgrade;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLConstraintLayout viewBg;

  protected ItemTwsUpgradationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelUpgrade, View diver, ImageView ivImg, NestedScrollView nestedScroll,
      TextView startUpgrade, TextView tvCan, TextView tvCount, TextView tvCurrentVersion,
      TextView tvNewVersion, TextView tvProgress, TextView tvTitle, BLConstraintLayout viewBg) {
    // The local field count sets how many observable-field slots the base class tracks; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelUpgrade = cancelUpgrade;
    this.diver = diver;
    this.ivImg = ivImg;
    this.nestedScroll = nestedScroll;
    this.startUpgrade = startUpgrade;
    this.tvCan = tvCan;
    this.tvCount = tvCount;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ItemTwsUpgradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; a non-null root can supply layout params even when
    // the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTwsUpgradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns it as this type through the explicit type argument.
    return ViewDataBinding.<ItemTwsUpgradationBinding>inflateInternal(inflater, R.layout.item_tws_upgradation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwsUpgradationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTwsUpgradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ItemTwsUpgradationBinding>inflateInternal(inflater, R.layout.item_tws_upgradation, null, false, component);
  }

  public static ItemTwsUpgradationBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwsUpgradationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ItemTwsUpgradationBinding)bind(component, view, R.layout.item_tws_upgradation);
  }
}
