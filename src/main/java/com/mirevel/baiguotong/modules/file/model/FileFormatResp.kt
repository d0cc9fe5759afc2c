/*
 * Wraps the supported-format list; value stays null until assigned.
 */
package com.mirevel.baiguotong.modules.file.model

class FileFormatResp {
    //支持的文件格式列表
        var value:List<FileFormat>? = null
}
