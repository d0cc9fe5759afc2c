/*
 * Holds one setting entry's integer icon and its title text.
 */
package com.mirevel.baiguotong.user.bean

data class SettingBean(var icon: Int, var title: String)
