/*
 * Wraps the widget_capture_translate_fast layout, whose LinearLayout root is the only bound view,
 * in a binding object; inflate creates the root and hands it to bind.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class WidgetCaptureTranslateFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  private WidgetCaptureTranslateFastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCaptureTranslateFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCaptureTranslateFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_capture_translate_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCaptureTranslateFastBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unchanged, so this check keeps null out of both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llItem is the root itself, so getRoot returns the same object; a root of another type throws
    // ClassCastException.
    LinearLayout llItem = (LinearLayout) rootView;

    return new WidgetCaptureTranslateFastBinding((LinearLayout) rootView, llItem);
  }
}
