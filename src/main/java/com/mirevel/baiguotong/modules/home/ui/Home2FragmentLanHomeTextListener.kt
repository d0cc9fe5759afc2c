/*
 * Re-runs the fragment's title view setup whenever LanHomeTextDialog reports it was dismissed.
 */
package com.mirevel.baiguotong.modules.home.ui

import com.mirevel.baiguotong.dialogs.LanHomeTextDialog

class Home2FragmentLanHomeTextListener(private val fragment: Home2Fragment) : LanHomeTextDialog.LanHomeTextListener {
    override fun dismissView() {
        fragment.initTitleView()
    }
}
