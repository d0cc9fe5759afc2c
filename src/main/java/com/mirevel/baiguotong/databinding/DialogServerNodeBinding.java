/*
 * Offers typed access to the dialog_server_node layout: a title, a RecyclerView (recycleNode), a
 * Layer (layBottom), two divider views and two text views, tvCancel and tvSure. The static inflate
 * and bind overloads route into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_server_node. The versions without a component use
 * DataBindingUtil.getDefaultComponent(). The companion Impl class finds the views by id and passes
 * them, in parameter order, to the protected constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;

public abstract class DialogServerNodeBinding extends ViewDataBinding {
  @NonNull
  public final Layer layBottom;

  @NonNull
  public final RecyclerView recycleNode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * The parameter order (layBottom, recycleNode, tvCancel, tvSure, tvTitle, viewDivider1,
   * viewDivider2) must match the casts in the subclass, or views would land in the wrong fields.
   */
  protected DialogServerNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Layer layBottom, RecyclerView recycleNode, TextView tvCancel, TextView tvSure,
      TextView tvTitle, View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBottom = layBottom;
    this.recycleNode = recycleNode;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only lends its layout parameters.
   */
  @NonNull
  public static DialogServerNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, which may be null, is forwarded to the library for binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogServerNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogServerNodeBinding>inflateInternal(inflater, R.layout.dialog_server_node, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's XML size attributes take effect only after the caller attaches the
   * view.
   */
  @NonNull
  public static DialogServerNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServerNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogServerNodeBinding>inflateInternal(inflater, R.layout.dialog_server_node, null, false, component);
  }

  public static DialogServerNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, so the view must be the root of a dialog_server_node layout.
   */
  @Deprecated
  public static DialogServerNodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogServerNodeBinding)bind(component, view, R.layout.dialog_server_node);
  }
}
