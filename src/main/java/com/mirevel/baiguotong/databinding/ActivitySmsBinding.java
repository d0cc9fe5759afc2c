/*
 * Maps the activity_sms layout onto six child views under a ConstraintLayout root: four
 * ImageViews, a RecyclerView and a RichEditText from org.linphone.views. Either inflate overload
 * builds the tree and hands its root to bind. bind resolves the children by id in field order and
 * calls the private constructor only when all six are present. The first absent child is reported
 * by resource name in a NullPointerException, so no binding with a null field is returned.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

import org.linphone.views.RichEditText;

public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RichEditText message;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final ImageView sendPicture;

  private ActivitySmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView img, @NonNull RecyclerView mRecyclerView, @NonNull RichEditText message,
      @NonNull ImageView sendMessage, @NonNull ImageView sendPicture) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
    this.mRecyclerView = mRecyclerView;
    this.message = message;
    this.sendMessage = sendMessage;
    this.sendPicture = sendPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attachment happens in the addView call below, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.activity_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is delete, img, mRecyclerView, message, send_message, send_picture; with
      // send_message and img both missing, the exception names img.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.message;
      // The result is cast to RichEditText on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view exception.
      RichEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.send_message;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.send_picture;
      ImageView sendPicture = ViewBindings.findChildViewById(rootView, id);
      if (sendPicture == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the layout's top.
      return new ActivitySmsBinding((ConstraintLayout) rootView, delete, img, mRecyclerView, message,
          sendMessage, sendPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
