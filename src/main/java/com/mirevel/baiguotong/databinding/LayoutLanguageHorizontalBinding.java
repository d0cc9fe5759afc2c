/*
 * Binds the horizontal language layout into a caller-supplied container: a switch ImageView, a
 * Layer and three TextViews. inflate requires a non-null parent, inflates the layout directly into
 * it, and calls bind on that parent. The container becomes the binding's root. bind checks the
 * five ids in order and throws a NullPointerException naming the first missing one.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutLanguageHorizontalBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or whatever view was given to bind, typed as View
   * because no layout-specific root type is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final Layer layerLanguage;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvTo;

  private LayoutLanguageHorizontalBinding(@NonNull View rootView, @NonNull ImageView ivSwitch,
      @NonNull Layer layerLanguage, @NonNull TextView tvFrom, @NonNull TextView tvMe,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.layerLanguage = layerLanguage;
    this.tvFrom = tvFrom;
    this.tvMe = tvMe;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation work begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call adds the layout's views to it directly.
    inflater.inflate(R.layout.layout_language_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLanguageHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run iv_switch, layer_language, tv_from, tv_me, tv_to. If tv_me is absent, the first
    // three have already been found and tv_to is never searched.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer_language;
      Layer layerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layerLanguage == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so any container holding all five ids is valid.
      return new LayoutLanguageHorizontalBinding(rootView, ivSwitch, layerLanguage, tvFrom, tvMe,
          tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
