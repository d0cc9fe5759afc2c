/*
 * Binds the color-setting layout, exposing the root both through getRoot and through the field
 * main, plus one RecyclerView. Both inflate overloads hand the inflated root to bind. bind makes a
 * single child lookup and throws NullPointerException naming the id if that child is missing.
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

public final class ActivityColorSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root itself to this field, so it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcv;

  private ActivityColorSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.main = main;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params and never attached here; the root is
    // attached only through the addView call below.
    View root = inflater.inflate(R.layout.activity_color_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorSettingBinding bind(@NonNull View rootView) {
    // Each missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Casting the root throws ClassCastException before any lookup runs if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;
      // id is set before the lookup because rcv is the only child checked, so the break below
      // needs no assignment of its own.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, R.id.rcv);
      if (rcv == null) {
        break missingId;
      }
      return new ActivityColorSettingBinding((ConstraintLayout) rootView, main, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
