package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineTextActivityStartTranslateTextClosure1x1(private val receiver: OfflineTextActivity) : (BaseResult) -> Unit {
  /**
   * Forwards translation results to the activity's shared result handler.
   */
  override operator fun invoke(p0: BaseResult) {
    receiver.onBaseResult(p0)
  }
}
