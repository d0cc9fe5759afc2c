/*
 * Holds one shared LogRecorder and starts its thread only when it is not alive.
 */
package com.mirevel.baiguotong.modules.capture.utlis

object LogRecorderUtils {

    private val logRecorder = LogRecorder()

    fun startLogcat(){
        if (!logRecorder.isAlive){
            logRecorder.start() // 启动LogRecorder线程
        }
    }

}
