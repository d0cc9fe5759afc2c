/*
 * Exposes the views of an item_ai_receive row: a content TextView, a ShapeableImageView, an
 * ImageView, a plain View and a second TextView, all under a RelativeLayout root. Construction
 * goes only through bind, whether reached directly or after inflate. bind either resolves all five
 * children or throws a NullPointerException with the name of the first one not found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemAiReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ImageView chatItemIv;

  /**
   * Declared as plain View, so the lookup accepts any view type under chatItemLine.
   */
  @NonNull
  public final View chatItemLine;

  @NonNull
  public final TextView chatItemTvChange;

  private ItemAiReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ImageView chatItemIv, @NonNull View chatItemLine,
      @NonNull TextView chatItemTvChange) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemIv = chatItemIv;
    this.chatItemLine = chatItemLine;
    this.chatItemTvChange = chatItemTvChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null or addView below
    // throws.
    View root = inflater.inflate(R.layout.item_ai_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiReceiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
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

      // From here the resource IDs are camelCase, such as chatItemIv, while the first two are
      // snake_case; the field names are camelCase for all five.
      id = R.id.chatItemIv;
      ImageView chatItemIv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemIv == null) {
        break missingId;
      }

      id = R.id.chatItemLine;
      View chatItemLine = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLine == null) {
        break missingId;
      }

      id = R.id.chatItemTvChange;
      TextView chatItemTvChange = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTvChange == null) {
        break missingId;
      }

      return new ItemAiReceiveBinding((RelativeLayout) rootView, chatItemContentText, chatItemHeader,
          chatItemIv, chatItemLine, chatItemTvChange);
    }
    // id still holds the ID that failed: if the header and content text were found but the image
    // was not, it is R.id.chatItemIv and the message names chatItemIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
