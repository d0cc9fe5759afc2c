/*
 * Binds the dialog_scan_pairing_bluetooth layout through the data binding library, but it exposes
 * no view fields, so callers reach the layout only through the root view. The inflate overloads
 * end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.dialog_scan_pairing_bluetooth. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogScanPairingBluetoothBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no views to store.
   */
  protected DialogScanPairingBluetoothBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates with the default component. attachToRoot controls whether the views join root.
   */
  @NonNull
  public static DialogScanPairingBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on unchanged to the library and may be null.
   */
  @NonNull
  @Deprecated
  public static DialogScanPairingBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanPairingBluetoothBinding>inflateInternal(inflater, R.layout.dialog_scan_pairing_bluetooth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout parameters from XML are ignored until the view is
   * attached.
   */
  @NonNull
  public static DialogScanPairingBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanPairingBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanPairingBluetoothBinding>inflateInternal(inflater, R.layout.dialog_scan_pairing_bluetooth, null, false, component);
  }

  public static DialogScanPairingBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from dialog_scan_pairing_bluetooth.
   */
  @Deprecated
  public static DialogScanPairingBluetoothBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogScanPairingBluetoothBinding)bind(component, view, R.layout.dialog_scan_pairing_bluetooth);
  }
}
