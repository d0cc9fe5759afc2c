/*
 * Requests the next page of posts, e.g. pageNum 1 becomes 2, after clearing canLoadMore until the
 * next submission restores it.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment

internal class ModuleFragmentInitializeViewLoadMoreClosure(
    private val moduleFragment: ModuleFragment,
) : () -> Unit {

    override fun invoke() {
        loadNextPage()
    }

    private fun loadNextPage() {
        moduleFragment.apply {
            canLoadMore = false
            pageNum += 1
            moduleViewModel.getPostList(pageNum, moduleId, pageSize)
        }
    }
}
