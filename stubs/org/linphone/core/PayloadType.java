// Stand-in for linphone's PayloadType (org.linphone.core): an audio codec the core offers, on or off.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private final int clockRate;
    private final int channels;
    private volatile boolean enabled;

    PayloadType(String mimeType, int clockRate, int channels, boolean enabled) {
        this.mimeType = mimeType;
        this.clockRate = clockRate;
        this.channels = channels;
        this.enabled = enabled;
    }

    /** "mime/clockrate/channels", e.g. "PCMU/8000/1". */
    public String getDescription() { return mimeType + "/" + clockRate + "/" + channels; }

    public String getMimeType() { return mimeType; }
    public int getClockRate() { return clockRate; }
    public boolean enabled() { return enabled; }

    public int enable(boolean enabled) {
        this.enabled = enabled;
        return 0;
    }
}
