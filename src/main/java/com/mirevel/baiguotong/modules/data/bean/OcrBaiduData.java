/*
 * Holds one recognized line of text with its position and its translation, read and written
 * through plain getters and setters.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class OcrBaiduData {

    /**
     * words : 没有充裕的食物了
     * index : 0
     * translation : There is no plenty of food.
     */

    private String words;
    /**
     * This is a primitive int, so a record whose index was never set reads 0, the same as the
     * first position.
     */
    private int index;
    private String translation;

    public int getIndex() {
        return index;
    }

    public String getTranslation() {
        return translation;
    }

    public String getWords() {
        return words;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
