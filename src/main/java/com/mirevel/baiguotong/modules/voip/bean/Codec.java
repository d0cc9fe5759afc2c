/*
 * Describes one audio codec by MIME type and clock rate, with a checked flag the caller can
 * toggle; all fields start at their defaults.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class Codec {
    private boolean checked;
    private int clockRate;
    private String mimeType;

    public Codec() {
    }

    public int getClockRate() {
        return clockRate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClockRate(int clockRate) {
        this.clockRate = clockRate;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

}
