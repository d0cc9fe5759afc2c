/*
 * Fills the DialogTextTipsBinding fields by mapping the layout's views into an array once and
 * casting each slot to its field. It keeps rebind state in one dirty-flag word that invalidateAll
 * sets and executeBindings clears. The layout has no variables or observed fields, so a rebind
 * only resets the flags.
 */
package com.mirevel.baiguotong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.R;

public class DialogTextTipsBindingImpl extends DialogTextTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, where slot 0 is the root. For
        // example R.id.layerSure maps to 5, so the private constructor casts bindings[5] to the
        // layerSure field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.tvTipsTitle, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.layerSure, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.viewDivider, 7);
        sViewsWithIds.put(R.id.tvSure, 8);
    }

    public DialogTextTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTextTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Layer) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (View) bindings[7]
            , (View) bindings[4]
            );
        // Runs after the field initializer has set mDirtyFlags to all ones; setRootTag then
        // records this binding on root, and invalidateAll replaces the flags with 1 and schedules
        // a rebind.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write from racing with executeBindings clearing it on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still pending, e.g. 1 after invalidateAll until
        // executeBindings has run.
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
        // With a local field count of 0 no observable is tracked, so no change can call for a
        // rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole rebind;
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until invalidateAll narrows it to 1; the methods above touch it
     * only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
