/*
 * Wraps the item_subspreader_content layout in a binding with four required children: a divider
 * and three text views. inflate creates the tree and calls bind. bind resolves the children under
 * the root in order and either builds the immutable instance or throws for the first absent id.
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

public final class ItemSubspreaderContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemSubspreaderContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvPoint, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubspreaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; the caller is responsible for
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubspreaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done explicitly afterwards, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_subspreader_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubspreaderContentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The order of checks is divider, tv_content, tv_point, then tv_timeStamp. If both tv_point
    // and tv_timeStamp are missing, the exception names tv_point.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // A view with this id that is not a TextView causes a ClassCastException on assignment
      // rather than the missing-view exception.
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

      // All four children were found; the root must still be a ConstraintLayout for the cast to
      // succeed.
      return new ItemSubspreaderContentBinding((ConstraintLayout) rootView, divider, tvContent,
          tvPoint, tvTimeStamp);
    }
    // The failed id is converted to a name like package:id/tv_content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
