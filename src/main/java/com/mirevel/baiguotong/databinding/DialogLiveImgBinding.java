/*
 * Binds the views of the dialog_live_img layout: two text views, an image and a constraint layout,
 * all exposed as public final fields. Callers get an instance from one of the static inflate
 * methods, or from bind for a view that is already inflated. Each path passes the layout id to
 * ViewDataBinding. ViewDataBinding supplies the concrete subclass that fills the fields.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public abstract class DialogLiveImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToLive;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes in views it has already located. _localFieldCount goes to ViewDataBinding
   * unchanged and sizes its tracking of observable fields.
   */
  protected DialogLiveImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnToLive, ConstraintLayout constraintRoot, ImageView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToLive = btnToLive;
    this.constraintRoot = constraintRoot;
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogLiveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_live_img and returns the binding for it. When
    // attachToRoot is true, the new view is also added to root.
    return ViewDataBinding.<DialogLiveImgBinding>inflateInternal(inflater, R.layout.dialog_live_img, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated detached, and no parent layout params
    // are applied.
    return ViewDataBinding.<DialogLiveImgBinding>inflateInternal(inflater, R.layout.dialog_live_img, null, false, component);
  }

  public static DialogLiveImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveImgBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind ties an already inflated view to this layout id, and the
    // result is cast back to this type.
    return (DialogLiveImgBinding)bind(component, view, R.layout.dialog_live_img);
  }
}
