/*
 * Mutable value holder pairing a goods id with its QR code text.
 */
package com.mirevel.baiguotong.modules.mall

/**
 * Share and country default to null when omitted.
 */
data class MallSaveBean(
    var goodsId: String,
    var qrCodeText: String,
    var share: String? = null,
    var country: String? = null,
)
