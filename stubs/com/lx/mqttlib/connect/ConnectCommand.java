// Stand-in for lx mqttlib's ConnectCommand: connection settings, turned into Eclipse Paho connect options.
package com.lx.mqttlib.connect;

import java.nio.charset.StandardCharsets;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class ConnectCommand {
    /** Scheme for a server given without one: ssl:// when true, tcp:// otherwise. */
    public static boolean needSSL;

    private String clientId;
    private String server;
    private String userName;
    private String password;
    private int keepAlive = 60;
    private int timeout = 30;
    private boolean traceEnabled;
    private String willMessage;
    private String willTopic;
    private int willQos;
    private boolean willRetained;
    private boolean cleanSession = true;

    public static ConnectCommand getInstance() {
        return new ConnectCommand();
    }

    public ConnectCommand setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ConnectCommand setServer(String server) {
        this.server = server;
        return this;
    }

    public ConnectCommand setUserNameAndPassword(String userName, String password) {
        this.userName = userName;
        this.password = password;
        return this;
    }

    public ConnectCommand setKeepAlive(int seconds) {
        this.keepAlive = seconds;
        return this;
    }

    public ConnectCommand setTimeout(int seconds) {
        this.timeout = seconds;
        return this;
    }

    public ConnectCommand setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
        return this;
    }

    public ConnectCommand setLastWill(String message, String topic, int qos, boolean retained) {
        this.willMessage = message;
        this.willTopic = topic;
        this.willQos = qos;
        this.willRetained = retained;
        return this;
    }

    public ConnectCommand setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    String serverUri() {
        if (server == null || server.contains("://")) return server;
        return (needSSL ? "ssl://" : "tcp://") + server;
    }

    MqttConnectOptions toOptions() {
        MqttConnectOptions o = new MqttConnectOptions();
        o.setKeepAliveInterval(keepAlive);
        o.setConnectionTimeout(timeout);
        o.setCleanSession(cleanSession);
        if (userName != null && !userName.isEmpty()) o.setUserName(userName);
        if (password != null && !password.isEmpty()) o.setPassword(password.toCharArray());
        if (willTopic != null && willMessage != null) {
            o.setWill(willTopic, willMessage.getBytes(StandardCharsets.UTF_8), willQos, willRetained);
        }
        return o;
    }
}
