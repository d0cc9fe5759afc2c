/*
 * Fixes fastjson's TypeReference to TextTranslateData so parsed JSON comes back as that bean.
 */
package com.mirevel.baiguotong.modules.text

import com.alibaba.fastjson.TypeReference
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData

class TextTranslateActivityStartTranslateOnResultDataTypeClosure internal constructor() :
    TypeReference<TextTranslateData>()
