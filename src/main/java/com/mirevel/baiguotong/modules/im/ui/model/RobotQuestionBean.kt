package com.mirevel.baiguotong.modules.im.ui.model

/**
 * One node of the support robot's question tree: a question (isLeaf 1, tapping it asks for its
 * children) or an answer (isLeaf 0, shown as markdown).
 */
class RobotQuestionBean {
    var id: Int = 0
    var parentId: Int = 0
    var content: String = ""
    var isLeaf: Int = 1
}
