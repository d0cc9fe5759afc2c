package com.mirevel.baiguotong.modules.home

/**
 * 退出直播的异步调用。
 */
suspend fun NewMainHomeActivity.exitLiveAsync() = viewModel.exitLive(currentLiveID)
