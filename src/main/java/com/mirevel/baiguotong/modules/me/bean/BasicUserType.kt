/*
 * Four constants in fixed order; reordering them changes each ordinal.
 */
package com.mirevel.baiguotong.modules.me.bean

enum class BasicUserType {
    BASE_INFO,
    USAGE_INFO,
    DEVICE_INFO,
    ADDRESS_BOOK_INFO
}
