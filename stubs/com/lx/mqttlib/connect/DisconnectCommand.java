// Stand-in for lx mqttlib's DisconnectCommand: how long to let in-flight work finish on disconnect.
package com.lx.mqttlib.connect;

public class DisconnectCommand {
    long quiesceTimeout;

    public DisconnectCommand setQuiesceTimeout(long millis) {
        this.quiesceTimeout = millis;
        return this;
    }
}
