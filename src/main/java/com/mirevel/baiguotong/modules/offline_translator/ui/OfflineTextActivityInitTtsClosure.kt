/*
 * Builds a translation request from the activity's current service, user, direction and offline
 * data folder, then starts offline speech setup on the activity's shared OfflineTts, with results
 * reported to onBaseResult.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import kotlinx.coroutines.CoroutineScope
import velmevel.offline.translate.OfflineTts

internal class OfflineTextActivityInitTtsClosure(
  private val textCode: String,
  private val activity: OfflineTextActivity,
  private val direction: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val request = BaseRequest()
    request.lanTo = textCode
    request.tzService = activity.tzService
    request.userId = Constant.userId
    request.direction = direction
    request.offlinePath = "${activity.filesDir.absolutePath}/yd_offline"
    // An existing engine is reused, so running this again does not replace it.
    if(activity.offlineTts == null) {
      activity.offlineTts = OfflineTts()
    }
    activity.offlineTts?.initTranslate(request, activity::onBaseResult)
  }
}
