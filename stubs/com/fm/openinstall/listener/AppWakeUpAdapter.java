// Stand-in for OpenInstall's AppWakeUpAdapter: called with the data of the link that opened the app.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
