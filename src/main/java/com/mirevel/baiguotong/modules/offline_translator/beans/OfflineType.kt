/*
 * Enumerates seven offline modes, declared in a fixed ordinal order.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

public enum class OfflineType {
    Transcribe, ASR, Dialogue, OCR, TXT, History, DOWN

}
