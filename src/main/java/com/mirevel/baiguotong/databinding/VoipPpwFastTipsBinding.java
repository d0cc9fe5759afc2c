/*
 * Binds the voip_ppw_fast_tips layout, a ConstraintLayout root with a divider, an ImageView, a
 * RecyclerView and a TextView, all required. bind looks the four children up by ID in order and
 * throws on the first that is absent. The root field is not a separate child: bind fills it with
 * the root view itself, so root and getRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class VoipPpwFastTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final RecyclerView mRcv;

    /**
     * Same object as rootView, exposed as a public field; it is never looked up by ID.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTitle;

    private VoipPpwFastTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView imgEdit, @NonNull RecyclerView mRcv,
            @NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgEdit = imgEdit;
        this.mRcv = mRcv;
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoipPpwFastTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoipPpwFastTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout parameters come from parent here. Attaching is left to addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.voip_ppw_fast_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoipPpwFastTipsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            ImageView imgEdit = ViewBindings.findChildViewById(rootView, R.id.img_edit);
            if (imgEdit == null) {
                id = R.id.img_edit;
                break missingId;
            }

            RecyclerView mRcv = ViewBindings.findChildViewById(rootView, R.id.mRcv);
            if (mRcv == null) {
                id = R.id.mRcv;
                break missingId;
            }

            // Cast from the root rather than looked up, so it cannot be missing. It is set before
            // the tv_title check but discarded if that check fails.
            ConstraintLayout root = (ConstraintLayout) rootView;

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            return new VoipPpwFastTipsBinding((ConstraintLayout) rootView, divider, imgEdit, mRcv,
                    root, tvTitle);
        }
        // id is assigned before each break, so it names exactly the first missing child; for
        // example, if img_edit and mRcv are both absent, the message names img_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
