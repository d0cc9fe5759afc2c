/*
 * Wraps the activity_offline_lan layout, exposing its ConstraintLayout root and one RecyclerView
 * with id rcv. The inflate overloads inflate the layout and pass its root to bind. bind returns a
 * binding only if that RecyclerView is found, and otherwise throws.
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

public final class ActivityOfflineLanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  private ActivityOfflineLanBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineLanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it. Attaching is left to the code below so that
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_offline_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineLanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rcv;
      // Searches the children of rootView; a view of another type under rcv fails the typed cast
      // with ClassCastException.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOfflineLanBinding((ConstraintLayout) rootView, rcv);
    }
    // rcv is the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
