/*
 * Read-only holder grouping a file's name, length and path together.
 */
package com.mirevel.baiguotong.modules.glass.service

class FileDescriptor(val fileName: String, val fileLength: Long, val path: String)
