/*
 * Suspend wrapper that calls the activity's showMergeTips from a coroutine.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

/**
 * 弹框显示合并提示
 */
class MergeTipsTask(private val activity: TwsPhoneInterpretingActivity){
    suspend operator fun invoke(){
        activity.showMergeTips()
    }
}
