// Stand-in for the linphone app's AndroidAudioManager: call audio to the speaker or the earpiece through
// the platform AudioManager; uid is the signed-in user the app records here.
package org.linphone.utils;

import android.content.Context;
import android.media.AudioManager;

public class AndroidAudioManager {
    public static String uid;

    private final AudioManager audioManager;

    public AndroidAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void routeAudioToSpeaker() {
        audioManager.setSpeakerphoneOn(true);
    }

    public void routeAudioToEarPiece() {
        audioManager.setSpeakerphoneOn(false);
    }

    public boolean isAudioRoutedToSpeaker() {
        return audioManager.isSpeakerphoneOn();
    }
}
