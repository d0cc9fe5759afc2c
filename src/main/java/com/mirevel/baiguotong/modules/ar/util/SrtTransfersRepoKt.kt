/*
 * Fills b from off by calling read repeatedly until len bytes arrive or the stream ends, and
 * returns how many bytes it actually read.
 */
package com.mirevel.baiguotong.modules.ar.util

import java.io.IOException
import java.io.InputStream
import java.util.Objects

@Throws(IOException::class)
fun InputStream.readNBytes2(b: ByteArray, off: Int, len: Int): Int {
    Objects.checkFromIndexSize(off, len, b.size)
    var n = 0
    while (n < len) {
        val count = read(b, off + n, len - n)
        if (count < 0) break
        n += count
    }
    return n
}
