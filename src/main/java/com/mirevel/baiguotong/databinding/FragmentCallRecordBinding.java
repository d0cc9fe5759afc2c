/*
 * Binds fragment_call_record, whose root view is itself the RecyclerView, so no child lookup is
 * needed and mRcv and the root are the same object.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class FragmentCallRecordBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView mRcv;

    private FragmentCallRecordBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView mRcv) {
        this.rootView = rootView;
        this.mRcv = mRcv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; adding happens below and needs the parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_call_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallRecordBinding bind(@NonNull View rootView) {
        // An explicit null check stands in for the missing-child error used elsewhere; a null root
        // throws a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root directly means any root other than a RecyclerView throws
        // ClassCastException here.
        RecyclerView mRcv = (RecyclerView) rootView;

        return new FragmentCallRecordBinding((RecyclerView) rootView, mRcv);
    }
}
