/*
 * Holds the settings for one calling endpoint, namely account, provider and session details plus
 * ICE server credentials, all as plain String fields. No accessor checks or converts a value:
 * fields are null until set, and each setter stores its argument unchanged. EndpointResponse
 * declares its own nested Endpoint class with different fields, so code that uses both must say
 * which type it means.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class Endpoint {
    private String domain;
    private String icePassword;
    /**
     * Kept as text like every other field; a caller that needs a port number has to parse it and
     * handle input that is not numeric.
     */
    private String icePort;
    private String iceRealm;
    private String iceServer;
    private String iceUserName;
    private String imUserId;
    private String line;
    private String name;
    private String password;
    private String provider;
    private String sessionId;
    /**
     * topic and sessionId are passed through unchanged; nothing here links them to other fields.
     */
    private String topic;


    public String getDomain() {
        return domain;
    }

    public String getIcePassword() {
        return icePassword;
    }

    public String getIcePort() {
        return icePort;
    }

    public String getIceRealm() {
        return iceRealm;
    }

    public String getIceServer() {
        return iceServer;
    }

    public String getIceUserName() {
        return iceUserName;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getProvider() {
        return provider;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTopic() {
        return topic;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIcePassword(String icePassword) {
        this.icePassword = icePassword;
    }

    public void setIcePort(String icePort) {
        this.icePort = icePort;
    }

    public void setIceRealm(String iceRealm) {
        this.iceRealm = iceRealm;
    }

    public void setIceServer(String iceServer) {
        this.iceServer = iceServer;
    }

    public void setIceUserName(String iceUserName) {
        this.iceUserName = iceUserName;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
