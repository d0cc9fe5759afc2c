/*
 * Pairs one SystemFieldListData entry with a first-letter string, as a value-compared data class.
 */
package com.mirevel.baiguotong.hotwords.data

data class FieldItem(
    val item: SystemFieldListData,
    val firstLetter: String,
)
