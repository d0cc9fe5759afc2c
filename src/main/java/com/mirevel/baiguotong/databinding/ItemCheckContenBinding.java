/*
 * Binds layout item_check_conten to five required children, among them a plain View divider, held
 * in public final fields. inflate builds the tree and calls bind. bind resolves divider,
 * tv_content, tv_point, tv_timeStamp and tv_userName in that order and only then creates the
 * instance, so each field is set exactly once and is never null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCheckContenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and reached only from bind, which guarantees every argument is a found view.
   */
  private ItemCheckContenBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvPoint, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckContenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckContenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens below, so the return
    // is always the item root, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_check_conten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckContenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and lands on the error path with id still set to the failing
    // lookup. For example, a layout that lacks tv_point but has divider and tv_content reports
    // tv_point.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCheckContenBinding((ConstraintLayout) rootView, divider, tvContent, tvPoint,
          tvTimeStamp, tvUserName);
    }
    // getResourceName converts the int id into readable package:type/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
