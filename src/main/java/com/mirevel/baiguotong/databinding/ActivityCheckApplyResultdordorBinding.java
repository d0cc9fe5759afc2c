/*
 * Holds typed references into the activity_check_apply_resultdordor layout. inflate creates the
 * views, bind finds eight children by id, and the private constructor stores them beside the
 * ConstraintLayout root. bind fails with a NullPointerException naming the first absent id, so a
 * binding never has a null field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * A view binding
 *
 */
public final class ActivityCheckApplyResultdordorBinding implements ViewBinding {
    /**
     * Root layout view
     * 

     */
    private final ConstraintLayout rootView;
    /**
     * ivCopy is found through the id iv_copy, while rcv and tvCheck use ids identical to their
     * names. All three are non-null once the binding exists.
     */
    public final ImageView ivCopy;
    public final RecyclerView rcv;
    public final TextView tvCheck;
    /**
     * redeem
     * 

     */
    public final TextView tvExchange;
    /**
     * experience score
     * 

     */
    public final TextView tvExperienceNumber;
    /**
     * Points
     * 

     */
    public final TextView tvPointNumber;
    /**
     * Points description
     * 

     */
    public final TextView tvPointTips;
    /**
     * Points background
     * 

     */
    public final View viewPointBg;

    /**
     * Only bind calls this, after every lookup has returned a view, so the arguments arrive
     * already checked.
     */
    private ActivityCheckApplyResultdordorBinding(ConstraintLayout rootView, ImageView ivCopy, RecyclerView rcv,
            TextView tvCheck, TextView tvExchange, TextView tvExperienceNumber, TextView tvPointNumber,
            TextView tvPointTips, View viewPointBg) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.rcv = rcv;
        this.tvCheck = tvCheck;
        this.tvExchange = tvExchange;
        this.tvExperienceNumber = tvExperienceNumber;
        this.tvPointNumber = tvPointNumber;
        this.tvPointTips = tvPointTips;
        this.viewPointBg = viewPointBg;
    }

    /**
     * Gives back the root passed to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @return the activity check apply resultdordor binding
     */
    public static ActivityCheckApplyResultdordorBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is created detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity check apply resultdordor binding
     */
    public static ActivityCheckApplyResultdordorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's top view.
        // Attachment, if asked for, happens separately through addView.
        View root = inflater.inflate(R.layout.activity_check_apply_resultdordor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind.

     *
     * @param rootView the root view
     * @return the activity check apply resultdordor binding
     */
    public static ActivityCheckApplyResultdordorBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this block to the throw below. The return inside is
        // reached only when all eight views exist.
        missingId: {
            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tv_ExperienceNumber;
            TextView tvExperienceNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvExperienceNumber == null) {
                break missingId;
            }

            id = R.id.tvPointNumber;
            TextView tvPointNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPointNumber == null) {
                break missingId;
            }

            id = R.id.tv_point_tips;
            TextView tvPointTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPointTips == null) {
                break missingId;
            }

            // viewPointBg is looked up as a plain View, so any view type with this id satisfies
            // it.
            id = R.id.viewPointBg;
            View viewPointBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPointBg == null) {
                break missingId;
            }

            // Casting to ConstraintLayout relies on the layout's top element being one. A
            // different root type would throw ClassCastException here.
            return new ActivityCheckApplyResultdordorBinding((ConstraintLayout) rootView, ivCopy, rcv,
                    tvCheck, tvExchange, tvExperienceNumber, tvPointNumber, tvPointTips, viewPointBg);
        }
        // Because id is set before each lookup, it names the view that was missing. For example,
        // if tv_point_tips is absent, the message ends with id/tv_point_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
