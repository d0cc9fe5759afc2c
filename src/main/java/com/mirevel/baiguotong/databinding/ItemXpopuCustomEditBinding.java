/*
 * Wraps the item_xpopu_custom_edit layout, exposing an edit field and a save text view. inflate
 * builds the tree and passes it to bind, which resolves both children and throws
 * NullPointerException naming the first one that is absent. Instances can only be made through
 * bind, because the constructor is private.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemXpopuCustomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so a view with this id that is not an AppCompatEditText fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final TextView save;

  private ItemXpopuCustomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editContent, @NonNull TextView save) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopuCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation, and attaching happens by hand only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemXpopuCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xpopu_custom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopuCustomEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // editContent is checked before save, so with both missing the error names editContent.
    missingId: {
      id = R.id.editContent;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Casting the root needs it to be a ConstraintLayout.
      return new ItemXpopuCustomEditBinding((ConstraintLayout) rootView, editContent, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
