/*
 * Lists the five translation channel constants that a Payload can carry.
 */
package common.velmevel.translate.model

enum class Channel {
    Microsoft,
    Baidu,
    Aliyun,
    Youdao,
    ITour,
}
