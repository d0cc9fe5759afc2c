// Stand-in for linphone's CoreListener (org.linphone.core, with the audio-data callback of the app's
// linphone build): what the core reports.
package org.linphone.core;

public interface CoreListener {
    /** A block of call audio: type 0 the remote party, 1 the local voice. */
    class AudioData {
        public byte[] audio;
        public int length;
        public int bitsPerSample;
        public int channels;
        public int sampling;
        public int type;
    }

    void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message);

    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onMessageReceived(Core core, ChatRoom room, ChatMessage message);

    void onAudioDataAvailable(Core core, AudioData data);
}
