package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineTextActivityStartTranslateTextResultClosure(private val receiver: OfflineTextActivity) : (BaseResult) -> Unit {
  /**
   * Forwards translation results to the activity's shared result handler.
   */
  override operator fun invoke(result: BaseResult) {
    receiver.onBaseResult(result)
  }
}
