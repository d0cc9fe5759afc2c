/*
 * Gives typed access to the eleven views of the activity_ocr layout, whose root is a
 * RelativeLayout: the capture, flash and gallery icons, a container frame, back and switch icons,
 * a ReferenceLine, a bottom bar and three labels. inflate builds the tree from the layout and
 * passes its root to bind. bind resolves each view by id in field order and returns a binding with
 * every field set, or throws naming the first id it could not find. Callers then use the public
 * fields and reach the whole tree through getRoot.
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

public final class ActivityOcrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field refers to a view found
   * beneath it by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSwitch;

  /**
   * Typed as the project's ReferenceLine class, so whatever the layout declares under the id rf
   * must be that view type for the assignment in bind to succeed.
   */
  @NonNull
  public final ReferenceLine rf;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTo;

  private ActivityOcrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCapture,
      @NonNull ImageView btnFlash, @NonNull ImageView btnGallery, @NonNull FrameLayout container,
      @NonNull ImageView imgBack, @NonNull ImageView imgSwitch, @NonNull ReferenceLine rf,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvFrom, @NonNull TextView tvLine,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.container = container;
    this.imgBack = imgBack;
    this.imgSwitch = imgSwitch;
    this.rf = rf;
    this.rlBottom = rlBottom;
    this.tvFrom = tvFrom;
    this.tvLine = tvLine;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater, so parent only shapes
    // the root's layout parameters and the view is added once.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss; if both img_back and tv_to were
    // absent, the exception would name only img_back because it is checked earlier.
    missingId: {
      id = R.id.btn_capture;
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      // The lookup result is assigned to a ReferenceLine variable, so a view of another class
      // under this id would fail with a cast error rather than a null.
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

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityOcrBinding((RelativeLayout) rootView, btnCapture, btnFlash, btnGallery,
          container, imgBack, imgSwitch, rf, rlBottom, tvFrom, tvLine, tvTo);
    }
    // Runs only after a break, when id still holds the missing view's id, which getResourceName
    // turns into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
