/*
 * Binds the live-settings layout. It holds one included title layout, wrapped in its own nested
 * binding, plus twenty-one other required views: an image, a ConstraintLayout Layer, six line
 * views, two switch images, ten TextViews and a top background view. Both inflate overloads
 * inflate activity_livesettings and delegate to bind. bind first builds the nested title binding,
 * then resolves the remaining ids in a fixed order, and returns a fully populated holder or throws
 * naming the first id it could not find. Fields are public and final, assigned once in the private
 * constructor.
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

public final class ActivityLivesettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw View; the title layout's own children are reached
   * through it, and it is built from the view found at include_title.
   */
  @NonNull
  public final LayoutCaptureTitleBinding includeTitle;

  @NonNull
  public final ImageView ivMeetingName;

  /**
   * Layer is a ConstraintLayout helper class, so the element at id layerCrossApp must be a Layer
   * or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final Layer layerCrossApp;

  /**
   * The line_ fields are declared as plain View, so any view class at those ids passes bind
   * without a cast failure.
   */
  @NonNull
  public final View lineMeetingMode;

  @NonNull
  public final View linePlayVideo;

  @NonNull
  public final View lineServiceNode;

  @NonNull
  public final View lineSwitchEnglish;

  @NonNull
  public final View lineTvPhrase;

  @NonNull
  public final View lineTvRecorder;

  /**
   * Both switch fields are declared ImageView, so the elements at switch_english and
   * switch_recorder must be ImageViews or subclasses.
   */
  @NonNull
  public final ImageView switchEnglish;

  @NonNull
  public final ImageView switchRecorder;

  @NonNull
  public final TextView tvHeadset;

  @NonNull
  public final TextView tvMeetingMode;

  @NonNull
  public final TextView tvMeetingModeTips;

  @NonNull
  public final TextView tvPhrase;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvServiceNode;

  @NonNull
  public final TextView tvSwitchEnglish;

  @NonNull
  public final TextView tvSwitchEnglishTips;

  /**
   * viewBottomBg is declared TextView while viewTopBg is a plain View; a non-TextView element at
   * id viewBottomBg therefore makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView viewBottomBg;

  @NonNull
  public final View viewTopBg;

  /**
   * Parameter order must match the argument order in bind; most parameters share the types View,
   * ImageView or TextView, so swapping two of them still compiles but stores views in the wrong
   * fields.
   */
  private ActivityLivesettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCaptureTitleBinding includeTitle, @NonNull ImageView ivMeetingName,
      @NonNull Layer layerCrossApp, @NonNull View lineMeetingMode, @NonNull View linePlayVideo,
      @NonNull View lineServiceNode, @NonNull View lineSwitchEnglish, @NonNull View lineTvPhrase,
      @NonNull View lineTvRecorder, @NonNull ImageView switchEnglish,
      @NonNull ImageView switchRecorder, @NonNull TextView tvHeadset,
      @NonNull TextView tvMeetingMode, @NonNull TextView tvMeetingModeTips,
      @NonNull TextView tvPhrase, @NonNull TextView tvPlayVideo, @NonNull TextView tvRecorder,
      @NonNull TextView tvServiceNode, @NonNull TextView tvSwitchEnglish,
      @NonNull TextView tvSwitchEnglishTips, @NonNull TextView viewBottomBg,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivMeetingName = ivMeetingName;
    this.layerCrossApp = layerCrossApp;
    this.lineMeetingMode = lineMeetingMode;
    this.linePlayVideo = linePlayVideo;
    this.lineServiceNode = lineServiceNode;
    this.lineSwitchEnglish = lineSwitchEnglish;
    this.lineTvPhrase = lineTvPhrase;
    this.lineTvRecorder = lineTvRecorder;
    this.switchEnglish = switchEnglish;
    this.switchRecorder = switchRecorder;
    this.tvHeadset = tvHeadset;
    this.tvMeetingMode = tvMeetingMode;
    this.tvMeetingModeTips = tvMeetingModeTips;
    this.tvPhrase = tvPhrase;
    this.tvPlayVideo = tvPlayVideo;
    this.tvRecorder = tvRecorder;
    this.tvServiceNode = tvServiceNode;
    this.tvSwitchEnglish = tvSwitchEnglish;
    this.tvSwitchEnglishTips = tvSwitchEnglishTips;
    this.viewBottomBg = viewBottomBg;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot apply the XML root's layout_ attributes until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the inflated root, not the parent;
    // attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.activity_livesettings, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivesettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      // The included layout is looked up as a plain View because its children are resolved by the
      // nested binding, not here.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the twenty-one other lookups, so any exception it throws
      // leaves this method before later ids are checked, and a problem inside the title layout
      // surfaces first.
      LayoutCaptureTitleBinding binding_includeTitle = LayoutCaptureTitleBinding.bind(includeTitle);

      id = R.id.iv_meeting_name;
      ImageView ivMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingName == null) {
        break missingId;
      }

      id = R.id.layerCrossApp;
      Layer layerCrossApp = ViewBindings.findChildViewById(rootView, id);
      if (layerCrossApp == null) {
        break missingId;
      }

      // The six line_ lookups need no class check beyond View, so for these ids only a truly
      // absent view can cause a break.
      id = R.id.line_meetingMode;
      View lineMeetingMode = ViewBindings.findChildViewById(rootView, id);
      if (lineMeetingMode == null) {
        break missingId;
      }

      id = R.id.line_playVideo;
      View linePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (linePlayVideo == null) {
        break missingId;
      }

      id = R.id.line_serviceNode;
      View lineServiceNode = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceNode == null) {
        break missingId;
      }

      id = R.id.line_switchEnglish;
      View lineSwitchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchEnglish == null) {
        break missingId;
      }

      id = R.id.line_tvPhrase;
      View lineTvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (lineTvPhrase == null) {
        break missingId;
      }

      id = R.id.line_tvRecorder;
      View lineTvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (lineTvRecorder == null) {
        break missingId;
      }

      // From here the lookups again enforce ImageView and then TextView types on the found views.
      id = R.id.switch_english;
      ImageView switchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchEnglish == null) {
        break missingId;
      }

      id = R.id.switch_recorder;
      ImageView switchRecorder = ViewBindings.findChildViewById(rootView, id);
      if (switchRecorder == null) {
        break missingId;
      }

      id = R.id.tv_headset;
      TextView tvHeadset = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadset == null) {
        break missingId;
      }

      id = R.id.tv_meeting_mode;
      TextView tvMeetingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMode == null) {
        break missingId;
      }

      id = R.id.tv_meeting_mode_tips;
      TextView tvMeetingModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingModeTips == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      TextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      TextView tvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_service_node;
      TextView tvServiceNode = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNode == null) {
        break missingId;
      }

      id = R.id.tv_switch_english;
      TextView tvSwitchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEnglish == null) {
        break missingId;
      }

      id = R.id.tv_switch_english_tips;
      TextView tvSwitchEnglishTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEnglishTips == null) {
        break missingId;
      }

      // Example of the ordering rule: if viewBottomBg and viewTopBg are both absent, id holds
      // R.id.viewBottomBg at the break, and the message names only that id.
      id = R.id.viewBottomBg;
      TextView viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root cast requires activity_livesettings to have a ConstraintLayout root; otherwise
      // ClassCastException is thrown here, after all lookups have already succeeded.
      return new ActivityLivesettingsBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivMeetingName, layerCrossApp, lineMeetingMode, linePlayVideo, lineServiceNode,
          lineSwitchEnglish, lineTvPhrase, lineTvRecorder, switchEnglish, switchRecorder, tvHeadset,
          tvMeetingMode, tvMeetingModeTips, tvPhrase, tvPlayVideo, tvRecorder, tvServiceNode,
          tvSwitchEnglish, tvSwitchEnglishTips, viewBottomBg, viewTopBg);
    }
    // getResourceName gives a package:id/entry string, so a failed include_title lookup produces a
    // message ending in id/include_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
