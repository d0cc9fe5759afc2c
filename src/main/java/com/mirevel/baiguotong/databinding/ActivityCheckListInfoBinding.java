package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * A view binding
 *
 */
public final class ActivityCheckListInfoBinding implements ViewBinding {
    /**
     * Root layout view
     * 

     */
    private final ConstraintLayout rootView;
    /**
     * Float button
     * 

     */
    public final ShapeableImageView floatImg;
    /**
     * list
     * 

     */
    public final RecyclerView rcvInfo;
    public final TextView tvContentUs;
    public final TextView tvCustomer;
    /**
     * prompt information
     * 

     */
    public final TextView tvInfoTips;

    /**
     * The fields are final and set only here, so a binding always refers to one inflated tree.
     */
    private ActivityCheckListInfoBinding(ConstraintLayout rootView, ShapeableImageView floatImg,
            RecyclerView rcvInfo, TextView tvContentUs, TextView tvCustomer, TextView tvInfoTips) {
        this.rootView = rootView;
        this.floatImg = floatImg;
        this.rcvInfo = rcvInfo;
        this.tvContentUs = tvContentUs;
        this.tvCustomer = tvCustomer;
        this.tvInfoTips = tvInfoTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @return the activity check list info binding
     */
    public static ActivityCheckListInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity check list info binding
     */
    public static ActivityCheckListInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation and attaching are kept apart. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_check_list_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind.

     *
     * @param rootView the root view
     * @return the activity check list info binding
     */
    public static ActivityCheckListInfoBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        // Each failed lookup leaves id holding the missing view's resource id, which is then used
        // for the error text.
        missingId: {
            id = R.id.floatImg;
            // floatImg must be a ShapeableImageView, which comes from the Material library, not
            // the platform.
            ShapeableImageView floatImg = ViewBindings.findChildViewById(rootView, id);
            if (floatImg == null) {
                break missingId;
            }

            id = R.id.rcvInfo;
            RecyclerView rcvInfo = ViewBindings.findChildViewById(rootView, id);
            if (rcvInfo == null) {
                break missingId;
            }

            id = R.id.tvContentUs;
            TextView tvContentUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContentUs == null) {
                break missingId;
            }

            id = R.id.tv_customer;
            TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomer == null) {
                break missingId;
            }

            id = R.id.tvInfoTips;
            TextView tvInfoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTips == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCheckListInfoBinding((ConstraintLayout) rootView, floatImg, rcvInfo,
                    tvContentUs, tvCustomer, tvInfoTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
