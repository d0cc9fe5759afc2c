/*
 * Binds the six required child views of the activity_clone_video_setup layout to typed fields.
 * inflate creates the tree and hands its root to bind, which looks the ids up in a fixed order.
 * bind constructs the binding only when all six are present, and otherwise throws a
 * NullPointerException naming the first missing id. The root is cast to ConstraintLayout and kept
 * only for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCloneVideoSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View dMeeting;

  /**
   * Typed as ImageView, so it carries no checked-state API of its own.
   */
  @NonNull
  public final ImageView switchRecorder;

  @NonNull
  public final TextView tvMeetingMode;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvRecorder;

  /**
   * Typed as TextView rather than View, so text setters apply to it.
   */
  @NonNull
  public final TextView viewBottomBg;

  private ActivityCloneVideoSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dMeeting, @NonNull ImageView switchRecorder, @NonNull TextView tvMeetingMode,
      @NonNull TextView tvMeetingName, @NonNull TextView tvRecorder,
      @NonNull TextView viewBottomBg) {
    this.rootView = rootView;
    this.dMeeting = dMeeting;
    this.switchRecorder = switchRecorder;
    this.tvMeetingMode = tvMeetingMode;
    this.tvMeetingName = tvMeetingName;
    this.tvRecorder = tvRecorder;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloneVideoSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloneVideoSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, not parent; attaching happens
    // on the next line when requested.
    View root = inflater.inflate(R.layout.activity_clone_video_setup, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloneVideoSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with both dMeeting and tv_recorder missing, the
    // error names dMeeting.
    missingId: {
      id = R.id.dMeeting;
      View dMeeting = ViewBindings.findChildViewById(rootView, id);
      if (dMeeting == null) {
        break missingId;
      }

      id = R.id.switch_recorder;
      ImageView switchRecorder = ViewBindings.findChildViewById(rootView, id);
      if (switchRecorder == null) {
        break missingId;
      }

      id = R.id.tv_meeting_mode;
      TextView tvMeetingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMode == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      TextView tvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.viewBottomBg;
      TextView viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Unlike a cast placed before the lookups, this root cast runs only after all six ids are
      // found, so a root of the wrong type with every id present fails here with
      // ClassCastException.
      return new ActivityCloneVideoSetupBinding((ConstraintLayout) rootView, dMeeting, switchRecorder,
          tvMeetingMode, tvMeetingName, tvRecorder, viewBottomBg);
    }
    // id holds the failed lookup; getResourceName expands it to the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
