/*
 * Declares three constant-only direction values, with no fields or methods.
 */
package com.mirevel.baiguotong.modules.translate.language.base;

public enum EDirectionType {
    TO,
    FROM,
    TWOWAY
}
