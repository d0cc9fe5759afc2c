/*
 * Binds the activity_wlan_setting layout to a TextView and a RecyclerView under a root
 * ConstraintLayout. inflate creates the tree and passes it to bind, which finds both ids and
 * builds the binding. If either id is absent, bind throws a NullPointerException naming the first
 * one not found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityWlanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPair;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Private, so bindings are obtained only through bind, which has already checked that every
   * argument is non-null.
   */
  private ActivityWlanSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPair,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params. The addView below attaches when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wlan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlanSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // id is updated before each search, so a break leaves it naming the id that failed. If
    // btn_pair is missing, rcv is never searched.
    missingId: {
      id = R.id.btn_pair;
      TextView btnPair = ViewBindings.findChildViewById(rootView, id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      return new ActivityWlanSettingBinding((ConstraintLayout) rootView, btnPair, rcv);
    }
    // Example: if rcv is absent, btn_pair succeeds, id stays R.id.rcv, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
