/*
 * Receives clicks and long clicks on a row's child views, given the row position and view id.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

interface OfflineDialogueClickCallBack {
    fun onItemChildLongClick(position: Int, viewID: Int)

    fun onItemChildClick(position: Int, viewID: Int)
}
