/*
 * Holds one post as mutable fields with defaults: its author, media, position, counters, like and
 * collect flags, comments, translations and module data.
 */
package com.mirevel.baiguotong.modules.moment.model

class Post {
    var id: Int = 0
    var time: Long = 0
    var type: Int = 0
    var media: String? = null
    var name: String? = null
    var avatar: String? = null
    var country: String? = null
    var position: String? = null
    var content: String? = null
    var uid: Long = 0
    var sequenceId: Long = 0
    var showModuleId = 0
    var likeNumber: Int = 0
    var commentsNumber: Int = 0
    var like: Boolean = false
    var collect: Boolean = false
    var gender: String? = null
    /**
     * Stays null until a list is assigned; callers must handle null.
     */
    var lxPostsCommentList: List<PostComment>? = null
    var createTime: String? = null
    var translation: String? = null
    var audioContent: String? = null
    var audioTranslation: String? = null
    var imLang: String? = null
    var stick: Long = 0

    var isLoading = false
    var openTranslation = true//是否已翻译 默认是
    var subModuleName: String? = null
    var filed1: String? = null
    /**
     * moduleId is nullable, while showModuleId defaults to 0, so an unset post can show 0 for one
     * and null for the other.
     */
    var moduleId: Int? = null
    /**
     * status starts at 1, unlike most Int fields here (id, type, the counters, showModuleId),
     * which start at 0.
     */
    var status = 1
}
