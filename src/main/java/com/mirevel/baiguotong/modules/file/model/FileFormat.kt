/*
 * Describes one format: a nullable name plus nullable lists of extensions, content types and
 * versions.
 */
package com.mirevel.baiguotong.modules.file.model

class FileFormat {
    /**
     * fileExtensions: 文件扩展名列表
     * format :  文件格式
     * versions : 文件格式版本
     */
        var fileExtensions:List<String?>? = null
        var format :  String? = null
        var contentTypes:List<String?>? = null
        var versions:List<String?>? = null

}
