/*
 * Wraps the inflated ppw_meeting_service layout: a RelativeLayout root holding an image, a linear
 * container, three Switch toggles and five text views. Both inflate overloads funnel into bind,
 * which resolves the children in a fixed order, casts the root and hands everything to the private
 * constructor. A lookup that returns null jumps past the constructor call to the exception at the
 * end, whose message carries the name of the first missing ID, so callers either get a fully
 * populated binding or an exception, never a partial one.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwMeetingServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Switch scAsr;

  @NonNull
  public final Switch scSts;

  @NonNull
  public final Switch scSubtitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFullText;

  @NonNull
  public final TextView tvLanTitle;

  @NonNull
  public final TextView tvMeetingLan;

  @NonNull
  public final TextView tvMyLan;

  private PpwMeetingServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSwitch,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout root, @NonNull Switch scAsr,
      @NonNull Switch scSts, @NonNull Switch scSubtitle, @NonNull TextView tvCancel,
      @NonNull TextView tvFullText, @NonNull TextView tvLanTitle, @NonNull TextView tvMeetingLan,
      @NonNull TextView tvMyLan) {
    this.rootView = rootView;
    this.imgSwitch = imgSwitch;
    this.llMain = llMain;
    this.root = root;
    this.scAsr = scAsr;
    this.scSts = scSts;
    this.scSubtitle = scSubtitle;
    this.tvCancel = tvCancel;
    this.tvFullText = tvFullText;
    this.tvLanTitle = tvLanTitle;
    this.tvMeetingLan = tvMeetingLan;
    this.tvMyLan = tvMyLan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMeetingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMeetingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView ensures bind gets the layout's own root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ppw_meeting_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMeetingServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return, leaving id set to the ID whose lookup
    // returned null.
    missingId: {
      // findChildViewById searches only below rootView and returns null when no child carries the
      // ID.
      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // This cast comes after the img_switch and ll_main lookups, so a layout missing either of
      // those reports the missing ID before a wrong root type would raise a ClassCastException.
      // The root field and rootView are the same object.
      RelativeLayout root = (RelativeLayout) rootView;

      // The declared type must match the widget in the layout; the three toggles are typed as
      // android.widget.Switch, so the layout must use that class or a subclass for these
      // assignments to work.
      id = R.id.sc_asr;
      Switch scAsr = ViewBindings.findChildViewById(rootView, id);
      if (scAsr == null) {
        break missingId;
      }

      id = R.id.sc_sts;
      Switch scSts = ViewBindings.findChildViewById(rootView, id);
      if (scSts == null) {
        break missingId;
      }

      id = R.id.sc_subtitle;
      Switch scSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (scSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_full_text;
      TextView tvFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvFullText == null) {
        break missingId;
      }

      id = R.id.tv_lan_title;
      TextView tvLanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanTitle == null) {
        break missingId;
      }

      id = R.id.tv_meeting_lan;
      TextView tvMeetingLan = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLan == null) {
        break missingId;
      }

      // Last lookup; if tv_my_lan is the only missing view, id equals R.id.tv_my_lan when the
      // exception is built.
      id = R.id.tv_my_lan;
      TextView tvMyLan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLan == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, which keeps the NonNull annotations on
      // the fields true.
      return new PpwMeetingServiceBinding((RelativeLayout) rootView, imgSwitch, llMain, root, scAsr,
          scSts, scSubtitle, tvCancel, tvFullText, tvLanTitle, tvMeetingLan, tvMyLan);
    }
    // getResourceName resolves the numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
