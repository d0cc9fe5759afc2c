/*
 * Name and ownership flag are required; tips is optional and null by default.
 */
package com.mirevel.baiguotong.modules.me.bean

class PexBean(var name: String, var isHave: Boolean, var tips: String? = null)
