/*
 * Lists the kinds a Tool's type can take, one constant per home feature entry.
 */
package com.mirevel.baiguotong.modules.home.model

/**
 * Declaration order sets each constant's ordinal, so inserting or reordering entries shifts
 * ordinals.
 */
enum class ToolEnum {
    CALL,
    SIMULTANEOUS,           // 同传
    LISTEN,                  // 倾听
    BUY_NUMBER,              // 购号
    VIDEO,
    INTERPRETER,
    TEXT,                    // 文字
    CAMERA,                  // 相机
    DIALOGUE,                // 人对人
    MEETING,                 // 会议
    WEBSITE,
    FILE,                    // 文件
    TELECONFERENCE,          // 电话会议
    ACROSS,                  // 走出去
    LIVE,                    // 现场直播
    HARDWARE,
    CHAT_AI,
    OFFLINE,
    AUTO_DIALOGUE,
    /**
     * name() and valueOf use this mixed-case spelling exactly, unlike the other uppercase
     * constants.
     */
    Speech_Recognitions,
    CUSTOMER_SERVICE,
    CLONE_VIDEO,
    PRODUCT_INTRODUCTION,
    HOME_STAFF,
    TXT_TRANSLATE,           //文字翻译
    PIC_TRANSLATE,           //图片翻译
    BILINGUAL_DIALOGUE,      //双语对话
    DEVICE,
    SHOPPING_MALL,
    CHAT

}
