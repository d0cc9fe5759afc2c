/*
 * Binds the activity_arprojection layout, exposing six child views as final typed fields: a
 * pairing text view, three images, a list and a title. Both inflate overloads end in bind, which
 * looks each view up once and only then calls the private constructor. As a result, a constructed
 * binding never holds a null view reference.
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

/**
 * AR投屏页面
 */
public final class ActivityArprojectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPair;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvTitle;

  private ActivityArprojectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPair, @NonNull ImageView ivBack, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RecyclerView rcv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rcv = rcv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArprojectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates a detached tree with attachToParent false, and the caller
    // places getRoot() itself, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArprojectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_arprojection, parent, false);
    // Attaching is done here rather than by the inflater, so that bind always receives the
    // layout's own root view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArprojectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If btn_pair and rcv were both absent, the block breaks at btn_pair first, so the exception
    // names only that id. After that one is present, rebinding would then report rcv.
    missingId: {
      id = R.id.btn_pair;
      TextView btnPair = ViewBindings.findChildViewById(rootView, id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the root must be a
      // ConstraintLayout for the cast.
      return new ActivityArprojectionBinding((ConstraintLayout) rootView, btnPair, ivBack, ivLeft,
          ivRight, rcv, tvTitle);
    }
    // Converts the id to its full resource name so the failure is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
