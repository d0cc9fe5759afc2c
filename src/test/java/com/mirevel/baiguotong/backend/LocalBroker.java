// Replaces the maker's MQTT broker: a served one (Moquette) on 127.0.0.1 on a free port, for the tests and the start command.
package com.mirevel.baiguotong.backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

public final class LocalBroker {
    private final Server server = new Server();

    /** Plain TCP, anonymous clients (MQTTHelper connects with an empty user name), nothing kept on disk. */
    public LocalBroker start() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.epoll", "false");
        p.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(p));
        return this;
    }

    public int port() {
        return server.getPort();
    }

    public String url() {
        return "tcp://127.0.0.1:" + port();
    }

    public void stop() {
        server.stopServer();
    }
}
