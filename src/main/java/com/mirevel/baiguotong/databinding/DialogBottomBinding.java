/*
 * Binds the dialog_bottom layout, a ConstraintLayout root holding one FontSizeView. inflate
 * creates the layout and passes its root to bind. bind returns a binding when fsv_font_size is
 * found and throws otherwise.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.FontSizeView;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontSizeView fsvFontSize;

  private DialogBottomBinding(@NonNull ConstraintLayout rootView, @NonNull FontSizeView fsvFontSize) {
    this.rootView = rootView;
    this.fsvFontSize = fsvFontSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent adds the root afterwards and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, any failure reports fsv_font_size.
    missingId: {
      id = R.id.fsv_font_size;
      FontSizeView fsvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fsvFontSize == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogBottomBinding((ConstraintLayout) rootView, fsvFontSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
