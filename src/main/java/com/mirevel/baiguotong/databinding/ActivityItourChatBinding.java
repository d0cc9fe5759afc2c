/*
 * Inflates the activity_itour_chat layout and binds seven of its views, including a BLTextView and
 * two ImageViews, to final fields. inflate creates the tree, optionally attaches it to a parent,
 * and passes it to bind. bind looks up each id in turn and builds the binding only when every one
 * is found. Otherwise it throws a NullPointerException that names the first missing id.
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

import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class ActivityItourChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type comes from a background-drawing library, and it is required like the other views.
   */
  @NonNull
  public final BLTextView btvPlay;

  @NonNull
  public final ImageView bv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind checks each of the seven arguments before calling it, which is why every field
   * can be marked NonNull.
   */
  private ActivityItourChatBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvPlay,
      @NonNull ImageView bv, @NonNull ImageView iv1, @NonNull TextView tvContent,
      @NonNull TextView tvDes, @NonNull TextView tvLink, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvPlay = btvPlay;
    this.bv = bv;
    this.iv1 = iv1;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvLink = tvLink;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItourChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItourChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_itour_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItourChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      id = R.id.btvPlay;
      // Returns null when no view beneath rootView has this id, which triggers the break. A view
      // of another class under this id would instead throw ClassCastException on assignment.
      BLTextView btvPlay = ViewBindings.findChildViewById(rootView, id);
      if (btvPlay == null) {
        break missingId;
      }

      id = R.id.bv;
      ImageView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter order; bv and iv1 share a type, as do
      // the four TextViews, so swapping them would still compile.
      return new ActivityItourChatBinding((ConstraintLayout) rootView, btvPlay, bv, iv1, tvContent,
          tvDes, tvLink, tvName);
    }
    // For example, a missing tvLink leaves id as R.id.tvLink, and the message ends with id/tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
