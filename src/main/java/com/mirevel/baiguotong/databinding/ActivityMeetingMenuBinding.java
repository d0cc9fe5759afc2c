/*
 * Binds the meeting menu layout, holding an AppBarLayout, a RecyclerView, a TabLayout and a
 * ViewPager2 as final fields. inflate hands the new root to bind, which checks all four ids in
 * order and builds the object through the private constructor only if none is missing.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;

public final class ActivityMeetingMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout abl;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager2 vpRecords;

    private ActivityMeetingMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
            @NonNull RecyclerView menuRecyclerView, @NonNull TabLayout tab,
            @NonNull ViewPager2 vpRecords) {
        this.rootView = rootView;
        this.abl = abl;
        this.menuRecyclerView = menuRecyclerView;
        this.tab = tab;
        this.vpRecords = vpRecords;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand when asked, so bind always gets the layout
        // root, not parent; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_meeting_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // id is set before each lookup, so a break leaves it at the failing view's id. For
        // example, with abl and menuRecyclerView present but tab absent, the error names the tab
        // id.
        missingId: {
            id = R.id.abl;
            AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
            if (abl == null) {
                break missingId;
            }

            id = R.id.menuRecyclerView;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }

            // R.id.tab is also looked up by the meeting screen binding; each binding searches only
            // within its own rootView, so the shared id does not clash.
            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.vp_records;
            ViewPager2 vpRecords = ViewBindings.findChildViewById(rootView, id);
            if (vpRecords == null) {
                break missingId;
            }

            // All four views were found; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ActivityMeetingMenuBinding((ConstraintLayout) rootView, abl, menuRecyclerView,
                    tab, vpRecords);
        }
        // Reached only by a break from the block above, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
