/*
 * Wraps the item_capture_img layout, whose only required child is the image view ivCaptureImg
 * under a ConstraintLayout root. inflate inflates the layout and passes it to bind. bind looks up
 * that single view and builds the binding, or throws a NullPointerException naming the id when the
 * view is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemCaptureImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCaptureImg;

    private ItemCaptureImgBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView ivCaptureImg) {
        this.rootView = rootView;
        this.ivCaptureImg = ivCaptureImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is unattached and has no container layout params.
     */
    @NonNull
    public static ItemCaptureImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaptureImgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent only supplies layout params here. The view is attached solely by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_capture_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaptureImgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            // With a single lookup, the only id that can be reported is ivCaptureImg.
            id = R.id.ivCaptureImg;
            ImageView ivCaptureImg = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptureImg == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // image lookup has succeeded.
            return new ItemCaptureImgBinding((ConstraintLayout) rootView, ivCaptureImg
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
