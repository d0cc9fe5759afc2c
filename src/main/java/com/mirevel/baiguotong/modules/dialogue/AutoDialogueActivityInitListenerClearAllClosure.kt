/*
 * Handles a clear-all click. It calls the view model's delete with true, then empties the data of
 * the main, top and bottom adapters and refreshes each one.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.view.View

internal class AutoDialogueActivityInitListenerClearAllClosure(private val activity: AutoDialogueActivity) :
    (View) -> Unit {

    override fun invoke(it: View) {
        activity.viewModel.delete(true)
        // Each adapter is null-checked, so one that is not set is skipped. Clearing its data
        // without notifyDataSetChanged would leave the old rows on screen.
        activity.autoDialogueAdapter?.data?.clear()
        activity.autoDialogueAdapter?.notifyDataSetChanged()
        activity.autoDialogueTopAdapter?.data?.clear()
        activity.autoDialogueTopAdapter?.notifyDataSetChanged()
        activity.autoDialogueBottomAdapter?.data?.clear()
        activity.autoDialogueBottomAdapter?.notifyDataSetChanged()
    }

}
