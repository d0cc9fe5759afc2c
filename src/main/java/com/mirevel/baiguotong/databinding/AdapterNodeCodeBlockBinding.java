/*
 * Binds the adapter_node_code_block layout: a ConstraintLayout root holding a HorizontalScrollView
 * and two TextViews, all of which must be present. Both inflate overloads funnel into bind. bind
 * looks the three views up in order and either returns a binding whose fields are never null or
 * throws naming the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class AdapterNodeCodeBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCorp;

  private AdapterNodeCodeBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollview, @NonNull TextView textView,
      @NonNull TextView tvCorp) {
    this.rootView = rootView;
    this.horizontalScrollview = horizontalScrollview;
    this.textView = textView;
    this.tvCorp = tvCorp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNodeCodeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNodeCodeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout params; the addView
    // below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_node_code_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNodeCodeBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.horizontalScrollview;
      // The lookups run in field order, so when several views are missing only the first one
      // checked, horizontalScrollview, is reported.
      HorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCorp;
      TextView tvCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvCorp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new AdapterNodeCodeBlockBinding((ConstraintLayout) rootView, horizontalScrollview,
          textView, tvCorp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
