/*
 * Receives a row's position and the tapped child view from the adapter.
 */
package com.mirevel.baiguotong.modules.listen

import android.view.View

interface AsrListenerClickCallBack {
    fun onItemChildClick(position:Int, view: View)
    fun onItemChildLongClick(position:Int, view: View)
}
