package com.mirevel.baiguotong.modules.offline.model

import java.io.Serializable

/**
 * 行信息
 */
class Lines : Serializable {
    /**
     * 识别结果中每一行的唯一标识。
     */
    var id = ""

    /**
     * 待识别文字的语言。
     */
    var lang: String? = null

    /**
     * 识别结果中某一行的文字内容。
     */
    var text: String? = null

    /**
     * 识别得到的文职框位置字符串
     */
    var boundingBox : String?= null

    /**
     *  某一行的文字区域高度。
     */
    var text_height = 0

    /**
     *  翻译文字
     */
    var translation:String?=null

    /**
     *  中文翻译
     */
    var target:String?=null

    /**
     * 句中每个字的信息。
     */
    var words:List<Words>? = null
}
