/*
 * Closure that hides tvDisplay in the given LanHomeTextDialog's binding when invoked.
 */
package com.mirevel.baiguotong.dialogs

import android.view.View

internal class LanHomeTextDialogInitListenerOnLetterUpdateHideDisplayClosure(private val dialog: LanHomeTextDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding?.tvDisplay?.visibility = View.GONE
    }

}
