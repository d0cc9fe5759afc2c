/*
 * Concrete binding for fragment_chat_friend. The public constructor calls mapBindings to collect
 * eleven view slots, using sViewsWithIds to put each child with an id at a fixed index, and hands
 * those slots to the parent's fields. Slot 1, when present, is bound as an included
 * LayoutTopBinding, and slot 0 is the root ConstraintLayout. With no tracked fields,
 * executeBindings only clears mDirtyFlags under the instance lock.
 */
package com.mirevel.baiguotong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public class FragmentChatFriendBindingImpl extends FragmentChatFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; for example, edit_search
        // lands in bindings[2], which the constructor casts to EditText for editSearch.
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.tv_new_friend, 3);
        sViewsWithIds.put(R.id.tv_new_friend_num, 4);
        sViewsWithIds.put(R.id.d0, 5);
        sViewsWithIds.put(R.id.tv_group, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
        sViewsWithIds.put(R.id.mRcv, 8);
        sViewsWithIds.put(R.id.tv_display, 9);
        sViewsWithIds.put(R.id.quick_index_bar, 10);
    }
    // views
    @Nullable
    private final LayoutTopBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentChatFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: indexes 0 and 1 for the root and the include, plus the nine ids
        // mapped above at 2 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChatFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.mirevel.baiguotong.modules.customview.QuickIndexBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = bindings[1] != null ? com.mirevel.baiguotong.databinding.LayoutTopBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it, and setRootTag then leaves root
        // tagged with this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones mask with a single bit and asks for a
                // rebind. executeBindings later resets the mask to 0, after which
                // hasPendingBindings returns false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
