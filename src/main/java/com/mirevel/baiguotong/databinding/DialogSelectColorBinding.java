/*
 * Binds the select color dialog layout and exposes a constraint Layer helper and a RecyclerView as
 * public final fields. Instances come from the static inflate methods, or from bind for an already
 * inflated view. Each route passes R.layout.dialog_select_color to ViewDataBinding, and
 * ViewDataBinding supplies the concrete subclass that fills the fields.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;

public abstract class DialogSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final Layer layBottom;

  @NonNull
  public final RecyclerView recycleNode;

  /**
   * Receives views the subclass has already located. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected DialogSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Layer layBottom, RecyclerView recycleNode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBottom = layBottom;
    this.recycleNode = recycleNode;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_select_color and returns its binding. When attachToRoot is
    // true, the view is also added to root.
    return ViewDataBinding.<DialogSelectColorBinding>inflateInternal(inflater, R.layout.dialog_select_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached, without parent layout params.
    return ViewDataBinding.<DialogSelectColorBinding>inflateInternal(inflater, R.layout.dialog_select_color, null, false, component);
  }

  public static DialogSelectColorBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectColorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind wraps an inflated view for this layout id, and the result is
    // cast to this type.
    return (DialogSelectColorBinding)bind(component, view, R.layout.dialog_select_color);
  }
}
