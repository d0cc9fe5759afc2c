/*
 * Pairs a mutable string id with a byte array that may be null.
 */
package com.mirevel.baiguotong.modules.listen

class AsrHelpBean(var id: String, var byteArray: ByteArray?)
