/*
 * Binds the record management layout by inflating it and collecting twelve child views into final
 * public fields: a nested ConstraintLayout, a Layer helper, a RecyclerView, five TextViews and
 * others. Control always goes from inflate to bind to the private constructor. bind refuses to
 * build an object unless all twelve lookups succeed, and otherwise throws with the name of the
 * first id it could not find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * 管理记录
 **/
public final class ActivityManageRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout looked up by id like the leaf views, so changing its visibility
     * through this field affects all of its children at once.
     */
    @NonNull
    public final ConstraintLayout clUpload;

    @NonNull
    public final View d1;

    @NonNull
    public final View d2;

    @NonNull
    public final View d3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Layer layerMore;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvRemove;

    /**
     * Its id is the snake_case tv_select while most neighbouring ids are camelCase; the field name
     * drops the underscore either way, so renaming the id in the layout means renaming it in bind
     * too.
     */
    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvUpload;

    private ActivityManageRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUpload, @NonNull View d1, @NonNull View d2,
            @NonNull View d3, @NonNull ImageView ivBack, @NonNull Layer layerMore,
            @NonNull RecyclerView rcv, @NonNull TextView tvDelete, @NonNull TextView tvMove,
            @NonNull TextView tvRemove, @NonNull TextView tvSelect, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.clUpload = clUpload;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.ivBack = ivBack;
        this.layerMore = layerMore;
        this.rcv = rcv;
        this.tvDelete = tvDelete;
        this.tvMove = tvMove;
        this.tvRemove = tvRemove;
        this.tvSelect = tvSelect;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityManageRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching is asked for, so the returned view is the layout's
        // own root; LayoutInflater would return parent instead if asked to attach.
        View root = inflater.inflate(R.layout.activity_manage_record, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null; the one-argument inflate never reaches this line
            // because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The twelve lookups run in a fixed order, clUpload first and tvUpload last, and id is
        // reassigned before each so that a break leaves it pointing at the view that failed.
        missingId: {
            id = R.id.clUpload;
            // findChildViewById is generic, so if the layout gives clUpload a different view
            // class, the assignment throws ClassCastException rather than breaking out.
            ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
            if (clUpload == null) {
                break missingId;
            }

            id = R.id.d1;
            View d1 = ViewBindings.findChildViewById(rootView, id);
            if (d1 == null) {
                break missingId;
            }

            id = R.id.d2;
            View d2 = ViewBindings.findChildViewById(rootView, id);
            if (d2 == null) {
                break missingId;
            }

            id = R.id.d3;
            View d3 = ViewBindings.findChildViewById(rootView, id);
            if (d3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layerMore;
            Layer layerMore = ViewBindings.findChildViewById(rootView, id);
            if (layerMore == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvMove;
            TextView tvMove = ViewBindings.findChildViewById(rootView, id);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.tvRemove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Only reached when no break fired. Argument order must match the constructor's
            // parameter list, and the compiler catches a mix-up only where types differ, so two of
            // the three View or five TextView arguments could be swapped unnoticed.
            return new ActivityManageRecordBinding((ConstraintLayout) rootView, clUpload, d1, d2,
                    d3, ivBack, layerMore, rcv, tvDelete, tvMove, tvRemove, tvSelect, tvUpload);
        }
        // Reached solely through a break; getResourceName turns the stored id into its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
