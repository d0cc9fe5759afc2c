/*
 * Click handler that passes its bound item to ListenViewModel.play. The item is fixed when the
 * handler is built.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineListen
import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

internal class ListenActivityListenItemPlayClosure(
    private val vm: ListenViewModel,
    private val detail: OfflineListen
) : () -> Unit {
    override fun invoke() {
        vm.play(detail)
    }
}
