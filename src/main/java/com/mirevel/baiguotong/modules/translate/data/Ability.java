/*
 * Enum listing five ability kinds, each declared with a numeric id.
 */
package com.mirevel.baiguotong.modules.translate.data;

public enum Ability {

    ASR(1),
    TTS(2),
    TEXT(3),
    STS(4),
    OCR(5);

    Ability(int id) {

    }
}
