/*
 * Extension functions that build a new OfflineModels, copying every stored field and the package
 * list reference and changing only progress or state. Callers get a distinct object instead of
 * mutating the original.
 */
package com.mirevel.baiguotong.modules.offline.model

import android.util.Log

fun OfflineModels.copyWithProgress(
    progress: Float
): OfflineModels {
    val data = OfflineModels()
    data.id = this.id
    data.isPay = this.isPay
    data.scene = this.scene
    data.offlinePackageInfos = this.offlinePackageInfos
    data.price = this.price
    data.lan = this.lan
    data.toLan = this.toLan
    data.sum = this.sum
    data.state = this.state
    data.progress = progress

    // A progress of exactly 1.0f forces state 4 whatever the copied state was; 0.999f keeps the
    // old state.
    if (progress == 1.0f) {
        Log.e("TAG", "copyWithProgress: finish ")
        data.state=4
    }
    return data
}
fun OfflineModels.copyWithState(
    state: Int
): OfflineModels {
    val data = OfflineModels()
    data.id = this.id
    data.isPay = this.isPay
    data.scene = this.scene
    data.offlinePackageInfos = this.offlinePackageInfos
    data.price = this.price
    data.lan = this.lan
    data.toLan = this.toLan
    data.sum = this.sum
    data.progress = this.progress
    data.state = state


    return data
}
