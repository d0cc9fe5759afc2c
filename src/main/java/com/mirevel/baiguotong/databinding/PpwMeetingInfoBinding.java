/*
 * Wraps the inflated ppw_meeting_info layout, whose root is a RelativeLayout holding five text
 * views for host, meeting ID, meeting password, share link and start time. The inflate overloads
 * create the view tree and pass it to bind, which casts the root, looks up each text view by ID
 * and stores the results through the private constructor. A missing text view aborts bind with a
 * NullPointerException that names the first absent ID, so a returned binding always has all fields
 * set.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvMeetingPwd;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvStartTime;

  private PpwMeetingInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView tvHost, @NonNull TextView tvMeetingId, @NonNull TextView tvMeetingPwd,
      @NonNull TextView tvShareLink, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.root = root;
    this.tvHost = tvHost;
    this.tvMeetingId = tvMeetingId;
    this.tvMeetingPwd = tvMeetingPwd;
    this.tvShareLink = tvShareLink;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached explicitly below, so bind gets the layout root
    // rather than the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ppw_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMeetingInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before a missing child can be reported. The public root field and the
      // private rootView end up as the same object.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups run in this order, and a break leaves id at the ID that failed.
      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_meeting_id;
      TextView tvMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingId == null) {
        break missingId;
      }

      id = R.id.tv_meeting_pwd;
      TextView tvMeetingPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingPwd == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All five lookups succeeded at this point, so none of the constructor arguments is null.
      return new PpwMeetingInfoBinding((RelativeLayout) rootView, root, tvHost, tvMeetingId,
          tvMeetingPwd, tvShareLink, tvStartTime);
    }
    // Only reached by a break, so id is always an ID that was actually tried and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
