/*
 * Encrypts a string with an RSA private key read from the app's assets; its own comments tie this
 * to payment data. encryption reloads the PEM key through loadPrivateKeyFromAssets on every call.
 * encryptData then splits the UTF-8 bytes into blocks, encrypts each with PKCS#1 v1.5 padding and
 * concatenates the results. Exceptions from either step are logged and become a null return rather
 * than propagating. Null or empty input also returns null.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.util.Base64
import android.util.Log
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

object RASUtils {
    /**
     * google支付信息加密
     */
    fun encryption(data: String?): ByteArray? {
        // A null key skips the encrypt step and falls through to return null, as does any
        // exception caught below.
        try {
            val key: PrivateKey? =
                loadPrivateKeyFromAssets(
                    BaiGuoTongApplication.getInstance(),
                    "private_key.pem"
                )
            key?.let {
                return encryptData(data, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("google支付", "encryption e==" + e.message)
        }
        return null
    }

    /**
     * google支付RSA加密
     */
    private fun encryptData(date: String?, privateKey: PrivateKey): ByteArray? {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, privateKey)
        if (!date.isNullOrEmpty()) {
            Log.d("google支付", "date 不为null")
            val dataBytes: ByteArray = date.toByteArray() // 使用 UTF-8 编码
            // 117 is 128 − 11, the limit for a 1024-bit key. A larger key also accepts 117-byte
            // blocks, while a smaller one makes doFinal throw. Each output block has the key's
            // byte length, e.g. 300 input bytes give blocks of 117, 117 and 66 and 384 encrypted
            // bytes with a 1024-bit key.
            val maxInput = 117 //PKCS1Padding模式下，输入块的最大长度为RSA密钥长度减去11字节
            val encryptedChunks = mutableListOf<ByteArray>()
            var offset = 0
            while (offset < dataBytes.size) {
                // The last block takes whatever remains; when exactly 117 bytes remain, it is a
                // full block.
                val chunkSize = if (offset + maxInput < dataBytes.size) maxInput else dataBytes.size - offset
                // doFinal returns the cipher to its initialised state, so the single init above
                // serves every block.
                val encryptedChunk = cipher.doFinal(dataBytes, offset, chunkSize)
                encryptedChunks.add(encryptedChunk)
                offset += chunkSize
            }
            // reduce needs at least one element; the non-empty check above guarantees one block.
            return encryptedChunks.reduce { acc, bytes -> acc + bytes }
        }else{
            return null
        }
    }

    /**
     * google支付 从assets中解析*/
    private fun loadPrivateKeyFromAssets(context: Context, fileName: String): PrivateKey? {
        // 读取 assets 中的 PEM 格式私钥文件
        try {
            //1.加载密钥文件
            val inputStream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val keyLines = mutableListOf<String>()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                keyLines.add(line!!)
            }
            reader.close()
            // 提取 Base64 部分并准备密钥规范
            val base64KeyString = keyLines
                .filterNot { it.startsWith("-----BEGIN") || it.startsWith("-----END") }
                .joinToString("")
            //2.解码处理
            val pkcs8KeyBytes = Base64.decode(base64KeyString, Base64.DEFAULT)
            // The PEM body must be PKCS#8 (a "BEGIN PRIVATE KEY" block). An RSA-specific PKCS#1
            // body decodes, but generatePrivate rejects it with InvalidKeySpecException.
            val pkcs8KeySpec = PKCS8EncodedKeySpec(pkcs8KeyBytes)
            //3.获取秘钥
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePrivate(pkcs8KeySpec)
        } catch (e: NoSuchAlgorithmException) {
            // Every catch branch only logs, so all failures reach the final return null.
            e.printStackTrace()
            Log.d("google支付", "无此算法")
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
            Log.i("google支付", "loadPrivateKey私钥非法: ${e.message}")
        } catch (e: NullPointerException) {
            e.printStackTrace()
            Log.i("google支付", "私钥数据为空: ${e.message}")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("google支付", "Exception;;e==" + e.message)
        }
        return null
    }
}
