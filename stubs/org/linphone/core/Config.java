// Stand-in for linphone's Config (org.linphone.core): the core's settings file; there is none here, so every
// value is its default.
package org.linphone.core;

public class Config {
    public int getInt(String section, String key, int defaultValue) {
        return defaultValue;
    }
}
