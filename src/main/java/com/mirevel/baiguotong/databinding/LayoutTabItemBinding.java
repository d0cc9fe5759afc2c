/*
 * Wraps the layout_tab_item layout, a LinearLayout that must contain a TextView with the framework
 * id android.R.id.text1. The inflate overloads pass the new root to bind, which finds that
 * TextView and returns the binding, or throws with the missing id's name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView androidRIdText1;

  private LayoutTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView androidRIdText1) {
    this.rootView = rootView;
    this.androidRIdText1 = androidRIdText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only. The view is added afterwards if attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from the framework's R class rather than the app's, so the resource name in
      // an error message starts with the android package instead of the app's.
      id = android.R.id.text1;
      TextView androidRIdText1 = ViewBindings.findChildViewById(rootView, id);
      if (androidRIdText1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new LayoutTabItemBinding((LinearLayout) rootView, androidRIdText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
