package com.mirevel.baiguotong.modules.translate.data.result;

/**
 * Tells a listener that a translator is ready; state carries the scene id the translator was
 * given by the server.
 */
public class StateResult {
    // 场景id
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "StateResult{" +
                "state='" + state + '\'' +
                '}';
    }
}
