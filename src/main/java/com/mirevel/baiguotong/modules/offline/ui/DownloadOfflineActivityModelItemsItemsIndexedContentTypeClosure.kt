/*
 * Supplies the lazy list's content type for each index, giving null for every item.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineModels

class DownloadOfflineActivityModelItemsItemsIndexedContentTypeClosure(
    private val items: List<OfflineModels>
) : (Int) -> Any? {
    // 默认的 contentType 为 null
    override fun invoke(index: Int): Any? {
        // The looked-up item is discarded, but an index outside items still throws
        // IndexOutOfBoundsException.
        items[index]
        return null
    }
}
