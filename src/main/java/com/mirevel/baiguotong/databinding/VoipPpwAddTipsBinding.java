/*
 * Binds the voip_ppw_add_tips layout, a RelativeLayout root with a divider, an EditText and three
 * TextViews, all required. The inflate overloads create the tree and call bind, which resolves the
 * five children by ID in a fixed order. bind constructs the binding once all five are present; the
 * first absent child stops the search and is reported in a NullPointerException by its resource
 * name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class VoipPpwAddTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View, so the layout may use any view class for the divider ID; only its
     * presence is checked.
     */
    @NonNull
    public final View divider;

    /**
     * Typed as EditText, so the view with the edit_tips ID must be an EditText or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText editTips;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    private VoipPpwAddTipsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull EditText editTips, @NonNull TextView tvCancel, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.editTips = editTips;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoipPpwAddTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoipPpwAddTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. A true attachToParent is handled by the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.voip_ppw_add_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoipPpwAddTipsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            EditText editTips = ViewBindings.findChildViewById(rootView, R.id.edit_tips);
            if (editTips == null) {
                id = R.id.edit_tips;
                break missingId;
            }

            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                id = R.id.tv_cancel;
                break missingId;
            }

            TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.tv_sure);
            if (tvSure == null) {
                id = R.id.tv_sure;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new VoipPpwAddTipsBinding((RelativeLayout) rootView, divider, editTips, tvCancel,
                    tvSure, tvTitle);
        }
        // For instance, if tv_sure and tv_title are both missing, id was set to tv_sure and only
        // that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
