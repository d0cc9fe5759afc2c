/*
 * Binds the letter header layout, whose root is itself the only bound view, a TextView, so no id
 * lookup is needed.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class ItemLetterHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final TextView letterTextView;

  private ItemLetterHeaderBinding(@NonNull TextView rootView, @NonNull TextView letterTextView) {
    this.rootView = rootView;
    this.letterTextView = letterTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the header's own view is returned. It is added to the parent
    // afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_letter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterHeaderBinding bind(@NonNull View rootView) {
    // The check is explicit despite the annotation, so a null root fails here with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly, so a root that is not a TextView throws ClassCastException.
    TextView letterTextView = (TextView) rootView;

    return new ItemLetterHeaderBinding((TextView) rootView, letterTextView);
  }
}
