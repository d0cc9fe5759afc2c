/*
 * Holds one page of mall goods and its paging counts.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

data class MallListBean(
    val totalCount: Int = 0,//总数量
    val pageSize: Int = 0,//一页显示个数
    val totalPage: Int = 0,//总分页
    val currPage: Int = 0,//当前页
    val list: List<MallItemBean>? = null
)
