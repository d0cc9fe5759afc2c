package com.mirevel.baiguotong.modules.voip.event;

/**
 * A typed text and its translation, ready to be spoken into the call.
 */
public class TtsSourceEvent {
    private String source;
    private String target;

    public TtsSourceEvent(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }
}
