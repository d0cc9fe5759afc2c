/*
 * Holds typed references to the activity_new_camera_view layout: a camera PreviewView, an
 * ExoPlayer PlayerView, a CameraButton, five ImageViews and a TextView under a ConstraintLayout
 * root. The inflate overloads end in bind, which finds the nine children by id in a fixed order
 * and fills the main field with the root itself. The binding is built only when every lookup
 * succeeds. Otherwise bind throws with the resource name of the first missing view.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.CameraButton;

public final class ActivityNewCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  /**
   * Typed as the app's own CameraButton class, so the view declared under R.id.captureButton must
   * be of that class.
   */
  @NonNull
  public final CameraButton captureButton;

  @NonNull
  public final ImageView flipCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSend;

  /**
   * Holds the same object as rootView, so main and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvCapture;

  private ActivityNewCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraImg, @NonNull CameraButton captureButton,
      @NonNull ImageView flipCamera, @NonNull ImageView ivCancel, @NonNull ImageView ivReturn,
      @NonNull ImageView ivSend, @NonNull ConstraintLayout main, @NonNull PlayerView playerView,
      @NonNull PreviewView previewView, @NonNull TextView tvCapture) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.captureButton = captureButton;
    this.flipCamera = flipCamera;
    this.ivCancel = ivCancel;
    this.ivReturn = ivReturn;
    this.ivSend = ivSend;
    this.main = main;
    this.playerView = playerView;
    this.previewView = previewView;
    this.tvCapture = tvCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent only supplies layout params, then adds the root
   * with addView. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityNewCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks camera_img, captureButton, flipCamera, iv_cancel, iv_return, iv_send, player_view,
   * previewView and tv_capture in that order. If both iv_send and tv_capture are missing, only
   * iv_send is named.
   */
  @NonNull
  public static ActivityNewCameraViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.captureButton;
      CameraButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.flipCamera;
      ImageView flipCamera = ViewBindings.findChildViewById(rootView, id);
      if (flipCamera == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup and no id recorded. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before player_view is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and main.
      return new ActivityNewCameraViewBinding((ConstraintLayout) rootView, cameraImg, captureButton,
          flipCamera, ivCancel, ivReturn, ivSend, main, playerView, previewView, tvCapture);
    }
    // id holds the failed lookup's id. For example, with previewView absent the message ends in
    // id/previewView, because camera_img through player_view were all found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
