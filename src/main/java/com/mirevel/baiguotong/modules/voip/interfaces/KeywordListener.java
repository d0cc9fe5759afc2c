/*
 * One callback that takes detected keywords as varargs, possibly none.
 */
package com.mirevel.baiguotong.modules.voip.interfaces;

public interface KeywordListener {

    /**
     * 检测到关键词
     *
     * @param words
     */
    void keyWord(String... words);
}
