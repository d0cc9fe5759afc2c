/*
 * Child entry with id, parentId and content text, defaulting to zero and empty.
 */
package com.mirevel.baiguotong.user.bean

class QuestionChildBean {
    var id: Int = 0
    var parentId: Int = 0
    var content: String = ""
}
