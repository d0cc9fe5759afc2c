package com.mirevel.baiguotong.modules.file.model

/**
 * 文件翻译任务
 */
data class FileTranslate(
    var id: Long = 0,
    var uid: Long = 0,
    var fileName: String = "",
    var localPath: String? = null,
    var toLan: String? = null,
    var checkUrl: String? = null,
    var type: Int = 0,
    //文件的当前状态
    var status: Int = 0,
    //是否选中
    var selected: Boolean = false,
//    文件的花费，
    var money: Int? = 0,
//    错误码
    var  errorCode :Int?= null,
//    错误信息
   var errorMsg:String? = null
)
