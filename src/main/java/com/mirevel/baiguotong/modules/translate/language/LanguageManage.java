/*
 * Holds only a private log tag constant; the class declares no behaviour.
 */
package com.mirevel.baiguotong.modules.translate.language;

public class LanguageManage {
    private static final String TAG = "LanguageManage";
}
