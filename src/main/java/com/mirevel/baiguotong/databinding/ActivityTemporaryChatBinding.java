/*
 * Wraps the activity_temporary_chat layout. inflate builds the view tree and hands its root to
 * bind, and a caller can also call bind on a tree it inflated itself. bind looks up each required
 * child by id and passes them all to the private constructor. The resulting object keeps final
 * references to the root and seven child views, so they are resolved once per inflation rather
 * than on each use. A missing child stops construction with an exception instead of yielding a
 * partly filled binding.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;

public final class ActivityTemporaryChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LastInputEditText editSend;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPhrase;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final Layer layerInput;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvWaitTips;

  private ActivityTemporaryChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LastInputEditText editSend, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPhrase, @NonNull ImageView imgSend, @NonNull Layer layerInput,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvWaitTips) {
    this.rootView = rootView;
    this.editSend = editSend;
    this.imgDelete = imgDelete;
    this.imgPhrase = imgPhrase;
    this.imgSend = imgSend;
    this.layerInput = layerInput;
    this.mRecyclerView = mRecyclerView;
    this.tvWaitTips = tvWaitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemporaryChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemporaryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so the root's layout params can be built for it,
    // but attaching is always left to the next step; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_temporary_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemporaryChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this labelled block with id
    // still holding that view's id, so later views are never checked; if edit_send and img_delete
    // exist but img_phrase does not, the error names img_phrase.
    missingId: {
      id = R.id.edit_send;
      LastInputEditText editSend = ViewBindings.findChildViewById(rootView, id);
      if (editSend == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_phrase;
      ImageView imgPhrase = ViewBindings.findChildViewById(rootView, id);
      if (imgPhrase == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.layer_input;
      Layer layerInput = ViewBindings.findChildViewById(rootView, id);
      if (layerInput == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wait_tips;
      TextView tvWaitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTips == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTemporaryChatBinding((ConstraintLayout) rootView, editSend, imgDelete,
          imgPhrase, imgSend, layerInput, mRecyclerView, tvWaitTips);
    }
    // getResourceName turns the stored int back into its full name, such as package:id/img_phrase,
    // so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
