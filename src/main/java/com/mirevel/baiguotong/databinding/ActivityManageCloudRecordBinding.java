/*
 * Inflates the cloud-record management screen layout and hands back typed references to its eight
 * child views. Both inflate overloads end in bind. bind looks the views up by id one after another
 * and throws on the first one it cannot find. Only when all eight are found does it call the
 * private constructor, so no instance ever holds a null field. The fields are final and set once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

/**
 * 管理云端记录
 **/
public final class ActivityManageCloudRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View d1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Layer layerMore;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvExport;

    @NonNull
    public final TextView tvSelect;

    /**
     * Private, so bind is the only way to build an instance, which is what makes the non-null
     * annotations on every field hold.
     */
    private ActivityManageCloudRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
            @NonNull ImageView ivBack, @NonNull Layer layerMore, @NonNull RecyclerView rcv,
            @NonNull SmartRefreshLayout srl, @NonNull TextView tvDelete, @NonNull TextView tvExport,
            @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.d1 = d1;
        this.ivBack = ivBack;
        this.layerMore = layerMore;
        this.rcv = rcv;
        this.srl = srl;
        this.tvDelete = tvDelete;
        this.tvExport = tvExport;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageCloudRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build LayoutParams for the
        // root from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return parent
        // instead of the layout root, and bind needs the layout root. The separate addView does
        // the attach, after the inflater has used parent for LayoutParams.
        View root = inflater.inflate(R.layout.activity_manage_cloud_record, parent, false);
        // A true flag with a null parent throws NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageCloudRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still naming the view just searched,
        // which skips the return below.
        missingId: {
            id = R.id.d1;
            View d1 = ViewBindings.findChildViewById(rootView, id);
            if (d1 == null) {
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

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvExport;
            TextView tvExport = ViewBindings.findChildViewById(rootView, id);
            if (tvExport == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // Reached only with all eight views found; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ActivityManageCloudRecordBinding((ConstraintLayout) rootView, d1, ivBack,
                    layerMore, rcv, srl, tvDelete, tvExport, tvSelect);
        }
        // Names only the first missing view in lookup order. For example, if d1 and iv_back exist
        // but layerMore does not, id is R.id.layerMore and the message ends in its full resource
        // name, ending in id/layerMore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
