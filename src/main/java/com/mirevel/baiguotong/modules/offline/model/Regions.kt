package com.mirevel.baiguotong.modules.offline.model

import java.io.Serializable

/**
 *"regions": [
 *         {
 *             "boundingBox": "1.0,104.0,796.0,40.0",
 *             "dir": "ltr",
 *             "lang": "en",
 *             "lines": [...],
 *             "context": "This text is English.",
 *             "translation": "英文文本翻译"
 *         }
 *     ]
 */
class Regions : Serializable{
    var boundingBox: String? = null
    var dir: String? = null
    var lang: String? = null
    var lines: List<Lines>? = null
    var context: String? = null
    var translation: String? = null
    /**
     * The setter is private, so code outside this class can only read the value; nothing here
     * fills it from the other fields.
     */
    var tranContent: String? = null
        private set

}
