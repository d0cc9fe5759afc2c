/*
 * Wraps the ppw_edit layout and exposes one EditText and two TextViews as final fields. An
 * instance comes from either inflate overload or from passing an already inflated view to bind;
 * both inflate paths end in bind. bind resolves the three children in a fixed order and fails fast
 * with a NullPointerException naming the first ID it cannot find. The root is cast to
 * ConstraintLayout, so binding a root of any other type throws ClassCastException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PpwEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editContent,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root is added exactly
    // once, by the explicit addView below.
    View root = inflater.inflate(R.layout.ppw_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwEditBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id still set to the view that was not found.
    // This skips the constructor and goes to the error path.
    missingId: {
      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The lookups use both underscore and camelCase IDs (tv_cancel, tvSure), and each must match
      // the layout's ID exactly.
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PpwEditBinding((ConstraintLayout) rootView, editContent, tvCancel, tvSure);
    }
    // getResourceName turns the numeric ID into its full resource name, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
