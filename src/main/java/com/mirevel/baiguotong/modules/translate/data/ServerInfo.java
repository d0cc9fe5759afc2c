/*
 * Bean for one server endpoint: host, numeric port, protocol and URI, plus the ability id and
 * supplier attached to it. No URL is assembled here, so callers combine the parts themselves, and
 * toString lists every field for logging.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class ServerInfo {

    private String host;
    /**
     * Primitive int, so a port that was never set reads as 0 rather than null.
     */
    private int port;
    private String protocol;
    private String uri;
    private String abilityId;
    private String supplier;

    @Override
    public String toString() {
        // Port prints unquoted because it is an int, while the string fields are wrapped in single
        // quotes and print null when unset.
        return "ServerInfo{" +
                "host='" + host + '\'' +
                ", port=" + port +
                ", protocol='" + protocol + '\'' +
                ", uri='" + uri + '\'' +
                ", abilityId='" + abilityId + '\'' +
                ", supplier='" + supplier + '\'' +
                '}';
    }

    public String getAbilityId() {
        return abilityId;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getUri() {
        return uri;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
