/*
 * Wraps the item_robot_questions layout: a RelativeLayout root with a text view, a Material
 * ShapeableImageView, a nested RelativeLayout and a LinearLayout. The inflate overloads only build
 * and optionally attach the view tree. bind looks up the four children by ID, returning a binding
 * with every field set or throwing at the first ID that has no matching view.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemRobotQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  /**
   * A Material ShapeableImageView, so the layout must declare that class, not a plain ImageView.
   * Otherwise the cast made when the found view is assigned here fails.
   */
  @NonNull
  public final ShapeableImageView chatItemHeader;

  /**
   * A nested RelativeLayout located by ID; it is distinct from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final LinearLayout llContent;

  private ItemRobotQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated RelativeLayout, which bind needs. Attaching happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_robot_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its ID in id before searching.
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      RelativeLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ItemRobotQuestionsBinding((RelativeLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemLayoutContent, llContent);
    }
    // Example: if the first three lookups succeed but llContent is missing, id holds
    // R.id.llContent and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
