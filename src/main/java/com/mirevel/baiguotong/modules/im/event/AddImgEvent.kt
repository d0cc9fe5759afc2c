package com.mirevel.baiguotong.modules.im.event

/**
 *  isAdd 是否添加图片，true(显示添加按钮)
 */
class AddImgEvent(var isAdd: Boolean = false)
