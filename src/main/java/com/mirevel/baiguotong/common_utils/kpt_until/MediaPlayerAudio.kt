/*
 * Plays one clip at a time through a single shared MediaPlayer; each play call releases the
 * previous player, so starting a clip stops the one before it. playAudio takes a file path and
 * first turns a PCM file into a WAV file, deleting the PCM. playLocalFile plays a fixed asset.
 * Both prepare asynchronously and start only once prepared, at the speed stored in MMKV. The
 * callback gets true when loading begins and false on completion, error or exception. Only
 * playAudio maintains the isPlay flag.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log

import com.mirevel.baiguotong.utils.WaveUtil

import java.io.File

object MediaPlayerAudio {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the path given to the current player; the completion, error and catch handlers read it
     * to delete the file, so each call overwrites it.
     */
    private var filePath: String = ""

    //判断语音是否在加载或播放
    private var isPlay: Boolean = false

    fun playAudio(cacheDir: String, callBack: PlayCallBack?, isDelete: Boolean = true) {
        try {
            // Set before conversion and preparation so that getIsPlay reports true while the clip
            // is still loading.
            isPlay = true
            callBack?.isPlayEnd(true)

            val attributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
                    AudioAttributes.CONTENT_TYPE_MUSIC
                )
                    .build()
            // The test has no dot, so "/c/a.pcm" becomes "/c/a.wav", and "/c/apcm" would become
            // "/c/awav".
            if (cacheDir.endsWith("pcm")) {
                //需要转换一下文件
                filePath = cacheDir.removeSuffix("pcm") + "wav"
                WaveUtil.copyWaveFile(cacheDir, filePath, 16000)
                deleteFile(cacheDir)
            } else {
                filePath = cacheDir
            }
            // Releasing first guarantees that the old player is stopped and freed before it is
            // replaced.
            releaseMediaPlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setAudioAttributes(attributes)
                setVolume(1f, 1f)
                val tempFile = File(filePath)
                // This check only logs; setDataSource still runs, and a missing file ends in the
                // catch block.
                if (tempFile.exists() && tempFile.isFile) {
                    Log.d("playAudio", "filePath==$filePath;;文件存在的---")
                } else {
                    Log.d("playAudio", "filePath==$filePath;;文件不存在的---")
                }
                setDataSource(filePath)
                setOnPreparedListener {
                    isPlay = true
                    try {
                        // Reads the speed under LIVE_VOICE_SPEED, defaulting to 1.0. If applying
                        // it throws, the exception is printed and start() still runs at the
                        // player's current speed.
                        val playbackParams = playbackParams
                        playbackParams.setSpeed(
                            MMKVPreferencesUtils.getFloat(MMKVConstant.LIVE_VOICE_SPEED, 1.0f)
                        )
                        Log.d("playAudio", "speed==" + playbackParams.getSpeed() + ";;")
                        setPlaybackParams(playbackParams)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    start()
                }
                prepareAsync()
                setOnCompletionListener {
                    Log.d("playAudio", "播放结束了---")
                    // isDelete applies only here; the error listener and the catch block delete
                    // the file regardless.
                    if (isDelete) deleteFile(filePath)
                    isPlay = false
                    Log.d("耳机对话", "---播放结束了--")
                    callBack?.isPlayEnd(false)
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { _, what, extra ->
                    isPlay = false
                    Log.d("playAudio", "播放失败了---what==$what;;extra==$extra")
                    deleteFile(filePath)
                    callBack?.isPlayEnd(false)
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("playAudio", "播放出错了--" + e.message)
            isPlay = false
            deleteFile(filePath)
            callBack?.isPlayEnd(false)
        }
    }

    fun resume() {
        // Restarts only an existing player that is not currently playing.
        if (mediaPlayer != null && mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    /**
     * Despite the name, reports whether a player exists and is actively playing.
     */
    fun getMediaPlayer(): Boolean {
        return mediaPlayer != null && mediaPlayer?.isPlaying == true
    }

    private fun deleteFile(cacheDir: String) {
        // The empty check skips the initial "" value of filePath.
        if (cacheDir.isNotEmpty()) {
            FileConvertUntil.deleteFile(cacheDir)
        }
    }

    fun releaseMediaPlayer() {
        isPlay = false
        try {
            // stop() can throw IllegalStateException in some player states; catching it lets
            // release() still run.
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun playLocalFile(callBack: PlayCallBack?, am: AssetManager) {
        try {
            callBack?.isPlayEnd(true)
            val attributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
                    AudioAttributes.CONTENT_TYPE_MUSIC
                )
                    .build()
            releaseMediaPlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setAudioAttributes(attributes)
                val fd = am.openFd("y1180.wav")
                // use closes the asset descriptor once setDataSource has read it.
                fd.use { setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()) }
                setVolume(1f, 1f)
                setOnPreparedListener {
                    try {
                        val playbackParams = playbackParams
                        playbackParams.setSpeed(
                            MMKVPreferencesUtils.getFloat(MMKVConstant.LIVE_VOICE_SPEED, 1.0f)
                        )
                        Log.d("playAudio", "speed==" + playbackParams.getSpeed() + ";;")
                        setPlaybackParams(playbackParams)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    start()
                }
                prepareAsync()
                setOnCompletionListener {
                    Log.d("playAudio", "播放结束了---")
                    callBack?.isPlayEnd(false)
                }
                // Unlike playAudio, this path neither touches isPlay nor deletes any file.
                setOnErrorListener { _, what, extra ->
                    Log.d("playAudio", "播放失败了---what==$what;;extra==$extra")
                    callBack?.isPlayEnd(false)
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("playAudio", "播放出错了--" + e.message)
            callBack?.isPlayEnd(false)
        }
    }

    /**
     * True from the start of playAudio until completion, error, exception or releaseMediaPlayer.
     */
    fun getIsPlay(): Boolean {
        return isPlay
    }

    /**
     * Receives true when playback starts loading and false when it ends for any reason.
     */
    interface PlayCallBack {
        fun isPlayEnd(isPlaying: Boolean)
    }
}
