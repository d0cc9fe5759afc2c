/*
 * Requests the next page of posts for the user in postUid, and turns off load-more until a page is
 * submitted.
 */
package com.mirevel.baiguotong.modules.moment.ui

internal class UserInfoActivityInitLoadMoreClosure(
    private val activity: UserInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.canLoadMore = false
        // Incremented before the call, so from page 1 the request is for page 2.
        activity.pageNum++
        activity.viewModel.getPostList(activity.pageNum, activity.postUid)
    }
}
