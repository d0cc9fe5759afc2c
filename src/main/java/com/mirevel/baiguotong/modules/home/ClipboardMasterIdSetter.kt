/*
 * Clipboard callback that copies the received text, which may be null, into activity.masterId.
 */
package com.mirevel.baiguotong.modules.home

class ClipboardMasterIdSetter(private val activity: NewMainHomeActivity) : Function1<String?, Unit> {

    override fun invoke(it: String?) {
        activity.masterId = it
    }
}
