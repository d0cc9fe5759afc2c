/*
 * Binds the activity_chat_group layout to an object that holds its two RecyclerViews,
 * recyclerContent and recyclerName. inflate builds the view tree and passes its root to bind. bind
 * looks up both views by ID, recyclerContent first, and throws if either is absent. The root
 * itself must be a ConstraintLayout for the cast in bind to succeed.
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

public final class ActivityChatGroupBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView recyclerContent;

@NonNull
public final RecyclerView recyclerName;

private ActivityChatGroupBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerName) {
  this.rootView = rootView;
  this.recyclerContent = recyclerContent;
  this.recyclerName = recyclerName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root is inflated detached and without layout params derived from a parent.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
  if (attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityChatGroupBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.recyclerContent;
    RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
    if (recyclerContent == null) {
      break missingId;
    }

    // If recyclerContent was found but this lookup fails, id now holds R.id.recyclerName, so the
    // error names this view rather than the first one.
    id = R.id.recyclerName;
    RecyclerView recyclerName = ViewBindings.findChildViewById(rootView, id);
    if (recyclerName == null) {
      break missingId;
    }

    return new ActivityChatGroupBinding((ConstraintLayout) rootView, recyclerContent, recyclerName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // A layout that lacks either view fails at bind time instead of leaving a null field behind.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
