/*
 * Puts one page of results into a BaseQuickAdapter and sets its load-more state. The first page,
 * given by startPage (1 by default, 0 also handled), replaces the contents and later pages are
 * appended. Loading ends once the number of pages times MMKVConstant.pageSize reaches the total.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R

/*
* 列表数据展示
* **/
class LiveListUtil <T>{

    fun showPageList(list: List<T>?, page: Int, totalData: Int?, adapter: BaseQuickAdapter<T, BaseViewHolder>,startPage: Int = 1) {
        // An empty or null page always ends load-more. On the first page it also clears the list
        // and shows the empty layout, while later pages keep the rows already loaded.
        if (list.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
            if (page == startPage/*此处注意分页的起始页*/) {
                adapter.setList(null)
                adapter.setEmptyView(R.layout.empty_discount)
            }
            return
        }
        try{
            if (page == startPage/*此处注意分页的起始页*/) {
                adapter.setList(list as MutableList<T>)
            } else {
                adapter.addData(list as MutableList<T>)
            }
            // Without a total there is no way to know whether more pages exist, so paging stops
            // after this one.
            if (totalData == null) {
                adapter.loadMoreModule.loadMoreEnd()
                return
            }
            //startPage = 0 当页从0开始
            if (startPage == 0){
                // With zero-based pages, page 2, size 10 and total 30 give 3*10-30 = 0, so loading
                // ends; a total of 35 gives -5, so this page is only marked complete.
                if ((page + 1) * MMKVConstant.pageSize!!.toInt() - totalData >= 0) {//如果已加载条数大于或等于总条数则加载完毕
                    adapter.loadMoreModule.loadMoreEnd()
                } else {//否则本页加载完成
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }else{
                // With one-based pages, page 3, size 10 and total 30 give 0, so loading ends.
                if (page * MMKVConstant.pageSize!!.toInt() - totalData >= 0) {//如果已加载条数大于或等于总条数则加载完毕
                    adapter.loadMoreModule.loadMoreEnd()
                } else {//否则本页加载完成
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            // Any exception while updating marks load-more as failed rather than leaving it in the
            // loading state.
            adapter.loadMoreModule.loadMoreFail()
        }
    }
}
