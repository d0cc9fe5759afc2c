// Stand-in for the linphone app's LinphoneManager: the core, call manager and audio routing while
// LinphoneService runs.
package org.linphone;

import android.content.Context;
import org.linphone.core.Core;
import org.linphone.utils.AndroidAudioManager;

public class LinphoneManager {
    private static volatile LinphoneManager instance;

    private final Core core;
    private final CallManager callManager;
    private final AndroidAudioManager audioManager;

    private LinphoneManager(Context context) {
        core = new Core(context.getFilesDir());
        callManager = new CallManager(core);
        audioManager = new AndroidAudioManager(context);
    }

    static synchronized void start(Context context) {
        if (instance == null) instance = new LinphoneManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    static synchronized void stop() {
        if (instance != null) instance.core.terminateAllCalls();
        instance = null;
    }

    public static Core getCore() {
        LinphoneManager m = instance;
        return m == null ? null : m.core;
    }

    public static CallManager getCallManager() {
        LinphoneManager m = instance;
        return m == null ? null : m.callManager;
    }

    public static AndroidAudioManager getAudioManager() {
        LinphoneManager m = instance;
        return m == null ? null : m.audioManager;
    }
}
