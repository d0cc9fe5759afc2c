package com.mirevel.baiguotong.events

import com.mirevel.baiguotong.modules.translate.data.result.TtsResult

/**云助手翻译完成后发送数据 */
class FlowDataEvent(var data: TtsResult)
