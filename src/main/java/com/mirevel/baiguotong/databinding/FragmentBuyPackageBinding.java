/*
 * Wraps the fragment_buy_package layout, whose ConstraintLayout root holds a TextView, a Button, a
 * plain View d1, a Layer and a RecyclerView. bind resolves the five children in a fixed order and
 * returns the holder only if all of them exist. The first missing child stops the lookup, and its
 * resource name goes into a NullPointerException. The inflate overloads only create the tree and
 * delegate to bind.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentBuyPackageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBuyPackage;

    @NonNull
    public final Button btnRecharge;

    @NonNull
    public final View d1;

    @NonNull
    public final Layer layerPay;

    @NonNull
    public final RecyclerView rcv;

    private FragmentBuyPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuyPackage,
            @NonNull Button btnRecharge, @NonNull View d1, @NonNull Layer layerPay, @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.btnBuyPackage = btnBuyPackage;
        this.btnRecharge = btnRecharge;
        this.d1 = d1;
        this.layerPay = layerPay;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_buy_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyPackageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run in declaration order, so the error names the earliest missing view. For
            // example, if btn_recharge and rcv were both absent, the block breaks with id =
            // R.id.btn_recharge and rcv is never searched.
            id = R.id.btnBuyPackage;
            TextView btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyPackage == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.d1;
            View d1 = ViewBindings.findChildViewById(rootView, id);
            if (d1 == null) {
                break missingId;
            }

            id = R.id.layer_pay;
            // Layer is a ConstraintLayout helper, but it is found by id like any other child, so
            // the layout must give it layer_pay.
            Layer layerPay = ViewBindings.findChildViewById(rootView, id);
            if (layerPay == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentBuyPackageBinding((ConstraintLayout) rootView, btnBuyPackage, btnRecharge, d1,
                    layerPay, rcv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
