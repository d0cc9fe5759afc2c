/*
 * Parcelable request read by LanguageListActivity, which adjusts tzService and sends type back in
 * the chosen item's id.
 */
package com.mirevel.baiguotong.modules.language

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageContract(
    val title: String,
    var currentLan: String,
    var oppositeLan: String?,
    /**服务 id，超过 1000 表示离线*/
    var tzService: Int,
    /**1入参，2出参*/
    var type: Int
) : Parcelable
