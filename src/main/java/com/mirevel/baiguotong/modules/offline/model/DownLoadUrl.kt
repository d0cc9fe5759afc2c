/*
 * Holds a URL, its authorization and date; length defaults to zero.
 */
package com.mirevel.baiguotong.modules.offline.model

data class DownLoadUrl(
    var authorization: String ,
    var date: String ,
    var url: String,
    var length: Long =0,
)
