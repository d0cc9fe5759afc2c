package com.mirevel.baiguotong.events

/**收藏到历史好的视图 或删除了*/
class CollectionDataEvent(var state: Int = 0,var pageData: PageData = PageData.COLLECT)
