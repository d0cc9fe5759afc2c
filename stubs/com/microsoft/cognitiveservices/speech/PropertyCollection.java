// Stand-in for the Speech SDK's PropertyCollection: named string properties of a config or result.
package com.microsoft.cognitiveservices.speech;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyCollection implements AutoCloseable {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String getProperty(String name) {
        String v = values.get(name);
        return v == null ? "" : v;
    }

    public String getProperty(PropertyId id) {
        return getProperty(id.name());
    }

    public void setProperty(String name, String value) {
        if (value == null) values.remove(name);
        else values.put(name, value);
    }

    public void setProperty(PropertyId id, String value) {
        setProperty(id.name(), value);
    }

    @Override
    public void close() {
        values.clear();
    }
}
