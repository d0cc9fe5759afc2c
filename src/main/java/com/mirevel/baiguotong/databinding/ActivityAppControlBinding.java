/*
 * Binds the activity_app_control layout and exposes four LinearLayout children of a
 * ConstraintLayout root. inflate produces the tree and passes its root to bind. bind resolves
 * tv_asr, tv_chatgpt, tv_free_translate and tv_sts in that order and either builds the binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityAppControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four fields is typed LinearLayout, and bind assigns its lookups to that type. A
   * view of another class at these ids therefore fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout tvAsr;

  @NonNull
  public final LinearLayout tvChatgpt;

  @NonNull
  public final LinearLayout tvFreeTranslate;

  @NonNull
  public final LinearLayout tvSts;

  private ActivityAppControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tvAsr, @NonNull LinearLayout tvChatgpt,
      @NonNull LinearLayout tvFreeTranslate, @NonNull LinearLayout tvSts) {
    this.rootView = rootView;
    this.tvAsr = tvAsr;
    this.tvChatgpt = tvChatgpt;
    this.tvFreeTranslate = tvFreeTranslate;
    this.tvSts = tvSts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned root is the layout's own. A true attachToParent
    // then calls parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If tv_asr and tv_chatgpt are found but tv_free_translate is not, id is left at
    // R.id.tv_free_translate and tv_sts is never looked up.
    missingId: {
      id = R.id.tv_asr;
      LinearLayout tvAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvAsr == null) {
        break missingId;
      }

      id = R.id.tv_chatgpt;
      LinearLayout tvChatgpt = ViewBindings.findChildViewById(rootView, id);
      if (tvChatgpt == null) {
        break missingId;
      }

      id = R.id.tv_free_translate;
      LinearLayout tvFreeTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTranslate == null) {
        break missingId;
      }

      id = R.id.tv_sts;
      LinearLayout tvSts = ViewBindings.findChildViewById(rootView, id);
      if (tvSts == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the tree's root is not a ConstraintLayout,
      // even after all four lookups succeed.
      return new ActivityAppControlBinding((ConstraintLayout) rootView, tvAsr, tvChatgpt,
          tvFreeTranslate, tvSts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
