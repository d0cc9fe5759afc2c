/*
 * Binds the activity_teleconference_translate layout to an object holding its root, a Chronometer
 * and a RecyclerView. inflate builds the tree and passes its root to bind, which finds both
 * children by id and either returns the binding or throws a NullPointerException naming the first
 * id not found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityTeleconferenceTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under elapsedTime must be a Chronometer or subclass, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Chronometer elapsedTime;

  @NonNull
  public final RecyclerView rcv;

  private ActivityTeleconferenceTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer elapsedTime, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeleconferenceTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeleconferenceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.activity_teleconference_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeleconferenceTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run elapsedTime first, then rcv; if both are missing, only elapsedTime is reported.
    missingId: {
      id = R.id.elapsedTime;
      Chronometer elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTeleconferenceTranslateBinding((ConstraintLayout) rootView, elapsedTime,
          rcv);
    }
    // The resource name of the failing id makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
