/*
 * Data-binding class for the item_xpopu_record_detail layout, exposing two ImageViews, a
 * RecyclerView and a title TextView. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID, which create the
 * concrete binding instance. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views and forwards the
 * component, root and local field count to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;

public abstract class ItemXpopuRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareRemark;

  @NonNull
  public final RecyclerView rcvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Protected because the class is abstract; the ViewDataBinding machinery calls it from a
   * concrete subclass with views already resolved from the layout.
   */
  protected ItemXpopuRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivShareRemark, RecyclerView rcvRemark,
      TextView tvRemarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivShareRemark = ivShareRemark;
    this.rcvRemark = rcvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  @NonNull
  public static ItemXpopuRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXpopuRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXpopuRecordDetailBinding>inflateInternal(inflater, R.layout.item_xpopu_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXpopuRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXpopuRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ItemXpopuRecordDetailBinding>inflateInternal(inflater, R.layout.item_xpopu_record_detail, null, false, component);
  }

  public static ItemXpopuRecordDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_xpopu_record_detail layout, since the layout
    // ID below is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXpopuRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout ID; the cast relies on that
    // call producing the binding for this layout.
    return (ItemXpopuRecordDetailBinding)bind(component, view, R.layout.item_xpopu_record_detail);
  }
}
