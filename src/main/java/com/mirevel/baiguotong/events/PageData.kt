/*
 * Enumerates the pages an event can target: collection, module or neither.
 */
package com.mirevel.baiguotong.events

enum class PageData {
    //收藏页
    COLLECT,
    //模块页
    MODULE,
    NONE
}
