package com.mirevel.baiguotong.modules.offline.model

import java.io.Serializable

/**
 * OCR 识别结果模型
 */
class OcrResult : Serializable {
    /**
     * 请求 ID
     */
    var RequestId: String? = null

    /**
     * 图像主方向。
     */
    var direction: Double? = null

    /**
     * 是否需要被转向。
     */
    var angle: String? = null

    /**
     * 图像的旋转角度。
     */
    var textAngle: String? = null

    /**
     * JSON格式的语言列表。
     */
    var orientation: String? = null

    /**
     * 该字段值无需关注。
     */
    var exif: String? = null

    /**
     * 当切分图给出的类型。
     */
    var type = 0

    /**
     * scene的取值为一级行业类目。
     */
    var scene: String? = null

    /**
     * 表格结果。
     */
    var regions: List<Regions>? = null

    /**
     * 字块结果
     */
    var words_block_list: List<WordsBlock>? = null
}
