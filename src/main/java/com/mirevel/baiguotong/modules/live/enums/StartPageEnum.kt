/*
 * Lists six entry screens as plain constants with no attached data.
 */
package com.mirevel.baiguotong.modules.live.enums

enum class StartPageEnum { //用于记录是从哪个页面跳过来的
    APPLY_LIVE_PAGE,
    CHECK_LIVE_PAGE,
    CHECK_BLOGGER,
    USER_BLOGGER,
    FANS_LIST,
    FOLLOW_LIST
}
