/*
 * Carries post data as nullable fields, mostly strings, with a Pois place and module ids; unlike
 * Post, its id and time are strings, and sequenceId stays a Long.
 */
package com.mirevel.baiguotong.modules.moment.model

class PostBean {
    var id: String? = null
    var time: String? = null
    var pois: Pois? = null
    var message: String? = null
    var commentUid: String? = null
    var type: Int? = null
    var media: String? = null
    var gender: String? = null
    var country: String? = null
    var userId: String? = null
    var sequenceId: Long? = null
    var imLang: String? = null
    var content: String? = null
    var subModuleId: Int? = null
    var moduleId: Int? = null
}
