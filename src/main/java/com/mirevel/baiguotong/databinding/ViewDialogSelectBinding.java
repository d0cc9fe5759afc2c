/*
 * Gives typed access to the view_dialog_select layout, a LinearLayout root holding a ListView, a
 * Button and a TextView. Either inflate overload builds the tree and hands it to bind, which
 * resolves the three children in a fixed order. It builds the binding only once all three are
 * found; otherwise it throws, naming the first missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ViewDialogSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView dialogList;

    @NonNull
    public final Button mBtnCancel;

    @NonNull
    public final TextView mTvTitle;

    private ViewDialogSelectBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogList,
            @NonNull Button mBtnCancel, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.dialogList = dialogList;
        this.mBtnCancel = mBtnCancel;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards leaves a single attach path, so a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogSelectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            ListView dialogList = ViewBindings.findChildViewById(rootView, R.id.dialog_list);
            if (dialogList == null) {
                id = R.id.dialog_list;
                break missingId;
            }

            // Lookup order decides the reported ID. If both mBtn_Cancel and mTv_Title are absent,
            // the exception names mBtn_Cancel, because the search stops at the first failure.
            Button mBtnCancel = ViewBindings.findChildViewById(rootView, R.id.mBtn_Cancel);
            if (mBtnCancel == null) {
                id = R.id.mBtn_Cancel;
                break missingId;
            }

            TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTv_Title);
            if (mTvTitle == null) {
                id = R.id.mTv_Title;
                break missingId;
            }

            return new ViewDialogSelectBinding((LinearLayout) rootView, dialogList, mBtnCancel,
                    mTvTitle);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows the
        // layout ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
