package com.mirevel.baiguotong.modules.im.ui.model;

/**
 * A question of the support robot's tree. isLeaf 0 marks an answer shown as markdown; other
 * entries are questions whose id is the parentId of the next level.
 */
public class RobotQuestionBean {
    private int id;
    private int parentId;
    private String content;
    private int isLeaf;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public int isLeaf() {
        return isLeaf;
    }
}
