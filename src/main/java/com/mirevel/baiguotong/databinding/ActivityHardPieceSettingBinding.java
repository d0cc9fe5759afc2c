/*
 * Binds the hard piece settings layout under a ConstraintLayout root. inflate loads
 * R.layout.activity_hard_piece_setting and passes the root to bind, which resolves 21 required
 * children by ID, each to its declared widget type, and hands them to the private constructor,
 * which keeps them as public final fields. A missing ID ends binding with a NullPointerException
 * naming that resource, and a child of an incompatible type fails with ClassCastException at its
 * lookup. The fragment_hard FrameLayout is bound like any other child, and this class places
 * nothing into it.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHardPieceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference; this class adds no fragments or views to it.
   */
  @NonNull
  public final FrameLayout fragmentHard;

  @NonNull
  public final ImageView hardBack;

  @NonNull
  public final TextView ivSpeed;

  @NonNull
  public final TextView ivSpeedSex;

  /**
   * Layer is a ConstraintLayout helper; it is looked up by ID and held like the widgets, so a
   * missing one fails binding just as a missing widget would.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView leftElectric;

  @NonNull
  public final ImageView leftPro;

  /**
   * This class sets no range or progress on either bar; it only holds them.
   */
  @NonNull
  public final ProgressBar leftProgress;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView rightElectric;

  @NonNull
  public final ImageView rightPro;

  @NonNull
  public final ProgressBar rightProgress;

  /**
   * Held without listeners or checked state; this class neither reads nor writes either switch.
   */
  @NonNull
  public final Switch swGender;

  @NonNull
  public final Switch switchTts;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tvBroadcast;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSpeedNumber;

  /**
   * The plain View fields view and viewLine accept any view type under their IDs, so their lookups
   * can fail only by being absent.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; it
   * only stores the references.
   */
  private ActivityHardPieceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHard, @NonNull ImageView hardBack, @NonNull TextView ivSpeed,
      @NonNull TextView ivSpeedSex, @NonNull Layer layer, @NonNull TextView left,
      @NonNull TextView leftElectric, @NonNull ImageView leftPro, @NonNull ProgressBar leftProgress,
      @NonNull TextView right, @NonNull TextView rightElectric, @NonNull ImageView rightPro,
      @NonNull ProgressBar rightProgress, @NonNull Switch swGender, @NonNull Switch switchTts,
      @NonNull TextView t1, @NonNull TextView tvBroadcast, @NonNull TextView tvSettings,
      @NonNull TextView tvSpeedNumber, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.fragmentHard = fragmentHard;
    this.hardBack = hardBack;
    this.ivSpeed = ivSpeed;
    this.ivSpeedSex = ivSpeedSex;
    this.layer = layer;
    this.left = left;
    this.leftElectric = leftElectric;
    this.leftPro = leftPro;
    this.leftProgress = leftProgress;
    this.right = right;
    this.rightElectric = rightElectric;
    this.rightPro = rightPro;
    this.rightProgress = rightProgress;
    this.swGender = swGender;
    this.switchTts = switchTts;
    this.t1 = t1;
    this.tvBroadcast = tvBroadcast;
    this.tvSettings = tvSettings;
    this.tvSpeedNumber = tvSpeedNumber;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * Returns ConstraintLayout instead of View as a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardPieceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardPieceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the returned root is always the
    // layout's own root; attachment is left to addView below.
    View root = inflater.inflate(R.layout.activity_hard_piece_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardPieceSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // id is reassigned before every lookup, so on a break it names the child that was not found,
    // and only the first absent one in this order is reported.
    missingId: {
      id = R.id.fragment_hard;
      FrameLayout fragmentHard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHard == null) {
        break missingId;
      }

      id = R.id.hard_back;
      ImageView hardBack = ViewBindings.findChildViewById(rootView, id);
      if (hardBack == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      TextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_speedSex;
      TextView ivSpeedSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedSex == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_electric;
      TextView leftElectric = ViewBindings.findChildViewById(rootView, id);
      if (leftElectric == null) {
        break missingId;
      }

      id = R.id.left_pro;
      ImageView leftPro = ViewBindings.findChildViewById(rootView, id);
      if (leftPro == null) {
        break missingId;
      }

      id = R.id.left_progress;
      ProgressBar leftProgress = ViewBindings.findChildViewById(rootView, id);
      if (leftProgress == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_electric;
      TextView rightElectric = ViewBindings.findChildViewById(rootView, id);
      if (rightElectric == null) {
        break missingId;
      }

      id = R.id.right_pro;
      ImageView rightPro = ViewBindings.findChildViewById(rootView, id);
      if (rightPro == null) {
        break missingId;
      }

      id = R.id.right_progress;
      ProgressBar rightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rightProgress == null) {
        break missingId;
      }

      id = R.id.sw_gender;
      Switch swGender = ViewBindings.findChildViewById(rootView, id);
      if (swGender == null) {
        break missingId;
      }

      id = R.id.switch_tts;
      Switch switchTts = ViewBindings.findChildViewById(rootView, id);
      if (switchTts == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tvBroadcast;
      TextView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_speed_number;
      TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 21 lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityHardPieceSettingBinding((ConstraintLayout) rootView, fragmentHard,
          hardBack, ivSpeed, ivSpeedSex, layer, left, leftElectric, leftPro, leftProgress, right,
          rightElectric, rightPro, rightProgress, swGender, switchTts, t1, tvBroadcast, tvSettings,
          tvSpeedNumber, view, viewLine);
    }
    // Resolves the integer id to its resource name, so the message shows an entry such as
    // hard_back instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
