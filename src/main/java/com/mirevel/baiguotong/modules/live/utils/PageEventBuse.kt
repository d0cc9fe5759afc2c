/*
 * Lists five page values; each PageEventType instance holds one of them.
 */
package com.mirevel.baiguotong.modules.live.utils

enum class PageEventBuse{
     ALL_PAGE,
     LIVE_ALL_PAGE,
     LIVE_FOLLOWED,
     LIVE_BLOGGER,
     APP_LIVE_HOME
}
