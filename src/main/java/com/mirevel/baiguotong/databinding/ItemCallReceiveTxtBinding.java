/*
 * Wraps the item_call_receive_txt layout in an object whose final fields hold its views: two text
 * views, a header image, a content container, a view named viewLine and the root. There are two
 * ways to get one: inflate the layout through an inflate overload, or hand an already inflated
 * root to bind. Both paths end in bind, which looks up every required child and only then calls
 * the private constructor. A binding therefore always refers to one complete view tree and never
 * changes afterwards.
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

public final class ItemCallReceiveTxtBinding implements ViewBinding {
  /**
   * The root of the tree passed to bind. getRoot returns it, and llItem holds the same object
   * again.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTranslateText;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView viewLine;

  private ItemCallReceiveTxtBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemTranslateText,
      @NonNull RelativeLayout llItem, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTranslateText = chatItemTranslateText;
    this.llItem = llItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static ItemCallReceiveTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallReceiveTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but false is always given here, so
    // attaching happens only through addView below. Passing attachToParent true with a null parent
    // throws at that call.
    View root = inflater.inflate(R.layout.item_call_receive_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallReceiveTxtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_translate_text;
      TextView chatItemTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTranslateText == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting rootView rather than by a child
      // lookup. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCallReceiveTxtBinding((RelativeLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemLayoutContent, chatItemTranslateText, llItem, viewLine);
    }
    // id still holds the value set just before the failed lookup. For example, when
    // chat_item_header is absent, id equals R.id.chat_item_header and that resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
