/*
 * Base for bottom-sheet dialogs built on view binding. Subclasses supply createBinding, initView,
 * backColor and peekHeight. The binding is created in onCreateView, initView runs in
 * onViewCreated, and lazyLoadingData repeats on each resume until its base body sets the flag.
 * When the dialog is shown, its sheet container gets the background and an optional fixed height.
 */
package com.mirevel.baiguotong.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.Field

abstract class BaseSheetDialogFragment<VDB : ViewBinding> : BottomSheetDialogFragment() {

    var binding: VDB? = null

    /**
     * Called on each view creation; the result is kept in binding until onDestroyView clears it.
     */
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VDB

    private var hasFetchData = false

    /**
     * Passed to setBackgroundResource, so it must be a resource id, not a raw color value.
     */
    abstract fun backColor(): Int

    open fun dialogShowAnim(): Int = -1

    //弹窗高度，返回 0 时不设置
    abstract fun peekHeight(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Styling runs in the show listener, so it is applied again each time the dialog is shown.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.mirevel.baiguotong.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(backColor())
            if (peekHeight() != 0) {
                if (null != bottomSheet) {
                    // One value sets both the collapsed peek height and the container's layout
                    // height. For example, 800 opens the sheet 800 px tall with the container
                    // fixed at 800 px.
                    BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight()
                }
                val layoutParams = bottomSheet?.layoutParams
                layoutParams?.height = peekHeight()
                bottomSheet?.layoutParams = layoutParams
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBinding(inflater, container).also {
            binding = it
        }.root
    }

    abstract fun initView()

    open fun lazyLoadingData() {
        hasFetchData = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!hasFetchData) {
            lazyLoadingData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            @Suppress("UNCHECKED_CAST")
            val DialogFragment = Class.forName("androidx.fragment.app.DialogFragment")
            val dismissed = this
            // Same reflection as the full-window base: mDismissed is set false and mShownByMe true
            // on the library's DialogFragment fields before the transaction.
            val mDismissed = DialogFragment.getDeclaredField("mDismissed") as Field
            mDismissed.isAccessible = true
            mDismissed.set(dismissed, false)
            val mShownByMe = DialogFragment.getDeclaredField("mShownByMe") as Field
            mShownByMe.isAccessible = true
            mShownByMe.set(dismissed, true)

            val ft = manager.beginTransaction()
            // Committing with state loss avoids a crash when showing after onSaveInstanceState.
            // Failures are printed and the sheet is still added the same way.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
