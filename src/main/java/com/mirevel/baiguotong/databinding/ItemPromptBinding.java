/*
 * Binds one item_prompt layout under a ConstraintLayout root, exposing a close image and four text
 * views, including the one held as btnTranslate. inflate produces the view tree and passes it to
 * bind. bind resolves the five children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent view.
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

public final class ItemPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed TextView, so the layout element with this id must be a TextView or a
   * subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final TextView btnTranslate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private, so every instance comes from bind with all five references already checked for null.
   */
  private ItemPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTranslate,
      @NonNull ImageView ivClose, @NonNull TextView tvReverse, @NonNull TextView tvSource,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.ivClose = ivClose;
    this.tvReverse = tvReverse;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves the missing id for
    // the message below.
    missingId: {
      id = R.id.btn_translate;
      TextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      // This lookup uses R.id.ivClose, while its neighbours use snake-case ids. A layout that
      // declares iv_close instead would fail at this step.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_reverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemPromptBinding((ConstraintLayout) rootView, btnTranslate, ivClose, tvReverse,
          tvSource, tvTarget);
    }
    // The message names only the first missing view in lookup order. For example, if tv_source and
    // tv_target are both absent, tv_source is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
