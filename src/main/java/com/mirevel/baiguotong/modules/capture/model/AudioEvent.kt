package com.mirevel.baiguotong.modules.capture.model

/**
 * A frame of other apps' audio captured by AudioCaptureService (16 kHz mono 16-bit PCM).
 */
class AudioEvent(var byteArray: ByteArray)
