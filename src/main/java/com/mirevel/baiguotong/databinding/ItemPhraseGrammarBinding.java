/*
 * Wraps the item_phrase_grammar layout, a ConstraintLayout that must contain one TextView with the
 * id R.id.tv. Both inflate overloads inflate the layout and pass the root to bind. bind looks that
 * TextView up and returns the binding, or throws naming the absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemPhraseGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemPhraseGrammarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the new root. The root is added afterwards when
    // attachToParent is true, and that case fails at addView if parent is null.
    View root = inflater.inflate(R.layout.item_phrase_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseGrammarBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break is the only way to reach the throw below, and id then holds
    // the id whose lookup failed.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemPhraseGrammarBinding((ConstraintLayout) rootView, tv);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
