package com.mirevel.baiguotong.modules.home

/**
 * A piece of the home screen's work that runs inside a coroutine the caller already started.
 */
interface HandlerSuspend {
    suspend fun invoke()
}
