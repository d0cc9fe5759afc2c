/*
 * Wraps the activity_offline_menu_page layout, exposing its ConstraintLayout root and one
 * RecyclerView with id rcv. The inflate overloads inflate the layout and pass its root to bind.
 * bind returns a binding if the RecyclerView is found and throws otherwise.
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

public final class ActivityOfflineMenuPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  private ActivityOfflineMenuPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps only with layout params. Attaching here would make the inflater return the
    // parent, so it is done separately.
    View root = inflater.inflate(R.layout.activity_offline_menu_page, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMenuPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rcv;
      // Confined to this root's children, so the rcv id shared with other layouts causes no
      // conflict.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityOfflineMenuPageBinding((ConstraintLayout) rootView, rcv);
    }
    // With rcv as the only lookup, the message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
