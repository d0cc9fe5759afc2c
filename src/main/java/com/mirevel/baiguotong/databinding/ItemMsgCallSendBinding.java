/*
 * Binds the item_msg_call_send layout to a holder with five typed child views and the
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind finds each child by
 * id and calls the private constructor only when none is missing, so every field is non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgCallSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  private ItemMsgCallSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ShapeableImageView chatItemHeader,
      @NonNull TextView chatItemTime, @NonNull ImageView imgCountry,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTime = chatItemTime;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCallSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCallSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root; attaching is
    // done below by addView.
    View root = inflater.inflate(R.layout.item_msg_call_send, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCallSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Order of the five lookups decides which id is reported. For example, if chat_item_header and
    // img_select are both absent, only chat_item_header is named.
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

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemMsgCallSendBinding((ConstraintLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemTime, imgCountry, imgSelect);
    }
    // getResourceName converts the id left by the break into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
