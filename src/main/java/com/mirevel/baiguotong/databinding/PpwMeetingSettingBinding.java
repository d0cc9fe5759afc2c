/*
 * Wraps the inflated ppw_meeting_setting layout: a RelativeLayout root with a nested
 * RelativeLayout for chat, a linear container and six text views including an unread indicator.
 * The inflate overloads create the view tree and delegate to bind, which looks up each child by
 * ID, casts the root after the first two lookups, and builds the binding through the private
 * constructor. If any lookup fails, bind skips construction and throws a NullPointerException
 * naming the first ID in its fixed order that could not be found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwMeetingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chat;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView shareMeeting;

  @NonNull
  public final TextView shareScreen;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvUnread;

  private PpwMeetingSettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chat,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout root, @NonNull TextView setting,
      @NonNull TextView shareMeeting, @NonNull TextView shareScreen, @NonNull TextView tvCancel,
      @NonNull TextView tvChat, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.chat = chat;
    this.llMain = llMain;
    this.root = root;
    this.setting = setting;
    this.shareMeeting = shareMeeting;
    this.shareScreen = shareScreen;
    this.tvCancel = tvCancel;
    this.tvChat = tvChat;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind always works on the layout root; an attach
    // request with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.ppw_meeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMeetingSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break out of this block leaves id at the ID whose lookup failed, and the code after
    // the block turns it into the exception.
    missingId: {
      // The chat child is itself a RelativeLayout, so the generic lookup infers that type and the
      // view with this ID must be one.
      id = R.id.chat;
      RelativeLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Cast after the chat and ll_main lookups, so those two missing are reported before a wrong
      // root type surfaces as a ClassCastException; root and rootView refer to the same object.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share_meeting;
      TextView shareMeeting = ViewBindings.findChildViewById(rootView, id);
      if (shareMeeting == null) {
        break missingId;
      }

      id = R.id.share_screen;
      TextView shareScreen = ViewBindings.findChildViewById(rootView, id);
      if (shareScreen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // Final lookup in the chain; once tv_unread is found, every field has a value.
      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from lookup order
      // because root sits between llMain and setting.
      return new PpwMeetingSettingBinding((RelativeLayout) rootView, chat, llMain, root, setting,
          shareMeeting, shareScreen, tvCancel, tvChat, tvUnread);
    }
    // Resolves the failing numeric ID to its resource name so the message identifies the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
