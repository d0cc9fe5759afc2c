/*
 * Gives typed access to the eleven views of the activity_ocr_result layout, whose root is a
 * ConstraintLayout: modify, replay and translate buttons, switch and back icons, a
 * ConstraintLayout Layer, the project's ResultView, three labels and a bottom view. inflate builds
 * the tree from that layout and passes its root to bind. bind resolves every view by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws naming the first id
 * that was not found. Callers reach the tree through getRoot and each view through its public
 * field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.ResultView;

public final class ActivityOcrResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout Layer helper, found by id like any other view, so the layout must give it
   * the id layerTop.
   */
  @NonNull
  public final Layer layerTop;

  /**
   * Typed as the project's ResultView, so the view declared under mResultView must be that class
   * or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ResultView mResultView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvShowPic;

  @NonNull
  public final TextView tvTo;

  /**
   * Held as a plain View because only base view behaviour is needed from it.
   */
  @NonNull
  public final View viewBottom;

  private ActivityOcrResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnModify,
      @NonNull Button btnReplay, @NonNull Button btnTranslate, @NonNull ImageView imgSwitch,
      @NonNull ImageView ivBack, @NonNull Layer layerTop, @NonNull ResultView mResultView,
      @NonNull TextView tvFrom, @NonNull TextView tvShowPic, @NonNull TextView tvTo,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnReplay = btnReplay;
    this.btnTranslate = btnTranslate;
    this.imgSwitch = imgSwitch;
    this.ivBack = ivBack;
    this.layerTop = layerTop;
    this.mResultView = mResultView;
    this.tvFrom = tvFrom;
    this.tvShowPic = tvShowPic;
    this.tvTo = tvTo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the addView below does it,
    // so the root is added to parent only once.
    View root = inflater.inflate(R.layout.activity_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names the missing view; if only
    // viewBottom were absent, the ten earlier lookups succeed and id ends as R.id.viewBottom.
    missingId: {
      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layerTop;
      Layer layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.mResultView;
      ResultView mResultView = ViewBindings.findChildViewById(rootView, id);
      if (mResultView == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, such as tvFrom here and tv_show_pic below, and each
      // must match the layout's spelling exactly or the lookup returns null.
      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_show_pic;
      TextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPic == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityOcrResultBinding((ConstraintLayout) rootView, btnModify, btnReplay,
          btnTranslate, imgSwitch, ivBack, layerTop, mResultView, tvFrom, tvShowPic, tvTo,
          viewBottom);
    }
    // getResourceName turns the id left by the break into its resource name, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
