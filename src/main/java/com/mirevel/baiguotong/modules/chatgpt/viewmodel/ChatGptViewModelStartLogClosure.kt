/*
 * Logs the given string under viewModel.tag at error level, prefixed with "start: ".
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Log

internal class ChatGptViewModelStartLogClosure(
    private val viewModel: ChatGptViewModel
) : suspend (String) -> Unit {

    override suspend fun invoke(s: String) {
        Log.e(viewModel.tag, "start: $s")
    }
}
