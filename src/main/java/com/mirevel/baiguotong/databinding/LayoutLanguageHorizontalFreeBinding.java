/*
 * Binds the free variant of the horizontal language layout, with the same five typed views as the
 * horizontal binding. inflate needs a non-null container, inflates the layout into it, then runs
 * bind on that container. The caller's view therefore becomes the root. If any of iv_switch,
 * layer_language, tv_from, tv_me or tv_to cannot be found, bind throws a NullPointerException that
 * names it.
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

public final class LayoutLanguageHorizontalFreeBinding implements ViewBinding {
  /**
   * The view passed to bind, which after inflate is the caller's container; getRoot returns it
   * unchanged.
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

  private LayoutLanguageHorizontalFreeBinding(@NonNull View rootView, @NonNull ImageView ivSwitch,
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
  public static LayoutLanguageHorizontalFreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException("parent") up front, so a null container never reaches the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join the parent's existing children because attachment happens as part of
    // inflation.
    inflater.inflate(R.layout.layout_language_horizontal_free, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLanguageHorizontalFreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first id that is not found decides the message. For example, a tree missing only tv_to
    // passes four lookups and reports tv_to.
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

      // Built only when all five lookups succeed. rootView is used without a cast.
      return new LayoutLanguageHorizontalFreeBinding(rootView, ivSwitch, layerLanguage, tvFrom,
          tvMe, tvTo);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
