/*
 * Binds the nine views of the fragment_hardware layout to typed fields: TextViews and three
 * RecyclerViews under a ConstraintLayout root. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up every id in order and throws on the first one it cannot find, so
 * every instance holds all nine views.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentHardwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDevice;

  @NonNull
  public final TextView hardAr;

  @NonNull
  public final RecyclerView hardRcv;

  @NonNull
  public final TextView hardSettings;

  @NonNull
  public final TextView hardwareText;

  /**
   * Holds a TextView although its name has an iv prefix; the layout's iv_headset view must be a
   * TextView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivHeadset;

  @NonNull
  public final RecyclerView rcvAr;

  @NonNull
  public final RecyclerView rcvShoppingMall;

  @NonNull
  public final TextView shoppingMall;

  /**
   * Private, so instances exist only through bind, after every reference has been checked for
   * null.
   */
  private FragmentHardwareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addDevice,
      @NonNull TextView hardAr, @NonNull RecyclerView hardRcv, @NonNull TextView hardSettings,
      @NonNull TextView hardwareText, @NonNull TextView ivHeadset, @NonNull RecyclerView rcvAr,
      @NonNull RecyclerView rcvShoppingMall, @NonNull TextView shoppingMall) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.hardAr = hardAr;
    this.hardRcv = hardRcv;
    this.hardSettings = hardSettings;
    this.hardwareText = hardwareText;
    this.ivHeadset = ivHeadset;
    this.rcvAr = rcvAr;
    this.rcvShoppingMall = rcvShoppingMall;
    this.shoppingMall = shoppingMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent; the
    // optional attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_hardware, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it names the view that was not found.
    int id;
    // A break from this block skips the return and falls through to the exception, so the
    // constructor runs only when all nine lookups succeeded.
    missingId: {
      id = R.id.add_device;
      TextView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.hard_ar;
      TextView hardAr = ViewBindings.findChildViewById(rootView, id);
      if (hardAr == null) {
        break missingId;
      }

      id = R.id.hard_rcv;
      RecyclerView hardRcv = ViewBindings.findChildViewById(rootView, id);
      if (hardRcv == null) {
        break missingId;
      }

      id = R.id.hard_settings;
      TextView hardSettings = ViewBindings.findChildViewById(rootView, id);
      if (hardSettings == null) {
        break missingId;
      }

      id = R.id.hardware_text;
      TextView hardwareText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareText == null) {
        break missingId;
      }

      id = R.id.iv_headset;
      TextView ivHeadset = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadset == null) {
        break missingId;
      }

      id = R.id.rcv_ar;
      RecyclerView rcvAr = ViewBindings.findChildViewById(rootView, id);
      if (rcvAr == null) {
        break missingId;
      }

      id = R.id.rcvShoppingMall;
      RecyclerView rcvShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (rcvShoppingMall == null) {
        break missingId;
      }

      id = R.id.shoppingMall;
      TextView shoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (shoppingMall == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new FragmentHardwareBinding((ConstraintLayout) rootView, addDevice, hardAr, hardRcv,
          hardSettings, hardwareText, ivHeadset, rcvAr, rcvShoppingMall, shoppingMall);
    }
    // getResourceName gives the package:type/entry form of the failing id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
