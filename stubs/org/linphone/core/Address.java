// Stand-in for linphone's Address (org.linphone.core): a SIP address "sip:user@host:port;param=value".
package org.linphone.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Address {
    private String username;
    private String domain;
    private int port;
    private String displayName;
    private final Map<String, String> params = new LinkedHashMap<>();

    Address(String text) {
        String s = text.trim();
        int lt = s.indexOf('<');
        if (lt >= 0 && s.indexOf('>', lt) > lt) {
            String name = s.substring(0, lt).trim().replace("\"", "");
            displayName = name.isEmpty() ? null : name;
            s = s.substring(lt + 1, s.indexOf('>', lt));
        }
        // A "sips:" prefix is dropped like "sip:", and asString always writes "sip:", so a secure
        // address comes back as a plain one, unlike linphone's Address, which keeps the sips
        // scheme.
        if (s.startsWith("sip:")) s = s.substring(4);
        else if (s.startsWith("sips:")) s = s.substring(5);
        String[] parts = s.split(";");
        String host = parts[0];
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int at = host.lastIndexOf('@');
        if (at >= 0) {
            username = host.substring(0, at);
            host = host.substring(at + 1);
        }
        int colon = host.lastIndexOf(':');
        if (colon >= 0) {
            try {
                port = Integer.parseInt(host.substring(colon + 1));
                host = host.substring(0, colon);
            } catch (NumberFormatException ignored) {
                // not a port
            }
        }
        domain = host;
    }

    public String getUsername() { return username; }
    public String getDomain() { return domain; }
    public int getPort() { return port; }
    public String getDisplayName() { return displayName; }

    public void setTransport(TransportType transport) {
        if (transport == TransportType.Udp) params.remove("transport");
        else params.put("transport", transport.name().toLowerCase());
    }

    public TransportType getTransport() {
        String t = params.get("transport");
        if (t == null) return TransportType.Udp;
        for (TransportType type : TransportType.values()) if (type.name().equalsIgnoreCase(t)) return type;
        return TransportType.Udp;
    }

    public void setParam(String name, String value) {
        params.put(name, value == null ? "" : value);
    }

    public String asString() {
        StringBuilder sb = new StringBuilder();
        if (displayName != null) sb.append('"').append(displayName).append("\" <");
        sb.append("sip:");
        if (username != null) sb.append(username).append('@');
        sb.append(domain);
        if (port > 0) sb.append(':').append(port);
        for (Map.Entry<String, String> p : params.entrySet()) {
            sb.append(';').append(p.getKey());
            if (!p.getValue().isEmpty()) sb.append('=').append(p.getValue());
        }
        if (displayName != null) sb.append('>');
        return sb.toString();
    }

    @Override
    public String toString() {
        return asString();
    }
}
