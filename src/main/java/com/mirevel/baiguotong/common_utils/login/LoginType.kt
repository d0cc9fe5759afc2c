/*
 * Lists the supported login kinds: four social-account providers, phone and SMS.
 */
package com.mirevel.baiguotong.common_utils.login

enum class LoginType {
    QQ, WECHAT, FACEBOOK, GOOGLE, PHONE, SMS
}
