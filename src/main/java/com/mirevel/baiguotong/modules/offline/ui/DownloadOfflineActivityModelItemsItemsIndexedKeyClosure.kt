/*
 * Builds a lazy-list key for an index by passing the index and its item to the supplied key
 * function.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineModels

class DownloadOfflineActivityModelItemsItemsIndexedKeyClosure(
    private val key: (Int, OfflineModels) -> Any,
    private val items: List<OfflineModels>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
