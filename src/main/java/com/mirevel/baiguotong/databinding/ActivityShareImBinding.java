/*
 * Maps the activity_share_im layout onto fifteen final view fields plus its ConstraintLayout root,
 * so callers can reach each child without doing their own lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves every child by id and calls the private
 * constructor only once all of them are found. A missing child ends bind with a
 * NullPointerException naming that child's resource, so a returned binding never holds a null
 * field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityShareImBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  /**
   * Layer is the ConstraintLayout helper that applies rotation, scaling and translation to the
   * views it references as one group; three of them are bound here.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layerFrom;

  @NonNull
  public final Layer layerTo;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioButton rbVoice;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed; it stores the
   * references as given and checks none of them.
   */
  private ActivityShareImBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull View d1, @NonNull View d2, @NonNull Layer layer, @NonNull Layer layerFrom,
      @NonNull Layer layerTo, @NonNull RadioButton rbText, @NonNull RadioButton rbVideo,
      @NonNull RadioButton rbVoice, @NonNull RadioGroup rg, @NonNull TextView tvFrom,
      @NonNull TextView tvFromTitle, @NonNull TextView tvTips, @NonNull TextView tvTo,
      @NonNull TextView tvToTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.d1 = d1;
    this.d2 = d2;
    this.layer = layer;
    this.layerFrom = layerFrom;
    this.layerTo = layerTo;
    this.rbText = rbText;
    this.rbVideo = rbVideo;
    this.rbVoice = rbVoice;
    this.rg = rg;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvTips = tvTips;
    this.tvTo = tvTo;
    this.tvToTitle = tvToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the inflater give the root layout params suited to
    // parent while leaving it detached; the optional addView below attaches it, and bind runs on
    // the same root in both cases.
    View root = inflater.inflate(R.layout.activity_share_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so a layout lacking both tv_from and tv_to reports tv_from;
    // views after the first missing one are never searched for.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layer_from;
      Layer layerFrom = ViewBindings.findChildViewById(rootView, id);
      if (layerFrom == null) {
        break missingId;
      }

      id = R.id.layer_to;
      Layer layerTo = ViewBindings.findChildViewById(rootView, id);
      if (layerTo == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rb_voice;
      RadioButton rbVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbVoice == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_title;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_title;
      TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when every child was found.
      return new ActivityShareImBinding((ConstraintLayout) rootView, btnShare, d1, d2, layer,
          layerFrom, layerTo, rbText, rbVideo, rbVoice, rg, tvFrom, tvFromTitle, tvTips, tvTo,
          tvToTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
