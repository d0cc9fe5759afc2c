/*
 * Binds popwindow_text_translate_model: a ConstraintLayout root containing a BLConstraintLayout, a
 * close ImageView, two BLTextViews, a TextView and a plain View. inflate builds the tree and
 * passes its root to bind, which finds the six children by id in a fixed order. The binding is
 * constructed only once all six are present; otherwise bind throws with the resource name of the
 * first child not found. The root is not cast until every lookup succeeds.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class PopwindowTextTranslateModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bcl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvModel;

  @NonNull
  public final BLTextView tvNormal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the id named view and typed as plain View.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private PopwindowTextTranslateModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bcl, @NonNull ImageView ivClose, @NonNull BLTextView tvModel,
      @NonNull BLTextView tvNormal, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bcl = bcl;
    this.ivClose = ivClose;
    this.tvModel = tvModel;
    this.tvNormal = tvNormal;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTextTranslateModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTextTranslateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the manual addView below keeps bind working on the
    // layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_text_translate_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTextTranslateModelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bcl;
      BLConstraintLayout bcl = ViewBindings.findChildViewById(rootView, id);
      if (bcl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // tv_model and tv_normal are both assigned as BLTextView from a generic lookup, so a child
      // of another class under either id fails with ClassCastException here instead of taking the
      // missing-id path.
      id = R.id.tv_model;
      BLTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      BLTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopwindowTextTranslateModelBinding((ConstraintLayout) rootView, bcl, ivClose,
          tvModel, tvNormal, tvTitle, view);
    }
    // Reached only by break; id then holds the id just searched for, for example R.id.tv_title
    // when bcl, ivClose, tv_model and tv_normal were found but tv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
