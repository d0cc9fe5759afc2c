package com.mirevel.baiguotong.modules.file.model

//文件上传记录
class FileUpLoadHistory(
    //    文件名字
    var name: String,
//    文件的id
    var id: Long,
//    文件名
    var fileName: String
)
