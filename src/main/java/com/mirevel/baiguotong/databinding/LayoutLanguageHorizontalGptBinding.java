/*
 * Binds the GPT variant of the horizontal language layout, which has only a Layer and one
 * TextView. inflate requires a container, inflates the layout into it and binds against that
 * container, which then serves as the root. bind looks up layer_language and then tv_from, and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutLanguageHorizontalGptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Layer layerLanguage;

  @NonNull
  public final TextView tvFrom;

  private LayoutLanguageHorizontalGptBinding(@NonNull View rootView,
      @NonNull Layer layerLanguage, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.layerLanguage = layerLanguage;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageHorizontalGptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent during inflation, so no separate addView step is
    // needed.
    inflater.inflate(R.layout.layout_language_horizontal_gpt, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLanguageHorizontalGptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only two ids are required. If both are absent, layer_language is the one reported, since it
    // is looked up first.
    missingId: {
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

      // No cast is applied, so rootView may be any View that contains both ids.
      return new LayoutLanguageHorizontalGptBinding(rootView, layerLanguage, tvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
