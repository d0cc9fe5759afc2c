package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 提供者
 *
 * 功能：
 * 1. 实现 Function0<CreationExtras> 函数接口
 * 2. 优先使用传入的 extrasProducer，如果未提供则使用 Activity 的默认 Extras
 */
class RecordDetailActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : Function0<CreationExtras> {
    
    /**
     * 获取 CreationExtras
     * 
     * @return 如果提供了 extrasProducer，使用它生成的 Extras
     *         否则，使用 Activity 的默认 CreationExtras
     */
    override fun invoke(): CreationExtras {
        // A non-null producer always wins, even if its extras are empty.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
