/*
 * Binds the voip_ppw_function layout, a LinearLayout root holding three required TextViews. Both
 * inflate overloads inflate without attaching and pass the tree to bind, which finds the children
 * in the order tv_copy, tv_delete, tv_resend. Any absent child ends the search and raises a
 * NullPointerException naming its ID; otherwise the binding holds all three.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class VoipPpwFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvResend;

    private VoipPpwFunctionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
            @NonNull TextView tvDelete, @NonNull TextView tvResend) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvResend = tvResend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoipPpwFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand form with no parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoipPpwFunctionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and a true attachToParent with a null
        // parent throws there.
        View root = inflater.inflate(R.layout.voip_ppw_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoipPpwFunctionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
            if (tvCopy == null) {
                id = R.id.tv_copy;
                break missingId;
            }

            TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
            if (tvDelete == null) {
                id = R.id.tv_delete;
                break missingId;
            }

            TextView tvResend = ViewBindings.findChildViewById(rootView, R.id.tv_resend);
            if (tvResend == null) {
                id = R.id.tv_resend;
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires a LinearLayout
            // root.
            return new VoipPpwFunctionBinding((LinearLayout) rootView, tvCopy, tvDelete, tvResend);
        }
        // For example, a layout missing only tv_resend passes the first two checks, sets id to
        // tv_resend and reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
