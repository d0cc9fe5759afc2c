/*
 * Closed set of states a file transfer can report; Success may hold a file and Failed the cause,
 * while the other states carry no data.
 */
package com.mirevel.baiguotong.modules.ar.util

import java.io.File

sealed class FileTransState {
    data object Idle : FileTransState()
    data object Connecting : FileTransState()
    data object Transiting : FileTransState()
    data object Close : FileTransState()
    class Success(val file: File? = null) : FileTransState()
    class Failed(val throwable: Throwable?) : FileTransState()

    data object Timeout : FileTransState()
}
