/*
 * Receives one srt file and then its audio file over a DataInputStream using a byte protocol,
 * checks each by SHA-256 and hands them to SrtTransfersRepo. Before the 't','d' start marker, each
 * 's' byte calls heartbeat and other bytes are skipped. The srt part then arrives as a
 * short-prefixed UTF-8 name, a byte-prefixed hash, a long length and the body; the audio part
 * follows as a byte-prefixed hash, a long length and the body. callBack reports Transiting once
 * the marker checks out, and Success only after both files verify and are stored; any protocol,
 * hash or connection failure throws to the caller.
 */
package com.mirevel.baiguotong.modules.ar.util

import android.util.Log
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo.TAG
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo.cacheDir
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo.calculateSHA256
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo.parseSrt2RecordDetail
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo.saveRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

/**
 * 解析文件传输输入流：先接收srt文件并解析入库，再接收音频文件并保存记录
 */
suspend fun CoroutineScope.parseInStreamBody(
    input: DataInputStream,
    heartbeat: (suspend () -> Unit)?,
    callBack: (FileTransState) -> Unit,
    isConnect: () -> Boolean
) {
    var flag_file1 = input.readByte()
    // readByte throws EOFException if the stream ends before the marker, so this loop cannot spin
    // at end of stream.
    while (flag_file1.toInt() != 't'.code) {
        when (flag_file1.toInt()) {
            's'.code -> {
                heartbeat?.invoke()
            }
        }
        flag_file1 = input.readByte()
    }

    val flag_file2 = input.readByte()
    //'t','d'标志开始传输
    Log.d(
        TAG,
        "flag_file1:${flag_file1.toInt()},flag_file2:${flag_file2.toInt()}"
    )
    // After the loop flag_file1 is already 't', so only the second byte can fail this check.
    if (flag_file1.toInt() != 't'.code || flag_file2.toInt() != 'd'.code) {
        throw Exception("传输协议错误")
    }
    callBack.invoke(FileTransState.Transiting)
    Log.d(TAG, "callBack invoke FileTransState.Receiving11")
    val srt_name_length = input.readShort()
    val srtFileName = ByteArray(srt_name_length.toInt())
    for (i in 0 until srt_name_length) {
        srtFileName[i] = input.readByte()
    }
    val stringBuilder = StringBuilder()
    val srt_txt_name_length = input.readByte().toInt()
    //读取srt文件的hashcode（sha-256）
    for (i in 0 until srt_txt_name_length) {
        // Each byte becomes one char, so the hash is compared as the sender's single-byte text.
        stringBuilder.append(input.readByte().toInt().toChar())
    }
    val txtLength = input.readLong()
    Log.d(
        TAG,
        "接收的srt文件的hashCode: $srt_txt_name_length,接收的txt文件长度: $txtLength"
    )
    val srt_file_name = String(srtFileName, StandardCharsets.UTF_8)
    // Rejects names that carry a directory part, so both saved files stay directly inside
    // cacheDir.
    if (File(srt_file_name).name != srt_file_name) {
        throw Exception("传输协议错误")
    }

    if (!isConnect()) {
        throw Exception("连接被 断开")
    }
    val savedFile = File(cacheDir, "${srt_file_name}.srt")
    if (savedFile.exists()) {
        savedFile.delete()
    }
    savedFile.createNewFile()

    Log.d(
        TAG, "连接成功，待接收的srt文件: ${
            String(
                srtFileName,
                StandardCharsets.UTF_8
            )
        },文件将保存到: $savedFile"
    )
    Log.d(TAG, "开始传输srt文件")
    val out = FileOutputStream(savedFile)
    try {
    var range = 2
    // Picks the smallest chunk count, at least 2, whose chunk size is at most 512 KiB; for
    // example, 1,000,001 bytes gives range 2 and len 500000, and when index reaches range a final
    // 1-byte chunk is read.
    while (txtLength / range > (1024 * 512)) {
        range++
    }
    var len = txtLength / range

    var buffer = ByteArray(len.toInt())
    var sumLength = 0L
    var index = 0
    while (true) {
        // 最后一段读取剩余的字节
        if (index == range) {
            buffer = ByteArray((txtLength - (range * len)).toInt())
        }
        // readNBytes2 fills the whole buffer unless the stream ends, so a short count is the last
        // one and a zero count stops the loop.
        val length = input.readNBytes2(buffer, 0, buffer.size)
        if (length > 0) {
            out.write(buffer, 0, length)
            sumLength += length
            if (sumLength == txtLength) break
        } else break
        index++
        Log.d(TAG, "正在传输文件，length : $length ===> $index")
    }
    out.flush()
    } finally {
        out.close()
    }
    val sha256 = calculateSHA256(savedFile)
    Log.d(TAG, "正在传输srt文件,校验 SHA256 : $sha256")
    //计算SHA-256,校验文件是否一致
    if (stringBuilder.toString() != sha256) {
        throw Exception("srt校验文件SHA256 失败")
    } else {
        // The name up to the first underscore is what parseSrt2RecordDetail receives.
        val split = srt_file_name.split("_")
        parseSrt2RecordDetail(savedFile, split[0])
    }
    Log.d(TAG, "srt文件接收成功")

    if (!isConnect()) {
        throw Exception("连接被 断开")
    }

    val wavHashBuilder = StringBuilder()
    val wav_hash_length = input.readByte().toInt()
    //读取wav文件的hashcode（sha-256）
    for (i in 0 until wav_hash_length) {
        wavHashBuilder.append(input.readByte().toInt().toChar())
    }
    Log.d(
        TAG,
        "接收的wav文件的hashCode: $wav_hash_length"
    )

    val lengthWav = input.readLong()
    Log.d(TAG, "接收的文件的wav长度: $lengthWav")

    val wavFile = File(cacheDir, "${srt_file_name}.mp3")
    if (wavFile.exists()) {
        wavFile.delete()
    }
    wavFile.createNewFile()

    Log.d(TAG, "连接成功，待接收的wav文件: ${String(srtFileName, StandardCharsets.UTF_8)}")
    Log.d(TAG, "文件将保存到: $wavFile")
    val wavOut = FileOutputStream(wavFile)
    try {
    var wavRange = 2
    // Same chunking as the srt body, but capped at 128 KiB per chunk.
    while (lengthWav / wavRange > (1024 * 128)) {
        wavRange++
    }
    var wavLen = lengthWav / wavRange

    var wavBuffer = ByteArray(wavLen.toInt())
    var wavSumLength = 0L
    delay(500)
    var wavIndex = 0
    // Unlike the srt loop, this one also stops when isConnect turns false, and the check after it
    // turns that into an exception.
    while (isConnect()) {
        // 最后一段读取剩余的字节
        if (wavIndex == wavRange) {
            wavBuffer = ByteArray((lengthWav - (wavRange * wavLen)).toInt())
        }
        val length = input.readNBytes2(wavBuffer, 0, wavBuffer.size)
        if (length > 0) {
            wavOut.write(wavBuffer, 0, length)
            wavSumLength += length
            if (wavSumLength == lengthWav) break
        } else break
        wavIndex++
        Log.d(TAG, "正在传输文件，length : $length")
    }

    if (!isConnect()) {
        throw Exception("连接被 断开")
    }
    val wavSha256 = calculateSHA256(wavFile)
    Log.d(
        TAG, "接收到wav文件，计算SHA256 : $wavSha256" +
                ",wavFile.length${wavFile.length()}"
    )
    //计算SHA-256,校验文件是否一致
    if (wavHashBuilder.toString() != wavSha256) {
        throw Exception("wav校验SHA256 失败")
    } else {
        val split = srt_file_name.split("_")
        // split[1] is the text between the first and second underscore, so the name needs at least
        // one underscore here.
        saveRecord(split[0], split[1], wavFile.absolutePath)
    }
    Log.d(TAG, "wav文件文件接收成功")
    Log.d(TAG, "接收成功")
    callBack.invoke(FileTransState.Success())
    } finally {
        wavOut.close()
    }
}
