/*
 * Holds one mutable language text code and has no behavior of its own.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

class OfflineLanBean(
    var textCode: String
)
