/*
 * Binds the view_select_text_operate layout, a LinearLayout root with five required TextView
 * children. bind looks each child up by ID in a fixed order and stops at the first absent one,
 * throwing with its resource name; otherwise it builds the binding. The llItAll field is not
 * looked up, because it is the root view itself, so it and getRoot return the same object.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ViewSelectTextOperateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itComment;

    @NonNull
    public final TextView itCopy;

    @NonNull
    public final TextView itCorrect;

    @NonNull
    public final TextView itHighlight;

    @NonNull
    public final TextView itPlay;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout llItAll;

    private ViewSelectTextOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView itComment,
            @NonNull TextView itCopy, @NonNull TextView itCorrect, @NonNull TextView itHighlight,
            @NonNull TextView itPlay, @NonNull LinearLayout llItAll) {
        this.rootView = rootView;
        this.itComment = itComment;
        this.itCopy = itCopy;
        this.itCorrect = itCorrect;
        this.itHighlight = itHighlight;
        this.itPlay = itPlay;
        this.llItAll = llItAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectTextOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectTextOperateBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView means parent is only consulted for
        // layout parameters during inflation. It must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_select_text_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectTextOperateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            TextView itComment = ViewBindings.findChildViewById(rootView, R.id.itComment);
            if (itComment == null) {
                id = R.id.itComment;
                break missingId;
            }

            TextView itCopy = ViewBindings.findChildViewById(rootView, R.id.itCopy);
            if (itCopy == null) {
                id = R.id.itCopy;
                break missingId;
            }

            TextView itCorrect = ViewBindings.findChildViewById(rootView, R.id.itCorrect);
            if (itCorrect == null) {
                id = R.id.itCorrect;
                break missingId;
            }

            TextView itHighlight = ViewBindings.findChildViewById(rootView, R.id.itHighlight);
            if (itHighlight == null) {
                id = R.id.itHighlight;
                break missingId;
            }

            TextView itPlay = ViewBindings.findChildViewById(rootView, R.id.itPlay);
            if (itPlay == null) {
                id = R.id.itPlay;
                break missingId;
            }

            // No ID lookup is done for llItAll. The root is cast directly, so a layout whose root
            // is not a LinearLayout throws ClassCastException here instead of the missing-view
            // exception.
            LinearLayout llItAll = (LinearLayout) rootView;

            return new ViewSelectTextOperateBinding((LinearLayout) rootView, itComment, itCopy,
                    itCorrect, itHighlight, itPlay, llItAll);
        }
        // Reached only through a break, so id always holds the first missing child's ID. For
        // example, if itCopy and itPlay are both absent, the message names itCopy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
