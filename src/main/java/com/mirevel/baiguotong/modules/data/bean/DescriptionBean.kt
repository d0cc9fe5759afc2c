/*
 * Holds a content string tagged with a language code, defaulting to zh-CN.
 */
package com.mirevel.baiguotong.modules.data.bean

class DescriptionBean {
    var lan = "zh-CN"
    var content: String? = ""
}
