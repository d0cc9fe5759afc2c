/*
 * Binds the item_dial2 layout: a RelativeLayout root holding a LinearLayout and two TextViews.
 * inflate creates the view tree and delegates to bind, and bind can also be called on a view that
 * is already inflated. Either way each child is resolved once, in the order rv, tv_letter, tv_num,
 * and kept in a final public field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemDial2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rv;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvNum;

  private ItemDial2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rv,
      @NonNull TextView tvLetter, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvLetter = tvLetter;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, execution reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.item_dial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDial2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.rv;
      // findChildViewById is generic, so the LinearLayout type is inferred from the variable. A
      // view with this id but of another class fails with ClassCastException at this assignment
      // rather than yielding null.
      LinearLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ItemDial2Binding((RelativeLayout) rootView, rv, tvLetter, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
