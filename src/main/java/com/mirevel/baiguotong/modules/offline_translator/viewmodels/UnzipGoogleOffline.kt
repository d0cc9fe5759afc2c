/*
 * Unzips a downloaded Google model archive into filesDir and returns whether it succeeded; a null
 * record or path throws.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import java.io.File

internal fun unzipGoogleOffline(googleSmallOffline: SmallOffline?, filesDir: File): Boolean {
    return unzip(googleSmallOffline?.downFilePath!!, filesDir.absolutePath)
}
