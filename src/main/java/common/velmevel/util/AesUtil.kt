/*
 * Encrypts and decrypts strings with AES under a key taken from the UTF-8 bytes of a secret, and
 * returns Base64 text. On API 26 and above it uses CBC with a random 16-byte IV placed before the
 * ciphertext. On older devices it uses ECB with no IV and the platform Base64. The two formats
 * differ, so text only decrypts on a device that takes the same branch. Every failure is logged
 * and returns an empty string. The file also computes a Jaccard similarity over the distinct
 * characters of two strings.
 */
package common.velmevel.util

import android.os.Build
import android.util.Log

import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

object AesUtil {
    private val TAG = this::class.java.simpleName

    fun encrypt(strToEncrypt: String, secret: String): String {
        try {
            // java.util.Base64 exists only from API 26, which is why this version check chooses
            // the format.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val iv = ByteArray(16)
                SecureRandom().nextBytes(iv)
                val ivSpec =
                    IvParameterSpec(iv)
                val cipher: Cipher =
                    Cipher.getInstance("AES/CBC/PKCS5Padding")
                // The secret must encode to 16, 24 or 32 UTF-8 bytes; any other length makes init
                // throw, and the method returns "".
                val skeySpec =
                    SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
                val encrypted: ByteArray = cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8")))
                // Worked size: a 5-byte message pads to one 16-byte block, and with the 16-byte IV
                // that gives 32 bytes, which become 44 Base64 characters.
                val encryptedIVAndText = ByteArray(ivSpec.iv.size + encrypted.size)
                System.arraycopy(ivSpec.iv, 0, encryptedIVAndText, 0, ivSpec.iv.size)
                System.arraycopy(
                    encrypted, 0, encryptedIVAndText, ivSpec.iv.size,
                    encrypted.size
                )
                return Base64.getEncoder().encodeToString(encryptedIVAndText)
            } else {
                return encryptUnderAndroidO(strToEncrypt, secret)
            }
        } catch (e: Exception) {
            Log.e(TAG, "encrypt: $e", )
            // An empty result means failure, but the empty string also encrypts to a non-empty
            // result, so "" never comes from success.
            return ""
        }
    }

    fun decrypt(strToDecrypt: String, secret: String): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val encryptedIvTextBytes = Base64.getDecoder().decode(strToDecrypt)
                val iv = ByteArray(16)
                // The first 16 decoded bytes are the IV and the rest are ciphertext; input shorter
                // than 16 bytes makes arraycopy throw, so the method returns "".
                System.arraycopy(encryptedIvTextBytes, 0, iv, 0, iv.size)
                val ivSpec =
                    IvParameterSpec(iv)
                val encryptedSize = encryptedIvTextBytes.size - iv.size
                val encryptedBytes = ByteArray(encryptedSize)
                System.arraycopy(
                    encryptedIvTextBytes, iv.size, encryptedBytes, 0,
                    encryptedSize
                )
                val cipher: Cipher =
                    Cipher.getInstance("AES/CBC/PKCS5Padding")
                val skeySpec =
                    SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
                // A wrong key or altered data usually fails the padding check here and ends in the
                // catch.
                val decrypted: ByteArray = cipher.doFinal(encryptedBytes)
                return String(decrypted, Charsets.UTF_8)
            }
            return decryptUnderAndroidO(strToDecrypt, secret)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "decrypt: $e", )
            return ""
        }
    }

    fun encryptUnderAndroidO(strToEncrypt: String, secret: String): String {
       try {
           val cipher: Cipher =
               Cipher.getInstance("AES/ECB/PKCS5Padding")
           val skeySpec =
               SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
           cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
           // android.util.Base64.DEFAULT wraps lines and ends with a newline, so this output is
           // not byte-identical to the java.util encoder's output.
           return android.util.Base64.encodeToString(cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8"))), android.util.Base64.DEFAULT)
       }catch (e: Exception){
           Log.e(TAG, "encryptUnderAndroidO: $e", )
           return ""
       }
    }

    fun decryptUnderAndroidO(strToDecrypt: String, secret: String): String {
      try {
          val cipher: Cipher =
              Cipher.getInstance("AES/ECB/PKCS5Padding")
          val skeySpec =
              SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
          cipher.init(Cipher.DECRYPT_MODE, skeySpec)
          return String(cipher.doFinal(android.util.Base64.decode(strToDecrypt, android.util.Base64.DEFAULT)), Charsets.UTF_8)
      }catch (e: java.lang.Exception){
          Log.e(TAG, "decryptUnderAndroidO: $e", )
          return ""
      }
    }

    /**
     * Reusable buffers on the singleton, cleared at the start of each similarity call; duplicates
     * in them collapse later in the sets.
     */
    private var setA = mutableListOf<Char>()
    private var setB = mutableListOf<Char>()

    /**
     * Compares sets of distinct characters, ignoring order and count: "abc" against "bcd" gives
     * intersection {b,c} of 2 and union {a,b,c,d} of 4, so 0.5.
     */
    fun calculateJaccardSimilarity(strA: String, strB: String): Double {
        setA.clear()
        //将字符串进行Set处理化
        for (c in strA.toCharArray()) {
            setA.add(c)
        }
        setB.clear()
        for (c in strB.toCharArray()) {
            setB.add(c)
        }

        //求交集

        val hashSetA: MutableSet<Char> = mutableSetOf<Char>()
        hashSetA.addAll(setA)
        hashSetA.retainAll(setB)

        //求并集
        val hashSetA2: MutableSet<Char> = mutableSetOf<Char>()
        hashSetA2.addAll(setA)
        hashSetA2.addAll(setB)
        // Two empty strings count as identical and return 1.0 rather than dividing by zero.
        if (hashSetA2.isEmpty()) return 1.0
        return hashSetA.size.toDouble() / hashSetA2.size
    }


}
