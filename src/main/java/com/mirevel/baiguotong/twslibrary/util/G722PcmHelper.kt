/*
 * Converts between G.722 frames and 16-bit PCM bytes through a native codec reached over JNA. It
 * also halves or doubles the PCM sample rate by dropping or repeating samples. A caller first gets
 * a handle from init, passes it to each convertG722ToPCM or convertPCMToG722 call, and releases it
 * with clear; the object keeps no handle itself. Codec work runs in fixed blocks, 40 G.722 bytes
 * to 640 PCM bytes, and any tail shorter than a block is not converted.
 */
package com.mirevel.baiguotong.twslibrary.util

import com.starot.codec.G722CodecLibrary
import com.sun.jna.NativeLong
import java.nio.ShortBuffer

/**
 * G722与PCM相互转换的工具类
 *
 */
object G722PcmHelper {
    private const val DEFAULT_BUFFER_COMPRESS_SIZE = 40.toShort()
    private const val DEFAULT_BUFFER_SIZE = 640

    /**
     * 16000 PCM 转换为8000 PCM
     */
    fun pcm16KTo8K(k16Pcm: ByteArray): ByteArray? {
        if (k16Pcm.isEmpty())
            return null
        // The output is half the input length, and each step copies input bytes 2i and 2i+1 to
        // output bytes i and i+1, keeping every other 2-byte sample. For example, 8 input bytes
        // s0..s3 give 4 bytes: index 0 takes s0 and index 2 takes s2. With 6 input bytes, the
        // third output byte stays 0.
        val pcm8KBuffSize = k16Pcm.size / 2
        val pcm8KBuff = ByteArray(pcm8KBuffSize)
        // 每次写入两个字节，最后不足一个完整采样时不再写入
        for (index in 0 until pcm8KBuffSize - 1 step 2) {
            pcm8KBuff[index] = k16Pcm[2 * index]
            pcm8KBuff[index + 1] = k16Pcm[2 * index + 1]
        }
        return pcm8KBuff
    }

    /**
     * 8000 PCM 转换为16000 PCM
     */
    fun pcm8KTo16K(k8Pcm: ByteArray): ByteArray? {
        if (k8Pcm.isEmpty())
            return null
        val pcm16KBuff = ByteArray(k8Pcm.size * 2)
        // Each 2-byte sample is written twice in a row, so samples s0 s1 become s0 s0 s1 s1. An
        // odd last input byte is not copied, and its output slots stay 0.
        for (index in 0 until k8Pcm.size / 2) {
            pcm16KBuff[4 * index] = k8Pcm[2 * index]
            pcm16KBuff[4 * index + 1] = k8Pcm[2 * index + 1]
            pcm16KBuff[4 * index + 2] = k8Pcm[2 * index]
            pcm16KBuff[4 * index + 3] = k8Pcm[2 * index + 1]
        }
        return pcm16KBuff
    }

    /**
     * G722转换为PCM
     */
    fun convertG722ToPCM(codecHandle: NativeLong?, data: ByteArray): ByteArray {
        // The output gets 640 bytes per full 40-byte frame. For example, 100 input bytes give 2
        // frames and 1280 bytes, and the last 20 bytes are not decoded.
        val rawSize = data.size / DEFAULT_BUFFER_COMPRESS_SIZE * DEFAULT_BUFFER_SIZE
        val rawFile = ByteArray(rawSize)
        var dataLen = data.size
        var i = 0
        while (dataLen >= DEFAULT_BUFFER_COMPRESS_SIZE) {
            dataLen -= DEFAULT_BUFFER_COMPRESS_SIZE
            val g722Data = ByteArray(DEFAULT_BUFFER_COMPRESS_SIZE.toInt())
            val rawData = ByteArray(DEFAULT_BUFFER_SIZE)
            System.arraycopy(data, i * DEFAULT_BUFFER_COMPRESS_SIZE, g722Data, 0, DEFAULT_BUFFER_COMPRESS_SIZE.toInt())
            val outSize = ShortBuffer.allocate(1)
            G722CodecLibrary.INSTANCE.acodec_decoder(codecHandle, g722Data, DEFAULT_BUFFER_COMPRESS_SIZE, rawData, outSize)
            // The native decoder reports in outSize how many PCM bytes it wrote. Only that many
            // are copied, so a shorter frame leaves the rest of its 640-byte slot zero.
            val outSizeValue = outSize.get().toInt()
            System.arraycopy(rawData, 0, rawFile, i * DEFAULT_BUFFER_SIZE, outSizeValue)
            i++
        }

        return rawFile
    }

    /**
     * 初始化G722库
     */
    fun init(): NativeLong {
        val codecHandle = G722CodecLibrary.INSTANCE.acodec_init()
        return codecHandle
    }

    /**
     * 释放G722库
     */
    fun clear(codecHandle: NativeLong?) {
        // A null handle is ignored, so clear may be called even if init never ran.
        if (codecHandle != null) {
            G722CodecLibrary.INSTANCE.acodec_destroy(codecHandle)
        }
    }

    /**
     * PCM转换为G722
     */
    fun convertPCMToG722(codecHandle: NativeLong, data: ByteArray): ByteArray {
        return convertPCMToG722(codecHandle, data, DEFAULT_BUFFER_SIZE, DEFAULT_BUFFER_COMPRESS_SIZE.toInt())
    }

    private fun convertPCMToG722(codecHandle: NativeLong, data: ByteArray, bufferSize: Int, bufferCompressSize: Int): ByteArray {
        // Scratch buffer for one encoded frame: 640 / 16 = 40 bytes, reused for every block.
        val b = ByteArray(bufferSize / 16)
        // For example, 1500 PCM bytes hold 2 full 640-byte blocks and give 80 G.722 bytes; the
        // last 220 bytes are not encoded.
        val g722Buffer = ByteArray(data.size / DEFAULT_BUFFER_SIZE * DEFAULT_BUFFER_COMPRESS_SIZE)
        var dataLen = data.size
        var i = 0
        while (dataLen >= bufferSize) {
            val rawData = ByteArray(bufferSize)
            System.arraycopy(data, i * bufferSize, rawData, 0, bufferSize)
            val outSize = ShortBuffer.allocate(1)
            G722CodecLibrary.INSTANCE.acodec_encoder(codecHandle, rawData, DEFAULT_BUFFER_COMPRESS_SIZE, b, outSize)
            val outSizeValue = outSize.get().toInt()
            System.arraycopy(b, 0, g722Buffer, i * bufferCompressSize, outSizeValue)
            i++
            dataLen -= bufferSize
        }
        return g722Buffer
    }
}
