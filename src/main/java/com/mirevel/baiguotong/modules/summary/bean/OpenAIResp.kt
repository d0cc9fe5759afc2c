/*
 * Holds optional answer, content and order strings, each null until set.
 */
package com.mirevel.baiguotong.modules.summary.bean

class OpenAIResp {
    var answer: String? = null
    var content: String? = null
    var order: String? = null
}
