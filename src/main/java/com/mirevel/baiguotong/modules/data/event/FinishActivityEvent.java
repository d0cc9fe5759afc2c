package com.mirevel.baiguotong.modules.data.event;

/**
 * Asks the screen whose simple class name is name to close itself.
 */
public class FinishActivityEvent {
    private final String name;

    public FinishActivityEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
