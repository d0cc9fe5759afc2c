// Stand-in for linphone's Config (org.linphone.core): the core's settings by section and key.
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, String> values = new HashMap<>();

    public synchronized int getInt(String section, String key, int defaultValue) {
        String v = values.get(section + "/" + key);
        try {
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized void setInt(String section, String key, int value) {
        values.put(section + "/" + key, String.valueOf(value));
    }
}
