/*
 * Binds the view_tticar_statusview2 layout, a ConstraintLayout root with six required children: an
 * AppCompatImageView, two ImageViews, a TextView and two AppCompatTextViews. The inflate overloads
 * create the tree and defer to bind, which resolves the six children by ID in declaration order
 * and throws on the first one that is absent. Because backFinish, tvTitle and tvTitleBtn are typed
 * as AppCompat widgets, the views the layout supplies for those IDs must be of those classes.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ViewTticarStatusview2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backFinish;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleBtn;

    private ViewTticarStatusview2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backFinish, @NonNull ImageView ivError,
            @NonNull ImageView ivLoading, @NonNull TextView tvError,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleBtn) {
        this.rootView = rootView;
        this.backFinish = backFinish;
        this.ivError = ivError;
        this.ivLoading = ivLoading;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
        this.tvTitleBtn = tvTitleBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTticarStatusview2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout parameters and the view stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTticarStatusview2Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. Attaching happens through addView below,
        // so a null parent combined with true fails there.
        View root = inflater.inflate(R.layout.view_tticar_statusview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTticarStatusview2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with this ID but of another class throws ClassCastException
            // rather than reaching the null check.
            AppCompatImageView backFinish = ViewBindings.findChildViewById(rootView, R.id.back_finish);
            if (backFinish == null) {
                id = R.id.back_finish;
                break missingId;
            }

            ImageView ivError = ViewBindings.findChildViewById(rootView, R.id.iv_error);
            if (ivError == null) {
                id = R.id.iv_error;
                break missingId;
            }

            ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
            if (ivLoading == null) {
                id = R.id.iv_loading;
                break missingId;
            }

            TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
            if (tvError == null) {
                id = R.id.tv_error;
                break missingId;
            }

            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            AppCompatTextView tvTitleBtn = ViewBindings.findChildViewById(rootView, R.id.tv_title_btn);
            if (tvTitleBtn == null) {
                id = R.id.tv_title_btn;
                break missingId;
            }

            // At this point all six children are known to be non-null, matching their @NonNull
            // fields; the root cast still requires a ConstraintLayout.
            return new ViewTticarStatusview2Binding((ConstraintLayout) rootView, backFinish, ivError,
                    ivLoading, tvError, tvTitle, tvTitleBtn);
        }
        // For example, if back_finish and iv_error were found but iv_loading is absent, id holds
        // iv_loading and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
