/*
 * Stores a scanned string as the fragment's teamId, then calls viewModel.agencyApply with the
 * context and that id.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.content.Context

class Home2FragmentScanResultAction(private val fragment: Home2Fragment, private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.teamId = it
        fragment.viewModel.agencyApply(context, fragment.teamId)
    }
}
