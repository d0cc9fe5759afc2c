/*
 * Binds the views of layout item_chatgptmsg_left to typed final fields. The two inflate methods
 * build the view tree and pass its root to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind looks up all seven required children by id before the private
 * constructor runs, so a returned binding never holds a null view. The first child that is absent
 * ends binding with a NullPointerException naming its id, and a root that is not a
 * ConstraintLayout fails the cast.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemChatgptmsgLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final ShapeableImageView sivHeader;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind after all its views were found non-null.
   */
  private ItemChatgptmsgLeftBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull ImageView imgSelect, @NonNull ImageView ivFail, @NonNull RecyclerView rvView,
      @NonNull ShapeableImageView sivHeader, @NonNull TextView tvSource, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.imgSelect = imgSelect;
    this.ivFail = ivFail;
    this.rvView = rvView;
    this.sivHeader = sivHeader;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptmsgLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root comes back detached with no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptmsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params, and attaching is always done
    // separately below, so root is the item view itself rather than the parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chatgptmsg_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptmsgLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. If img_select and tv_time were both
    // missing, only img_select would be reported.
    missingId: {
      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.siv_header;
      ShapeableImageView sivHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemChatgptmsgLeftBinding((ConstraintLayout) rootView, gl1, imgSelect, ivFail,
          rvView, sivHeader, tvSource, tvTime);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_time gives a message
    // ending in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
