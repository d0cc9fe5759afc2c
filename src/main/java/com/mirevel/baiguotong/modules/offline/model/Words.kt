/*
 * Serializable holder of one recognized word and its bounding box string.
 */
package com.mirevel.baiguotong.modules.offline.model

import java.io.Serializable

class Words : Serializable {
    var boundingBox: String? = null
    var word: String? = null
}
