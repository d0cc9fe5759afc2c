// Stand-in for the linphone app's LinphonePreferences: the debug-log switch.
package org.linphone.settings;

public class LinphonePreferences {
    private static final LinphonePreferences INSTANCE = new LinphonePreferences();
    private boolean debugEnabled;

    public static LinphonePreferences instance() {
        return INSTANCE;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
