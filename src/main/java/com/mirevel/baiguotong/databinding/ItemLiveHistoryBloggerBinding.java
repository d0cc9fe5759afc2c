/*
 * Binds the blogger's live history row, exposing a divider and the tvLiveContent, tvPerNumber and
 * tvTime text views under a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind looks up the four views in that order and constructs the binding once all are present.
 * Otherwise it throws, naming the first id it could not find.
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

public final class ItemLiveHistoryBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLiveContent;

  @NonNull
  public final TextView tvPerNumber;

  @NonNull
  public final TextView tvTime;

  private ItemLiveHistoryBloggerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvLiveContent, @NonNull TextView tvPerNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvLiveContent = tvLiveContent;
    this.tvPerNumber = tvPerNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHistoryBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHistoryBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself for bind. A true flag adds it
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_history_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHistoryBloggerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so at a break it holds the id of the view just found
    // missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvLiveContent;
      TextView tvLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveContent == null) {
        break missingId;
      }

      id = R.id.tvPerNumber;
      TextView tvPerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPerNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four views exist. The root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemLiveHistoryBloggerBinding((ConstraintLayout) rootView, divider, tvLiveContent,
          tvPerNumber, tvTime);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
