/*
 * Wraps the activity_basic_user_infor layout in a holder for its root ConstraintLayout and a
 * single RecyclerView, rcvBase. Both inflate overloads end in bind, which checks for the
 * RecyclerView before building the instance. Its fields are final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityBasicUserInforBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvBase;

  private ActivityBasicUserInforBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvBase) {
    this.rootView = rootView;
    this.rcvBase = rcvBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicUserInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicUserInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself. With true, inflate would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_basic_user_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicUserInforBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. id still holds the ID
    // last tried, and that is the one reported below.
    missingId: {
      id = R.id.rcvBase;
      RecyclerView rcvBase = ViewBindings.findChildViewById(rootView, id);
      if (rcvBase == null) {
        break missingId;
      }

      return new ActivityBasicUserInforBinding((ConstraintLayout) rootView, rcvBase);
    }
    // getResourceName turns the int ID into text of the form package:id/rcvBase. An ID unknown to
    // these resources makes this call throw instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
