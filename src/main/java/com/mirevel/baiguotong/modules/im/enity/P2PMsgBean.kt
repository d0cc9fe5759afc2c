package com.mirevel.baiguotong.modules.im.enity

/**
 * Every field defaults to an empty string, so a bean built without data never holds null; status
 * is a string code, not a number.
 */
class P2PMsgBean {
    /**
     * 发送者id
     */
    var fromId: String = ""

    /**
     * 目标ID(单聊为userID,aa电话为电话ID)
     */
    var toId: String = ""

    /**
     * 消息ID
     */
    var id: String = ""

    /**
     * 消息类型
     * P2PChat(单聊，群聊) EvalChat(测评)
     */
    var msgType: String = ""

    /**
     * 内容类型
     * Word，Sentence
     */
    var contentType: String = ""

    /**
     * Text不翻译 RichText可以翻译
     */
    var contentFormat: String = ""

    /**
     * 内容
     */
    var content: String = ""

    /**
     * 辅助状态，本地使用
     * 0：发送中；1：发送成功，2：发送失败
     */
    var status: String = ""

    /**
     * 翻译结果
     */
    var translation: String = ""

    /**
     * 创建时间
     * yyyy-MM-dd HH:mm:ss
     */
    var createTime: String = ""
}
