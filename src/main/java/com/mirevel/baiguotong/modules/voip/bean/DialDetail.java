/*
 * Holds one dial-pad key: its number, letter text and DTMF code.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class DialDetail {
    public int num;
    public int dtmf;
    public String letter;



    /**
     * The two-argument form leaves dtmf at 0.
     */
    public DialDetail(int num, String letter) {
        this.num = num;
        this.letter = letter;
    }

    public DialDetail(int num, String letter, int dtmf) {
        this.num = num;
        this.letter = letter;
        this.dtmf = dtmf;
    }
}
