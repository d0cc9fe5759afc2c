/*
 * Gives typed access to the target_device_item layout: a LinearLayout top view with one required
 * TextView, target_text. inflate builds the tree and passes it to bind. bind returns a binding
 * that holds the text view, or throws a NullPointerException naming target_text if the layout
 * lacks it.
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

public final class TargetDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView targetText;

  private TargetDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView targetText) {
    this.rootView = rootView;
    this.targetText = targetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and no attaching, so the returned view
    // has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is false, so the returned view is this layout's own top view.
    // Attaching happens only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.target_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only one ID is checked, so on failure id still holds target_text.
    missingId: {
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      // The LinearLayout cast ties the binding to the XML root type; a different root throws
      // ClassCastException.
      return new TargetDeviceItemBinding((LinearLayout) rootView, targetText);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
