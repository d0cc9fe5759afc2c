/*
 * Binds the voip_item_search_contact layout, a RelativeLayout root holding one ImageView and two
 * TextViews, all required. Both inflate overloads inflate the layout without attaching and pass
 * the result to bind, which looks up img, tv_name and tv_phoneNum in that order. The binding is
 * created only when all three are found; otherwise bind throws, naming the first absent ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class VoipItemSearchContactBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneNum;

    private VoipItemSearchContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull TextView tvName, @NonNull TextView tvPhoneNum) {
        this.rootView = rootView;
        this.img = img;
        this.tvName = tvName;
        this.tvPhoneNum = tvPhoneNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoipItemSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the root is returned detached
        // and without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoipItemSearchContactBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters at this step. The addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.voip_item_search_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoipItemSearchContactBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
            if (img == null) {
                id = R.id.img;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, R.id.tv_phoneNum);
            if (tvPhoneNum == null) {
                id = R.id.tv_phoneNum;
                break missingId;
            }

            return new VoipItemSearchContactBinding((RelativeLayout) rootView, img, tvName,
                    tvPhoneNum);
        }
        // For example, with img present but tv_name and tv_phoneNum both absent, the search stops
        // at tv_name and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
