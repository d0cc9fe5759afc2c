/*
 * Serves an in-memory list to Paging in fixed-size pages keyed by a zero-based page number.
 */
package com.mirevel.baiguotong.modules.me

import androidx.paging.PagingSource
import androidx.paging.PagingState

class LoadPagingSource<T: Any>(private val dataList: List<T>, private val pageSize: Int): PagingSource<Int, T>() {
    /**
     * A refresh always restarts from the first page, whatever position was being shown.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int = 0
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page =   params.key?:0  //当前页数
        val startIndex = (page*pageSize)
        val endIndex = startIndex +pageSize
        // With 25 items and pageSize 10, page 2 spans indices 20 to 25 after the end is capped at
        // the list size, so prevKey is 1 and nextKey is null.
        val currentPageData: List<T> = dataList.subList(startIndex, endIndex.coerceAtMost(dataList.size))
        val prevKey: Int? = if (page > 0) page-1 else null
        val nextKey: Int? = if (endIndex < dataList.size) page+1 else null
        return LoadResult.Page(data = currentPageData, prevKey = prevKey, nextKey = nextKey)
    }
}
