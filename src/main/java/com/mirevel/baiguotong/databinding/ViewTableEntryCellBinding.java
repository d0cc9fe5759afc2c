/*
 * Wraps the view_table_entry_cell layout, whose root is itself a TextView with no children to look
 * up, so the binding exposes only that root through getRoot.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class ViewTableEntryCellBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ViewTableEntryCellBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTableEntryCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTableEntryCellBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_table_entry_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTableEntryCellBinding bind(@NonNull View rootView) {
        // With no children to find, the only check is for a null root, which is reported with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the inflated root to be a TextView; a different root type throws
        // ClassCastException.
        return new ViewTableEntryCellBinding((TextView) rootView);
    }
}
