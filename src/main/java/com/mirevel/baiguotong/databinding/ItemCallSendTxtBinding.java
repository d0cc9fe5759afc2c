/*
 * Gives typed access to the views of the item_call_send_txt layout: content text, translated text,
 * header image, content container, viewLine and the root. It has the same field set and the same
 * lookup order as the receive-side item binding in this package. Callers start either from an
 * inflate overload, which inflates the layout and forwards the root, or directly from bind with a
 * tree they already inflated. bind collects each child in turn and calls the private constructor
 * only when all of them were found. After that the final fields always point into that single
 * tree.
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

public final class ItemCallSendTxtBinding implements ViewBinding {
    /**
     * The view that bind received, cast to RelativeLayout. It is the same object as llItem.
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

    private ItemCallSendTxtBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView chatItemContentText,
            @NonNull ShapeableImageView chatItemHeader,
            @NonNull LinearLayout chatItemLayoutContent,
            @NonNull TextView chatItemTranslateText,
            @NonNull RelativeLayout llItem,
            @NonNull TextView viewLine) {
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
     * Shorthand for inflating with a null parent and no attaching. The resulting root has no
     * layout params supplied by a container.
     */
    @NonNull
    public static ItemCallSendTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallSendTxtBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while the literal false
        // keeps the inflater from adding the view. Attaching is left to the branch below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_call_send_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallSendTxtBinding bind(@NonNull View rootView) {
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

            // llItem is not looked up because it is the root view itself, so a cast is enough.
            // This step comes before the view_line lookup, so a wrongly typed root throws
            // ClassCastException before viewLine is checked.
            RelativeLayout llItem = (RelativeLayout) rootView;

            id = R.id.view_line;
            TextView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all five child lookups returned non-null. rootView is passed both
            // as the root and, through llItem, as a public field.
            return new ItemCallSendTxtBinding((RelativeLayout) rootView, chatItemContentText,
                    chatItemHeader, chatItemLayoutContent, chatItemTranslateText, llItem, viewLine
            );
        }
        // The id of the lookup that broke out of the block. For example, a missing view_line
        // leaves R.id.view_line here, and its resource name is added to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
