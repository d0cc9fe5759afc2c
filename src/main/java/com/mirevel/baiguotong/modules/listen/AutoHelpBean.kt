/*
 * Mutable holder pairing an id and a dir with optional raw bytes.
 */
package com.mirevel.baiguotong.modules.listen

class AutoHelpBean(
    var id: String,
    var dir: String,
    var byteArray: ByteArray?
)
