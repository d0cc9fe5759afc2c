/*
 * Uploads a local photo to OSS under a generated name and reports the outcome through
 * MallViewModel.upLoadSuccess, where an empty string means failure. A missing file, an invalid
 * token or a null OSS client each post "" at once. Otherwise UpLoadSingImgListener posts the
 * result later.
 */
package com.mirevel.baiguotong.modules.mall

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.oss.OssManage
import kotlinx.coroutines.CoroutineScope
import java.io.File

class MallViewModelUpLoadSingImgClosure(
    private val currentPhotoPath: String,
    private val model: MallViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (FileConvertUntil.isExistsFile(currentPhotoPath) && OssManage.isValidToken()){
            val initOss = OssManage.initOss()
            if (initOss == null) {
                model.upLoadSuccess.postValue("")
                return
            }
            // Names take the form "<millis>_<uid>.png".
            val fileName = System.currentTimeMillis().toString() + "_${MQTTHelper.uid}" + ".png"
            val file = File(currentPhotoPath)
            val upLoadSingImgListener = UpLoadSingImgListener(model, fileName)
            initOss.asyncPutImage(file, fileName, upLoadSingImgListener)
        } else model.upLoadSuccess.postValue("")
    }
}
