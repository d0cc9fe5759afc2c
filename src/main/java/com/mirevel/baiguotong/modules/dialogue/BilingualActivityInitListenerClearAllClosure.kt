/*
 * On a click, clears the conversation by calling viewModel.delete(true), then empties each of the
 * three dialogue adapters and refreshes it.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.view.View

internal class BilingualActivityInitListenerClearAllClosure(private val activity: BilingualActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.delete(true)
        // Any adapter that is null is skipped by the safe calls, and notifyDataSetChanged then
        // redraws the emptied list.
        activity.autoDialogueAdapter?.data?.clear()
        activity.autoDialogueAdapter?.notifyDataSetChanged()
        activity.autoDialogueTopAdapter?.data?.clear()
        activity.autoDialogueTopAdapter?.notifyDataSetChanged()
        activity.autoDialogueBottomAdapter?.data?.clear()
        activity.autoDialogueBottomAdapter?.notifyDataSetChanged()
    }
}
