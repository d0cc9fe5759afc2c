/*
 * Wraps the group chat settings layout in typed view references. Either inflate overload loads
 * R.layout.activity_group_chat_setting and hands the root to bind, which resolves 25 child views
 * by ID and passes them to the private constructor, and the result exposes them as public final
 * fields beside the ScrollView root. No field is reassigned after construction, so one instance
 * stays tied to the view tree it was bound against. A missing ID stops binding with a
 * NullPointerException naming that resource, and a root of any type other than ScrollView fails at
 * the cast.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityGroupChatSettingBinding implements ViewBinding {
  /**
   * The inflated root itself; it is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgShare;

  /**
   * The seven fields line through line5 are plain View, so bind accepts any kind of view under
   * those IDs and no cast can fail for them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final View line3;

  @NonNull
  public final View line31;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvMembers;

  /**
   * Bound as android.widget.Switch, so the layout must declare that type or a subclass under this
   * ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchSettingNickname;

  @NonNull
  public final Switch switchSettingNotNotice;

  @NonNull
  public final TextView tvGroupComplaint;

  @NonNull
  public final TextView tvGroupMark;

  @NonNull
  public final TextView tvGroupMarkTitle;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNameTitle;

  @NonNull
  public final TextView tvGroupNick;

  @NonNull
  public final TextView tvGroupNickName;

  @NonNull
  public final TextView tvGroupNotNotice;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvGroupSettingTitle;

  @NonNull
  public final TextView tvGroupShowNickname;

  @NonNull
  public final TextView tvQuitGroup;

  @NonNull
  public final TextView tvShowAllMembers;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private ActivityGroupChatSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView imgShare,
      @NonNull View line, @NonNull View line2, @NonNull View line21, @NonNull View line3,
      @NonNull View line31, @NonNull View line4, @NonNull View line5,
      @NonNull RecyclerView rcvMembers, @NonNull Switch switchSettingNickname,
      @NonNull Switch switchSettingNotNotice, @NonNull TextView tvGroupComplaint,
      @NonNull TextView tvGroupMark, @NonNull TextView tvGroupMarkTitle,
      @NonNull TextView tvGroupMember, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNameTitle, @NonNull TextView tvGroupNick,
      @NonNull TextView tvGroupNickName, @NonNull TextView tvGroupNotNotice,
      @NonNull TextView tvGroupNum, @NonNull TextView tvGroupSettingTitle,
      @NonNull TextView tvGroupShowNickname, @NonNull TextView tvQuitGroup,
      @NonNull TextView tvShowAllMembers) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.line = line;
    this.line2 = line2;
    this.line21 = line21;
    this.line3 = line3;
    this.line31 = line31;
    this.line4 = line4;
    this.line5 = line5;
    this.rcvMembers = rcvMembers;
    this.switchSettingNickname = switchSettingNickname;
    this.switchSettingNotNotice = switchSettingNotNotice;
    this.tvGroupComplaint = tvGroupComplaint;
    this.tvGroupMark = tvGroupMark;
    this.tvGroupMarkTitle = tvGroupMarkTitle;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameTitle = tvGroupNameTitle;
    this.tvGroupNick = tvGroupNick;
    this.tvGroupNickName = tvGroupNickName;
    this.tvGroupNotNotice = tvGroupNotNotice;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupSettingTitle = tvGroupSettingTitle;
    this.tvGroupShowNickname = tvGroupShowNickname;
    this.tvQuitGroup = tvQuitGroup;
    this.tvShowAllMembers = tvShowAllMembers;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ScrollView without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, LayoutInflater does not turn the layout_ attributes of
   * the root element into LayoutParams, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the inflater can build LayoutParams that suit parent
    // while attachment is done separately below; the returned root is therefore always the
    // layout's own root, never parent.
    View root = inflater.inflate(R.layout.activity_group_chat_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a parent
    // must be supplied whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, as long as its root is a
   * ScrollView and all 25 IDs are present below it.
   */
  @NonNull
  public static ActivityGroupChatSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Labeled block: each failed lookup breaks out past the return, and id still holds the ID that
    // failed, which the code after the block turns into the message.
    missingId: {
      // The order of lookups only decides which ID is reported when several are missing; if
      // img_share and tv_quit_group are both absent, only img_share is named.
      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line2_1;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line3_1;
      View line31 = ViewBindings.findChildViewById(rootView, id);
      if (line31 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.rcv_members;
      RecyclerView rcvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rcvMembers == null) {
        break missingId;
      }

      id = R.id.switch_setting_nickname;
      Switch switchSettingNickname = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingNickname == null) {
        break missingId;
      }

      id = R.id.switch_setting_not_notice;
      Switch switchSettingNotNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingNotNotice == null) {
        break missingId;
      }

      id = R.id.tv_group_complaint;
      TextView tvGroupComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupComplaint == null) {
        break missingId;
      }

      id = R.id.tv_group_mark;
      TextView tvGroupMark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMark == null) {
        break missingId;
      }

      id = R.id.tv_group_mark_title;
      TextView tvGroupMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_member;
      TextView tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_name_title;
      TextView tvGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_nick;
      TextView tvGroupNick = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNick == null) {
        break missingId;
      }

      id = R.id.tv_group_nick_name;
      TextView tvGroupNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNickName == null) {
        break missingId;
      }

      id = R.id.tv_group_not_notice;
      TextView tvGroupNotNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotNotice == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_group_setting_title;
      TextView tvGroupSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_show_nickname;
      TextView tvGroupShowNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupShowNickname == null) {
        break missingId;
      }

      id = R.id.tv_quit_group;
      TextView tvQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGroup == null) {
        break missingId;
      }

      id = R.id.tv_show_all_members;
      TextView tvShowAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllMembers == null) {
        break missingId;
      }

      // The ScrollView cast is the only type check on the root and runs after every lookup
      // succeeds, so a missing child is reported before a wrong root type.
      return new ActivityGroupChatSettingBinding((ScrollView) rootView, imgShare, line, line2,
          line21, line3, line31, line4, line5, rcvMembers, switchSettingNickname,
          switchSettingNotNotice, tvGroupComplaint, tvGroupMark, tvGroupMarkTitle, tvGroupMember,
          tvGroupName, tvGroupNameTitle, tvGroupNick, tvGroupNickName, tvGroupNotNotice, tvGroupNum,
          tvGroupSettingTitle, tvGroupShowNickname, tvQuitGroup, tvShowAllMembers);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/img_share rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that catches only other
    // exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
