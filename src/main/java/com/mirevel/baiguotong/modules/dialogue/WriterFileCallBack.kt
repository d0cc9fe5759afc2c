package com.mirevel.baiguotong.modules.dialogue

/**
 * 写⼊⽂件回调
 * */
interface WriterFileCallBack {
    /**
     * 写⼊结果
     * @param isWriterSuccess 是否写⼊成功
     * @param writerFilePath 写⼊文件地址
     */
    fun writerResult(isWriterSuccess: Boolean, writerFilePath: String)
}
