/*
 * Lets one list hold both letter headers and field entries, told apart by subtype.
 */
package com.mirevel.baiguotong.hotwords.adapter

import com.mirevel.baiguotong.hotwords.data.SystemFieldListData

sealed class FieldListItem {
    data class Header(val letter: String) : FieldListItem()
    data class Content(val data: SystemFieldListData) : FieldListItem()
}
