// Stand-in for the linphone app's LinphoneService: the service that owns the core; ready while it runs.
package org.linphone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LinphoneService extends Service {
    private static volatile LinphoneService instance;

    public static boolean isReady() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinphoneManager.start(this);
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        LinphoneManager.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
