/*
 * Holds typed references into R.layout.activity_contact: the ConstraintLayout root, an ImageView
 * and two TextViews. inflate produces the tree, and bind resolves img_dial, tv_call_record and
 * tv_contact in that order, throwing NullPointerException that names the first id it cannot find.
 * The constructor is private and only bind calls it, so a binding never has a null view field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDial;

  @NonNull
  public final TextView tvCallRecord;

  @NonNull
  public final TextView tvContact;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDial,
      @NonNull TextView tvCallRecord, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.imgDial = imgDial;
    this.tvCallRecord = tvCallRecord;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from its XML. The
    // explicit addView then attaches the root when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_dial;
      // A view of a different class under this id fails the ImageView assignment with
      // ClassCastException.
      ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      id = R.id.tv_call_record;
      TextView tvCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecord == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root must be a ConstraintLayout for this cast.
      return new ActivityContactBinding((ConstraintLayout) rootView, imgDial, tvCallRecord,
          tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
