// Stand-in part of lx mqttlib: the current connection (its settings and its Eclipse Paho client).
package com.lx.mqttlib.connect;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;

public class MqttConnection {
    private final ConnectCommand command;
    private final MqttAsyncClient client;

    MqttConnection(ConnectCommand command, MqttAsyncClient client) {
        this.command = command;
        this.client = client;
    }

    public ConnectCommand getCommand() {
        return command;
    }

    public MqttAsyncClient getClient() {
        return client;
    }
}
