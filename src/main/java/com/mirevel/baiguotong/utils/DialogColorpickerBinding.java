/*
 * Binds the views of the color picker dialog layout into one object, so callers can reach the
 * alpha and brightness slide bars, the picker view, their frames, the close icon and the two text
 * views without repeated lookups. Callers can inflate the layout through inflate, which then calls
 * bind, or they can pass an already inflated root to bind directly. bind searches the root for
 * each child by id and throws a NullPointerException naming the first required id it cannot find.
 */
package com.mirevel.baiguotong.utils;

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
   * Kept private and exposed only through getRoot; bind casts the root to ScrollView, so a root of
   * any other type fails with ClassCastException.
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
  public final ImageView iv_close;

  @NonNull
  public final TextView tv_preview;

  @NonNull
  public final TextView tv_title;

  /**
   * Only bind calls this, and only after each checked lookup has succeeded.
   */
  private DialogColorpickerBinding(@NonNull ScrollView rootView, @NonNull AlphaSlideBar alphaSlideBar,
      @NonNull FrameLayout alphaSlideBarFrame, @NonNull BrightnessSlideBar brightnessSlideBar,
      @NonNull FrameLayout brightnessSlideBarFrame, @NonNull ColorPickerView colorPickerView,
      @NonNull FrameLayout colorPickerViewFrame, @NonNull ImageView iv_close,
      @NonNull TextView tv_preview, @NonNull TextView tv_title) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.alphaSlideBarFrame = alphaSlideBarFrame;
    this.brightnessSlideBar = brightnessSlideBar;
    this.brightnessSlideBarFrame = brightnessSlideBarFrame;
    this.colorPickerView = colorPickerView;
    this.colorPickerViewFrame = colorPickerViewFrame;
    this.iv_close = iv_close;
    this.tv_preview = tv_preview;
    this.tv_title = tv_title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the view is added afterwards instead, so a null
    // parent with attachToParent true ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerBinding bind(@NonNull View rootView) {
    int id;
    // Each checked lookup first writes its resource id into id, so breaking out of this block
    // leaves the id of the first missing view for the error message below.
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

      // The title lookup has no null check, so a layout without it still binds and leaves tv_title
      // null.
      TextView tv_title = ViewBindings.findChildViewById(rootView, R.id.tv_title);

      ImageView iv_close = ViewBindings.findChildViewById(rootView, R.id.iv_close);

      // id is set to the close icon before the preview lookup, and only iv_close is checked here,
      // so tv_preview, like the title, may be null.
      id = R.id.iv_close;
      TextView tv_preview = ViewBindings.findChildViewById(rootView, R.id.tv_preview);
      if (iv_close == null) {
        break missingId;
      }

      return new DialogColorpickerBinding((ScrollView) rootView, alphaSlideBar, alphaSlideBarFrame,
          brightnessSlideBar, brightnessSlideBarFrame, colorPickerView, colorPickerViewFrame,
          iv_close, tv_preview, tv_title);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/alphaSlideBar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
