/*
 * Mutable holder of seven nullable string fields describing a version entry, each null until
 * assigned.
 */
package com.mirevel.baiguotong.modules.data.bean

class LatestNewVersion {
    var versionNo: String? = null
    var dimcFile: String? = null
    var remark: String? = null
    var fileName: String? = null
    var addTime: String? = null
    var type: String? = null
    var description: String? = null
}
