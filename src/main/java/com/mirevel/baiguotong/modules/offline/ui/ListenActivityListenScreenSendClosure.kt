/*
 * Forwards each string it receives to ListenViewModel.sendText, with no checks or trimming.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

internal class ListenActivityListenScreenSendClosure(
    private val vm: ListenViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.sendText(it)
    }

}
