/*
 * Holds typed references to the twelve required children of fragment_chat's ConstraintLayout root:
 * three ImageViews, two RecyclerViews, a Space and six TextViews. Both inflate overloads create
 * the view tree and delegate to bind, which looks up each child by id in a fixed order inside a
 * labelled block. The first absent child breaks out of that block, and its resource name is put
 * into a NullPointerException. The holder is built only when all twelve are found, and callers
 * then read its public final fields directly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final RecyclerView mRcv;

    @NonNull
    public final Space marginSpacer;

    @NonNull
    public final RecyclerView officialRcv;

    @NonNull
    public final TextView tvCustomerNum;

    @NonNull
    public final TextView tvFindFriend;

    @NonNull
    public final TextView tvNetworkStatus;

    @NonNull
    public final TextView tvNewUserNum;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views that are already resolved and non-null. It is private so that only bind can
     * create a holder, which keeps every field filled.
     */
    private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCustomerService,
            @NonNull ImageView ivPlus, @NonNull ImageView ivUser, @NonNull RecyclerView mRcv,
            @NonNull Space marginSpacer, @NonNull RecyclerView officialRcv, @NonNull TextView tvCustomerNum,
            @NonNull TextView tvFindFriend, @NonNull TextView tvNetworkStatus, @NonNull TextView tvNewUserNum,
            @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCustomerService = ivCustomerService;
        this.ivPlus = ivPlus;
        this.ivUser = ivUser;
        this.mRcv = mRcv;
        this.marginSpacer = marginSpacer;
        this.officialRcv = officialRcv;
        this.tvCustomerNum = tvCustomerNum;
        this.tvFindFriend = tvFindFriend;
        this.tvNetworkStatus = tvNetworkStatus;
        this.tvNewUserNum = tvNewUserNum;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
        // returned view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's LayoutParams apply.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // Twelve lookups follow, and each reassigns id first. If tv_search were absent, id
            // would be R.id.tv_search when the block breaks, and tv_title would never be looked
            // up.
            id = R.id.iv_customer_service;
            ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            // findChildViewById searches the root's descendants by id, so mRcv and official_rcv
            // need distinct ids even though both are RecyclerViews.
            id = R.id.mRcv;
            RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
            if (mRcv == null) {
                break missingId;
            }

            // The Space is required like the other children; removing it from the layout makes
            // bind throw even though it holds no content.
            id = R.id.marginSpacer;
            Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
            if (marginSpacer == null) {
                break missingId;
            }

            id = R.id.official_rcv;
            RecyclerView officialRcv = ViewBindings.findChildViewById(rootView, id);
            if (officialRcv == null) {
                break missingId;
            }

            id = R.id.tv_customer_num;
            TextView tvCustomerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNum == null) {
                break missingId;
            }

            id = R.id.tv_find_friend;
            TextView tvFindFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFindFriend == null) {
                break missingId;
            }

            id = R.id.tv_network_status;
            TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkStatus == null) {
                break missingId;
            }

            id = R.id.tv_new_user_num;
            TextView tvNewUserNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNewUserNum == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. Swapping two views of the same type, such
            // as two TextViews, would still compile but would put the wrong view in a field.
            return new FragmentChatBinding((ConstraintLayout) rootView, ivCustomerService, ivPlus, ivUser, mRcv,
                    marginSpacer, officialRcv, tvCustomerNum, tvFindFriend, tvNetworkStatus, tvNewUserNum, tvSearch,
                    tvTitle);
        }
        // Reached only through a break, so id names the first child that was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
