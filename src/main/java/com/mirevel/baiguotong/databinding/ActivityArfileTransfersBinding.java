/*
 * Gives typed access to the back ImageView and the RecyclerView of the activity_arfile_transfers
 * layout, whose root is a LinearLayout. inflate builds the tree and hands it to bind. bind finds
 * both views by ID and either wraps them or throws, naming the first missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * Holds final references set once by the private constructor, which only bind calls.
 */
public final class ActivityArfileTransfersBinding implements ViewBinding {
  /**
   * The root that bind received. The cast in bind requires the layout's top-level view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rec;

  private ActivityArfileTransfersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rec) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rec = rec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArfileTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArfileTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that this call returns the LinearLayout root that bind needs. A true
    // attachToParent therefore requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_arfile_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArfileTransfersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With two lookups, a missing iv_back is reported even if rec is missing too, because the
    // break leaves the block at the first failure.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      return new ActivityArfileTransfersBinding((LinearLayout) rootView, ivBack, rec);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
