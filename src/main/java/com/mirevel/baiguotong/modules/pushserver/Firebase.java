/*
 * Firebase-backed Push: init starts the Firebase app and asks FirebaseMessaging for the current
 * token, and onNewToken forwards later token refreshes. Every result goes to one static
 * RegisterCallback tagged "GCM".
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

public class Firebase extends FirebaseMessagingService implements Push {

    private static final String TAG = "GCM";
    /**
     * Static, so a callback set through one instance also receives tokens delivered to any other
     * instance, such as the one the messaging service creates.
     */
    private static RegisterCallback registerCallback;

    @Override
    public void init(Context context) {
        FirebaseApp firebaseApp = FirebaseApp.initializeApp(context);
        // If initializeApp returns null, init returns without fetching a token or reporting
        // anything.
        if (firebaseApp == null) {
            return;
        }
        // The token arrives asynchronously; a failed task reports onFail with the exception text.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        if (registerCallback != null) {
                            registerCallback.onFail(TAG, "getInstanceId failed " + task.getException().toString());
                        }
                        Log.i(TAG, "getInstanceId failed", task.getException());
                        return;
                    }

                    String token = task.getResult();
                    Log.i(TAG, "firebase =" + token);
                    if (registerCallback != null) {
                        registerCallback.onSuccess(TAG, token);
                    }

                });
    }

    /**
     * Called by the messaging service when the token changes, and forwards the new token like a
     * first registration.
     */
    @Override
    public void onNewToken(String s) {
        if (registerCallback != null) {
            registerCallback.onSuccess(TAG, s);
        }
    }

    @Override
    public void registerCallback(RegisterCallback callback) {
        this.registerCallback = callback;
    }
}
