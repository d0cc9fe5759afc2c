/*
 * Gives callers typed access to the five required views of R.layout.activity_itour_subti: a
 * BLTextView from the noober background library, an ImageView and three TextViews, all under a
 * ConstraintLayout root. The inflate overloads produce the root and bind fills every field. bind
 * looks the ids up one at a time in declaration order and throws at the first one it cannot find.
 * Every field is final and assigned only in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.noober.background.view.BLTextView;

public final class ActivityItourSubtiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLTextView rather than TextView, so that class's own members are available to
   * callers.
   */
  @NonNull
  public final BLTextView btvPlay;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  private ActivityItourSubtiBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvPlay,
      @NonNull ImageView iv1, @NonNull TextView tvContent, @NonNull TextView tvLink,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvPlay = btvPlay;
    this.iv1 = iv1;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItourSubtiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItourSubtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_itour_subti, parent, false);
    // When true, parent must be non-null; the inflater was passed false, so this call is what
    // attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItourSubtiBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup with id still set to it; if tv_link is absent,
    // btvPlay, iv1 and tv_content are found, tv_name is never looked up, and the message names
    // tv_link.
    missingId: {
      id = R.id.btvPlay;
      BLTextView btvPlay = ViewBindings.findChildViewById(rootView, id);
      if (btvPlay == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new ActivityItourSubtiBinding((ConstraintLayout) rootView, btvPlay, iv1, tvContent,
          tvLink, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
