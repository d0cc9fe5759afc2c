/*
 * Binds the hard_message_item layout to seven fields. They are a divider View, five TextViews
 * looked up by id, and a root field that is the ConstraintLayout root itself. Either inflate
 * overload passes the inflated tree to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first one missing, so a built holder has no null field.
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

public final class HardMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View d1;

  /**
   * Same object as rootView and getRoot. It is set in bind by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  private HardMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull ConstraintLayout root, @NonNull TextView tvAgree, @NonNull TextView tvMessageTime,
      @NonNull TextView tvName, @NonNull TextView tvRefuse, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.d1 = d1;
    this.root = root;
    this.tvAgree = tvAgree;
    this.tvMessageTime = tvMessageTime;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the item's own root is returned for bind. parent still
    // gives it layout params.
    View root = inflater.inflate(R.layout.hard_message_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      // This cast runs after d1 is found but before the text views. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even if tv_agree is also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when d1 and all five text views were found.
      return new HardMessageItemBinding((ConstraintLayout) rootView, d1, root, tvAgree,
          tvMessageTime, tvName, tvRefuse, tvState);
    }
    // Turns the missed int id into its full resource name, such as one ending in id/tv_state, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
