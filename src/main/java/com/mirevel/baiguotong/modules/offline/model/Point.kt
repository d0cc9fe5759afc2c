package com.mirevel.baiguotong.modules.offline.model

/**
 * The offline OCR outlines use the same corner points as the online results.
 */
typealias Point = common.velmevel.translate.result.Point
