/*
 * Parcelable upload-record holder; list is not parceled, so restored copies start with an empty
 * list.
 */
package com.mirevel.baiguotong.modules.file.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class ListFileHistory() : Parcelable {
    //    上传记录列表，不参与序列化
    @IgnoredOnParcel
    var list: MutableList<FileUpLoadHistory> = ArrayList()
}
