package com.mirevel.baiguotong.common_utils.type

/**
 * Actions offered on an item; the comment beside each names the screen action.
 */
enum class BaseBehavior {
    DELETE,     //编辑，删除
    ADD,         //添加
    CHECK,      //查看
    CHECK_SOURCE,   //查看原文
    CHECK_TARGET,   //查看译文
    SHARE,          //分享
}
