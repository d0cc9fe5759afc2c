package com.mirevel.baiguotong.user.bean

/**
 * 扫眼镜二维码返回对象
 */
data class ARScanCodeBean(var glassCode: String)
