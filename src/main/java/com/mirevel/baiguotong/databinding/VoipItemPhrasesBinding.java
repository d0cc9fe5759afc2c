/*
 * Binds the voip_item_phrases layout, a ConstraintLayout root with an ImageView and a TextView
 * that are both required. Inflation goes through the three-argument inflate, which hands the tree
 * to bind. bind finds ivClose and then tv_name, returning the binding only when both exist and
 * otherwise throwing with the missing view's resource name.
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

import com.mirevel.baiguotong.R;

public final class VoipItemPhrasesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvName;

    private VoipItemPhrasesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoipItemPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoipItemPhrasesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voip_item_phrases, parent, false);
        // The inflater was told not to attach, so this addView is the only attach, and parent must
        // be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoipItemPhrasesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                id = R.id.ivClose;
                break missingId;
            }

            // Checked only after ivClose is found, so when both children are missing the exception
            // names ivClose, not tv_name.
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new VoipItemPhrasesBinding((ConstraintLayout) rootView, ivClose, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
