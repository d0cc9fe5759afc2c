// Stand-in for the linphone app's SettingListenerBase: what a setting row reports when changed.
package org.linphone.settings.widget;

public class SettingListenerBase {
    public void onBoolValueChanged(boolean newValue) {}
}
