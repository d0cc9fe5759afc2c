/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters,
 * returning null if any step throws.
 */
package common.velmevel.util

import java.security.MessageDigest

object Md5Util {
  fun encrypt(plaintext: String): String? {
    var result: String? = null
    try {
      val hextable = charArrayOf('0', '1', '2', '3', '4', '5',
          '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
      val bytes = plaintext.toByteArray()
      val messageDigest = MessageDigest.getInstance("MD5")
      messageDigest.update(bytes)
      val hash = messageDigest.digest() // 这是是128位字节(8bit)数组

      val hexhash = CharArray(hash.size * 2) // 每个字节对应两个十六进制字符

      var j = 0

      for (aHash in hash) {
        // toInt sign-extends, so byte 0xA7 becomes -89; ushr 4 and 0xF still gives 0xA and the
        // next line gives 7, producing "a7".
        hexhash[j++] = hextable[aHash.toInt() ushr 4 and 0xF/* 逻辑右移4位取高四位*/]
        hexhash[j++] = hextable[aHash.toInt() and 0xF]
      }

      result = String(hexhash)

    } catch (e: Exception) {
    }

    return result
  }

}
