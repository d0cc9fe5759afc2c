/*
 * Inflates the layout_speak_btn layout into a parent supplied by the caller and exposes two
 * SpeakButtons, an ImageView and a constraint Layer found inside it. Its only inflate attaches the
 * layout at once, and the parent itself becomes the binding's root. bind must therefore be given
 * that container. It checks the four ids in a fixed order and throws on the first one that is
 * absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

public final class LayoutSpeakBtnBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into, not a
   * view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SpeakButton btnLeft;

  @NonNull
  public final SpeakButton btnRight;

  @NonNull
  public final ImageView ivShowInput;

  @NonNull
  public final Layer layerSpeakBtn;

  private LayoutSpeakBtnBinding(@NonNull View rootView, @NonNull SpeakButton btnLeft,
      @NonNull SpeakButton btnRight, @NonNull ImageView ivShowInput, @NonNull Layer layerSpeakBtn) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivShowInput = ivShowInput;
    this.layerSpeakBtn = layerSpeakBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeakBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because this inflate has no detached mode: the layout can only go into
    // an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent immediately. The lookups in bind
    // therefore search all of parent's children, including any that were there before.
    inflater.inflate(R.layout.layout_speak_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSpeakBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which missing id is reported. For example, if both
      // buttons are absent, the message names btn_left.
      id = R.id.btn_left;
      SpeakButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      SpeakButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_show_input;
      ImageView ivShowInput = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInput == null) {
        break missingId;
      }

      id = R.id.layer_speak_btn;
      Layer layerSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (layerSpeakBtn == null) {
        break missingId;
      }

      // No cast is needed here because the stored root is declared as View.
      return new LayoutSpeakBtnBinding(rootView, btnLeft, btnRight, ivShowInput, layerSpeakBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
