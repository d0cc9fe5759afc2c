/*
 * Callback taking a Long and a Boolean that discards both values.
 */
package com.mirevel.baiguotong.modules.offline_translator

internal object BaseOfflineViewModelNewDownloadModelPreCnProgressClosure : ((Long, Boolean) -> Unit){
    override fun invoke(p1: Long, p2: Boolean) = Unit
}
