/*
 * Wraps the ppw_more_speech layout, a RelativeLayout root with two text views for clear and
 * delete. Both inflate overloads funnel into bind, which looks up the two text views by ID in
 * order and passes them with the root to the private constructor. A missing text view makes bind
 * throw a NullPointerException naming the first absent ID, so a returned binding always has both
 * fields set.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwMoreSpeechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDelete;

  private PpwMoreSpeechBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClear,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMoreSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMoreSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the layout root, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ppw_more_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMoreSpeechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed ID; if only tv_delete is missing, id equals R.id.tv_delete
    // when the exception below is built.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still requires the root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new PpwMoreSpeechBinding((RelativeLayout) rootView, tvClear, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
