/*
 * Opens ShowTextActivity with the item's target text, using the context captured when this handler
 * was built.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context

import com.mirevel.baiguotong.modules.offline.model.OfflineListen
import com.mirevel.baiguotong.modules.text.ShowTextActivity

internal class ListenActivityListenItemEnlargeClosure(
    private val context: Context,
    private val detail: OfflineListen
) : () -> Unit {
    override fun invoke() {
        ShowTextActivity.startActivity(context, detail.target)
    }

}
