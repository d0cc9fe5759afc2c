/*
 * Gives typed access to the activity_offline_headset layout: a TextView, an ImageView and a
 * RecyclerView under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds the three children by id and throws at the first one that is
 * missing. The private constructor then stores them as final public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityOfflineHeadsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hardTitle;

  /**
   * iv_back is also looked up in other layouts; each binding searches only its own root, so the
   * ids never clash.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  private ActivityOfflineHeadsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hardTitle, @NonNull ImageView ivBack, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.hardTitle = hardTitle;
    this.ivBack = ivBack;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so its return value stays the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_offline_headset, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineHeadsetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked first. If hard_title and rcv are both absent, the error names hard_title.
      id = R.id.hard_title;
      TextView hardTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ActivityOfflineHeadsetBinding((ConstraintLayout) rootView, hardTitle, ivBack, rcv);
    }
    // Uses the id from the failed lookup to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
