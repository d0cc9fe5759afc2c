/*
 * Binds the activity_menu layout to typed fields, so callers reach its views without their own id
 * lookups. Both inflate methods build the tree from R.layout.activity_menu and pass its root to
 * bind. bind looks up twelve child views by id in a fixed order. The first id that is not found
 * ends the lookups and is named in a NullPointerException, so a binding exists only when every
 * view was found. bind casts the root to RelativeLayout, and getRoot returns that same instance.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.ReferenceLine;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ReferenceLine rf;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded; each final
   * field is set here once.
   */
  private ActivityMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCapture,
      @NonNull ImageView btnFlash, @NonNull ImageView btnGallery,
      @NonNull FrameLayout cameraPreview, @NonNull ImageView imgBack, @NonNull ImageView imgSwitch,
      @NonNull ReferenceLine rf, @NonNull RelativeLayout rlBottom, @NonNull TextView tvFrom,
      @NonNull TextView tvLine, @NonNull TextView tvRight, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.cameraPreview = cameraPreview;
    this.imgBack = imgBack;
    this.imgSwitch = imgSwitch;
    this.rf = rf;
    this.rlBottom = rlBottom;
    this.tvFrom = tvFrom;
    this.tvLine = tvLine;
    this.tvRight = tvRight;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than the parent; the
    // parent, if given, still supplies the root's layout params, and attaching is done below by
    // hand.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands after this block; the constructor runs
    // only when all lookups succeed.
    missingId: {
      id = R.id.btn_capture;
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.rf;
      ReferenceLine rf = ViewBindings.findChildViewById(rootView, id);
      if (rf == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than a missing-view error.
      return new ActivityMenuBinding((RelativeLayout) rootView, btnCapture, btnFlash, btnGallery,
          cameraPreview, imgBack, imgSwitch, rf, rlBottom, tvFrom, tvLine, tvRight, tvTo);
    }
    // Example: if btn_flash is absent, id still holds R.id.btn_flash here, and getResourceName
    // turns it into a name of the form package:id/btn_flash for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
