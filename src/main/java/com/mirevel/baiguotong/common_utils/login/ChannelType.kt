/*
 * Lists the kinds of account flows, from login to phone unbinding.
 */
package com.mirevel.baiguotong.common_utils.login

/**
 * 渠道类型.
 */
enum class ChannelType {
    LOGIN,
    LOGIN_OUT,
    REGISTER,
    FORGET_PW,
    MODIFY_PW,
    BIND_PHONE,
    UNBIND_PHONE
}
