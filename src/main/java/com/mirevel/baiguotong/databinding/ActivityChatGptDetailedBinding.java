/*
 * Binds the activity_chat_gpt_detailed layout, whose root must be a ConstraintLayout, to a typed
 * object that exposes its single RecyclerView as rcv. Both inflate overloads end in bind, which
 * either returns the binding or throws, naming the missing ID.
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

public final class ActivityChatGptDetailedBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView rcv;

private ActivityChatGptDetailedBinding(@NonNull ConstraintLayout rootView,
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
public static ActivityChatGptDetailedBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityChatGptDetailedBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent without attaching lets the root take layout params from it. When
  // attachToParent is true, parent must not be null, because addView is called on it.
  View root = inflater.inflate(R.layout.activity_chat_gpt_detailed, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityChatGptDetailedBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // id is set before the lookup, so the throw below can report which view was absent.
    id = R.id.rcv;
    RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
    if (rcv == null) {
      break missingId;
    }

    return new ActivityChatGptDetailedBinding((ConstraintLayout) rootView, rcv);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // The message carries the package-qualified resource name from getResourceName, not the bare
  // integer ID.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
