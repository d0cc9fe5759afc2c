/*
 * Data holder for slider and original image strings, a session id and two Int sizes defaulting to
 * 0.
 */
package com.mirevel.baiguotong.modules.login.bean

class VerificationCodeBean(

    // 滑块图片
    var slidingImage: String?,

    // 原图
    var originalImage: String?,

    var sessionId: String?,
    var yheight: Int = 0,
    var xwidth: Int = 0
)
