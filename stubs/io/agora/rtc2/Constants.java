// Stand-in for Agora's Constants (io.agora.rtc2): the values the app passes and compares, as in SDK 4.x.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int RAW_AUDIO_FRAME_OP_MODE_READ_ONLY = 0;
    public static final int POSITION_PLAYBACK = 1;
    public static final int POSITION_RECORD = 2;
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    public static final int REMOTE_VIDEO_STATE_STARTING = 1;
    public static final int REMOTE_VIDEO_STATE_PLAYING = 2;

    public enum ExternalVideoSourceType {
        VIDEO_FRAME, ENCODED_VIDEO_FRAME
    }
}
