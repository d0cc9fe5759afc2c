/*
 * Declares a callback interface with one no-argument method, failSumCount.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces

interface MicrosoftFailCallBack {
    fun failSumCount()
}
