/*
 * Pairs a format name with its extensions held as one string.
 */
package com.mirevel.baiguotong.modules.file.model

class FileFormatItem {
    var fileExtensions: String? = null
    var format: String? = null
}
