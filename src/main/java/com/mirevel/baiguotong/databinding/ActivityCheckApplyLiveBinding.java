/*
 * Wraps the activity_check_apply_live layout. inflate builds the view tree, bind looks up fifteen
 * child views by id and stores them in public final fields, and getRoot hands back the
 * ConstraintLayout at the top. Both inflate overloads end in bind, so the same lookup and failure
 * rules apply however the tree was made. A binding either has every field set or is never built,
 * because bind throws before reaching the private constructor when any view is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * A view binding
 *
 */
public final class ActivityCheckApplyLiveBinding implements ViewBinding {
    /**
     * Root layout view
     * 

     */
    private final ConstraintLayout rootView;
    /**
     * contact customer
     * 

     */
    public final Button btnContactCustomer;
    /**
     * layout
     * 

     */
    public final ConstraintLayout constraintLayout;
    /**
     * The ed and tv fields come from separate ids, for example edEmail and tv_email, so each pair
     * names two distinct TextViews. None of them is null in a built binding.
     */
    public final TextView edAuditStatus;
    public final TextView edEmail;
    public final TextView edFirstName;
    public final TextView edLastName;
    public final TextView edOccupation;
    public final TextView edPhone;
    public final TextView tvAuditStatus;
    public final TextView tvEmail;
    public final TextView tvFirstName;
    public final TextView tvLastName;
    public final TextView tvOccupation;
    public final TextView tvPhone;
    public final TextView tvTips;

    /**
     * Private, so the only way to get an instance is through bind, called directly or via inflate.
     * bind has already found every argument non-null before it gets here.
     */
    private ActivityCheckApplyLiveBinding(ConstraintLayout rootView, Button btnContactCustomer, ConstraintLayout constraintLayout, TextView edAuditStatus, TextView edEmail, TextView edFirstName, TextView edLastName, TextView edOccupation, TextView edPhone, TextView tvAuditStatus, TextView tvEmail, TextView tvFirstName, TextView tvLastName, TextView tvOccupation, TextView tvPhone, TextView tvTips) {
        this.rootView = rootView;
        this.btnContactCustomer = btnContactCustomer;
        this.constraintLayout = constraintLayout;
        this.edAuditStatus = edAuditStatus;
        this.edEmail = edEmail;
        this.edFirstName = edFirstName;
        this.edLastName = edLastName;
        this.edOccupation = edOccupation;
        this.edPhone = edPhone;
        this.tvAuditStatus = tvAuditStatus;
        this.tvEmail = tvEmail;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvOccupation = tvOccupation;
        this.tvPhone = tvPhone;
        this.tvTips = tvTips;
    }

    /**
     * Returns the same object bind received, narrowed to ConstraintLayout, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @return the activity check apply live binding
     */
    public static ActivityCheckApplyLiveBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout parameters from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity check apply live binding
     */
    public static ActivityCheckApplyLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the layout's own top view rather than
        // parent, which it would return if asked to attach. A non-null parent only supplies layout
        // parameters here, and attachment happens separately through addView.
        View root = inflater.inflate(R.layout.activity_check_apply_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind.

     *
     * @param rootView the root view
     * @return the activity check apply live binding
     */
    public static ActivityCheckApplyLiveBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, and only
        // a full pass reaches the return. Lookups run in this fixed order, so when several views
        // are missing, the one reported is the first checked, for example btnContactCustomer
        // before tv_tips.
        missingId: {
            id = R.id.btnContactCustomer;
            Button btnContactCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnContactCustomer == null) {
                break missingId;
            }

            // The field is constraintLayout, but the id looked up is constraint_layout. Field
            // names do not always match the ids, so search by id when changing the layout.
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.edAuditStatus;
            TextView edAuditStatus = ViewBindings.findChildViewById(rootView, id);
            if (edAuditStatus == null) {
                break missingId;
            }

            id = R.id.edEmail;
            TextView edEmail = ViewBindings.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }

            id = R.id.edFirstName;
            TextView edFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edFirstName == null) {
                break missingId;
            }

            id = R.id.edLastName;
            TextView edLastName = ViewBindings.findChildViewById(rootView, id);
            if (edLastName == null) {
                break missingId;
            }

            id = R.id.edOccupation;
            TextView edOccupation = ViewBindings.findChildViewById(rootView, id);
            if (edOccupation == null) {
                break missingId;
            }

            id = R.id.edPhone;
            TextView edPhone = ViewBindings.findChildViewById(rootView, id);
            if (edPhone == null) {
                break missingId;
            }

            id = R.id.tv_AuditStatus;
            TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAuditStatus == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_FirstName;
            TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tv_LastName;
            TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tv_occupation;
            TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
            if (tvOccupation == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast assumes the inflated layout's top element is a ConstraintLayout. It runs
            // only after all fifteen lookups succeed.
            return new ActivityCheckApplyLiveBinding((ConstraintLayout) rootView, btnContactCustomer,
                    constraintLayout, edAuditStatus, edEmail, edFirstName, edLastName, edOccupation,
                    edPhone, tvAuditStatus, tvEmail, tvFirstName, tvLastName, tvOccupation, tvPhone,
                    tvTips);
        }
        // id still holds the id that failed, and getResourceName turns it into package:type/name
        // form. For example, a missing edEmail yields a message ending in id/edEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
