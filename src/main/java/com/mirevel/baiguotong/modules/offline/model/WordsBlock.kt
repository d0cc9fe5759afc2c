/*
 * Serializable holder for one recognized text block: its corner points, source words and
 * translation.
 */
package com.mirevel.baiguotong.modules.offline.model

import java.io.Serializable

class WordsBlock: Serializable {
    //["location": [[1976, 432],[2152, 432], [2152, 512], [1976, 512]], "words": "Exposure",
//"translate": "曝光" }]
    var location: List<List<Int>>? = null
    var words: String? = null
    var translate: String? = null

}
