package com.mirevel.baiguotong.modules.teleconferencing.entity

// 链接跳转保存
data class UrlBean(
    var url: String?
)
