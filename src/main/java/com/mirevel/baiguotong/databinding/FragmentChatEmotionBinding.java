/*
 * Binds fragment_chat_emotion, a LinearLayout root holding an IndicatorView and a ViewPager, into
 * a holder with those two public fields. The inflate overloads build the tree and pass it to bind.
 * bind resolves fragment_chat_group and then fragment_chat_vp; if either is absent, the
 * NullPointerException names the first one not found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.IndicatorView;

public final class FragmentChatEmotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IndicatorView fragmentChatGroup;

    @NonNull
    public final ViewPager fragmentChatVp;

    /**
     * Private so that instances come only from bind, after both children have been found non-null.
     */
    private FragmentChatEmotionBinding(@NonNull LinearLayout rootView,
            @NonNull IndicatorView fragmentChatGroup, @NonNull ViewPager fragmentChatVp) {
        this.rootView = rootView;
        this.fragmentChatGroup = fragmentChatGroup;
        this.fragmentChatVp = fragmentChatVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatEmotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only LayoutParams; the add below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chat_emotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatEmotionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.fragment_chat_group;
            // findChildViewById's result is cast to the assigned type, so a view with this id of
            // another class fails with ClassCastException instead of the missing-view error.
            IndicatorView fragmentChatGroup = ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatGroup == null) {
                break missingId;
            }

            id = R.id.fragment_chat_vp;
            ViewPager fragmentChatVp = ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatVp == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws.
            return new FragmentChatEmotionBinding((LinearLayout) rootView, fragmentChatGroup, fragmentChatVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
