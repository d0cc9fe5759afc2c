/*
 * Reports an OSS upload result to MallViewModel.upLoadSuccess: the file name on success, or "" on
 * failure.
 */
package com.mirevel.baiguotong.modules.mall

import com.mirevel.baiguotong.utils.oss.service.UpLoadListener

class UpLoadSingImgListener(private val model: MallViewModel, val fileName: String) : UpLoadListener {
    /**
     * The fileNames argument is ignored, and the name given at construction is posted instead.
     */
    override fun upLoad(isSuccess: Boolean, fileNames: String) {
        if (isSuccess) {
            model.upLoadSuccess.postValue(fileName)
        } else {
            model.upLoadSuccess.postValue("")
        }
    }
}
