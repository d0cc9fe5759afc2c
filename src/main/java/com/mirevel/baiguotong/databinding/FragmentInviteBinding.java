/*
 * Holds typed references to the children of the fragment_invite layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the tree to bind. bind
 * resolves fourteen child IDs one after another and builds the binding only if all are present.
 * The first absent ID ends the search and produces a NullPointerException naming that resource.
 * The private constructor stores every view in a final field, and getRoot returns the root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * bind sets this by casting the View it receives, so fragment_invite's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * A ConstraintLayout Layer helper. It is found and stored like any other child view.
   */
  @NonNull
  public final Layer layerLanguage;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEndCall;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHandsFree;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhoneNumberInfo;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvWarning;

  private FragmentInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPortrait, @NonNull ImageView ivSwitch, @NonNull Layer layerLanguage,
      @NonNull TextView tvContact, @NonNull TextView tvEndCall, @NonNull TextView tvFrom,
      @NonNull TextView tvHandsFree, @NonNull TextView tvMe, @NonNull TextView tvMute,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPhoneNumberInfo,
      @NonNull TextView tvTo, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.imgPortrait = imgPortrait;
    this.ivSwitch = ivSwitch;
    this.layerLanguage = layerLanguage;
    this.tvContact = tvContact;
    this.tvEndCall = tvEndCall;
    this.tvFrom = tvFrom;
    this.tvHandsFree = tvHandsFree;
    this.tvMe = tvMe;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhoneNumberInfo = tvPhoneNumberInfo;
    this.tvTo = tvTo;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attaching is requested, the parent is used for layout
    // params and the view is added separately.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.img_portrait;
      ImageView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Lookups run in this order. If several IDs are absent, only the first one in the sequence
      // is reported.
      id = R.id.layer_language;
      Layer layerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layerLanguage == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_endCall;
      TextView tvEndCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCall == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_handsFree;
      TextView tvHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvHandsFree == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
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

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to ConstraintLayout
      // only at this point.
      return new FragmentInviteBinding((ConstraintLayout) rootView, imgPortrait, ivSwitch,
          layerLanguage, tvContact, tvEndCall, tvFrom, tvHandsFree, tvMe, tvMute, tvName, tvNumber,
          tvPhoneNumberInfo, tvTo, tvWarning);
    }
    // getResourceName turns the integer ID into a readable name, for example one ending in
    // ":id/tv_warning" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
