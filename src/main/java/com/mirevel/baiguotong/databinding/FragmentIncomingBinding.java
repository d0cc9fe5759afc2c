/*
 * Holds typed references to the children of the fragment_incoming layout, whose root is a
 * RelativeLayout, so callers reach each view without doing their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up fifteen child IDs in a fixed
 * order and constructs the binding only when every one is found. The first ID that is not found
 * ends the lookup and is reported by resource name in a NullPointerException. Every field is final
 * and set once in the private constructor, so one instance always describes one tree.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * 来电
 */
public final class FragmentIncomingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind sets it by casting the View it receives, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final ImageView imgReceiveCall;

  @NonNull
  public final ImageView imgRefuseCall;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final RelativeLayout rvLanguage;

  @NonNull
  public final RelativeLayout rvReceiveCall;

  @NonNull
  public final RelativeLayout rvRefuseCall;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoneNumberInfo;

  @NonNull
  public final TextView tvReceiveCall;

  @NonNull
  public final TextView tvRefuseCall;

  @NonNull
  public final TextView tvTo;

  private FragmentIncomingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPortrait,
      @NonNull ImageView imgReceiveCall, @NonNull ImageView imgRefuseCall,
      @NonNull ImageView imgSwitch, @NonNull RelativeLayout rvLanguage,
      @NonNull RelativeLayout rvReceiveCall, @NonNull RelativeLayout rvRefuseCall,
      @NonNull TextView tvFrom, @NonNull TextView tvMe, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPhoneNumberInfo,
      @NonNull TextView tvReceiveCall, @NonNull TextView tvRefuseCall, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.imgPortrait = imgPortrait;
    this.imgReceiveCall = imgReceiveCall;
    this.imgRefuseCall = imgRefuseCall;
    this.imgSwitch = imgSwitch;
    this.rvLanguage = rvLanguage;
    this.rvReceiveCall = rvReceiveCall;
    this.rvRefuseCall = rvRefuseCall;
    this.tvFrom = tvFrom;
    this.tvMe = tvMe;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhoneNumberInfo = tvPhoneNumberInfo;
    this.tvReceiveCall = tvReceiveCall;
    this.tvRefuseCall = tvRefuseCall;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root unattached, and the root gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent still
    // supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_incoming, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so a caller
      // that asks to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the code after the labeled block knows which view
    // was absent.
    int id;
    // Each break jumps past the return to the error path below. The block can only end by
    // returning or by breaking.
    missingId: {
      id = R.id.img_portrait;
      // A null result means no view with this ID exists under rootView. A view that has the ID but
      // is not an ImageView fails the cast with a ClassCastException instead.
      ImageView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.img_receiveCall;
      ImageView imgReceiveCall = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveCall == null) {
        break missingId;
      }

      id = R.id.img_refuseCall;
      ImageView imgRefuseCall = ViewBindings.findChildViewById(rootView, id);
      if (imgRefuseCall == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RelativeLayout rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.rv_receiveCall;
      RelativeLayout rvReceiveCall = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveCall == null) {
        break missingId;
      }

      id = R.id.rv_refuseCall;
      RelativeLayout rvRefuseCall = ViewBindings.findChildViewById(rootView, id);
      if (rvRefuseCall == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_phoneNumberInfo;
      TextView tvPhoneNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_receiveCall;
      TextView tvReceiveCall = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCall == null) {
        break missingId;
      }

      id = R.id.tv_refuseCall;
      TextView tvRefuseCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseCall == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all fifteen lookups succeed.
      return new FragmentIncomingBinding((RelativeLayout) rootView, imgPortrait, imgReceiveCall,
          imgRefuseCall, imgSwitch, rvLanguage, rvReceiveCall, rvRefuseCall, tvFrom, tvMe, tvName,
          tvNumber, tvPhoneNumberInfo, tvReceiveCall, tvRefuseCall, tvTo);
    }
    // Turns the numeric ID into its full resource name. For example, a layout without tv_name
    // gives a message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
