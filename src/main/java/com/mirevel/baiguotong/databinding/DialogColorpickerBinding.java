/*
 * Binds the dialog_colorpicker layout, a ScrollView root holding a ColorPickerView, an
 * AlphaSlideBar and a BrightnessSlideBar from the colorpickerview library, a FrameLayout for each
 * of those three, a close ImageView and two TextViews. inflate builds the layout and gives its
 * root to bind. bind looks up the nine ids in a fixed order and returns a binding only when all
 * are present; otherwise it throws with the name of the first missing id. Fields are final and set
 * once, in the private constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.mirevel.baiguotong.R;

public final class DialogColorpickerBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final FrameLayout alphaSlideBarFrame;

  @NonNull
  public final BrightnessSlideBar brightnessSlideBar;

  @NonNull
  public final FrameLayout brightnessSlideBarFrame;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final FrameLayout colorPickerViewFrame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with all nine views non-null.
   */
  private DialogColorpickerBinding(@NonNull ScrollView rootView,
      @NonNull AlphaSlideBar alphaSlideBar, @NonNull FrameLayout alphaSlideBarFrame,
      @NonNull BrightnessSlideBar brightnessSlideBar,
      @NonNull FrameLayout brightnessSlideBarFrame, @NonNull ColorPickerView colorPickerView,
      @NonNull FrameLayout colorPickerViewFrame, @NonNull ImageView ivClose,
      @NonNull TextView tvPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.alphaSlideBarFrame = alphaSlideBarFrame;
    this.brightnessSlideBar = brightnessSlideBar;
    this.brightnessSlideBarFrame = brightnessSlideBarFrame;
    this.colorPickerView = colorPickerView;
    this.colorPickerViewFrame = colorPickerViewFrame;
    this.ivClose = ivClose;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, which is also the view passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with false yields layout params matching parent but returns the
    // ScrollView root, which bind needs. Attaching is done next by hand.
    View root = inflater.inflate(R.layout.dialog_colorpicker, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The slider, the picker and their frames are checked before iv_close and the texts, so if
    // alphaSlideBar and tv_title are both missing, alphaSlideBar is named.
    missingId: {
      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.alphaSlideBarFrame;
      FrameLayout alphaSlideBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBarFrame == null) {
        break missingId;
      }

      id = R.id.brightnessSlideBar;
      BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      id = R.id.brightnessSlideBarFrame;
      FrameLayout brightnessSlideBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBarFrame == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.colorPickerViewFrame;
      FrameLayout colorPickerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerViewFrame == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other type throws ClassCastException after all
      // lookups have passed.
      return new DialogColorpickerBinding((ScrollView) rootView, alphaSlideBar, alphaSlideBarFrame,
          brightnessSlideBar, brightnessSlideBarFrame, colorPickerView, colorPickerViewFrame,
          ivClose, tvPreview, tvTitle);
    }
    // Reached only after a break, with id still holding the lookup that returned null; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
