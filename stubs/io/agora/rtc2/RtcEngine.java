// Stand-in for Agora's RtcEngine (io.agora.rtc2, SDK 4.x), whose media engine is native: channels are
// kept in this process. Joining calls onJoinChannelSuccess (and onUserJoined both ways for engines
// already in the channel), leaving calls onUserOffline on the others; audio pushed with
// pushExternalAudioFrame reaches this engine's observer as recorded audio and the other engines'
// observers as playback; video and audio on/off reach the others as remote state changes. Nothing is
// captured, encoded or rendered. Event handlers are called on the main thread. createPeer gives the engine
// of another device (the other side of a call).
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The SDK calls IRtcEngineEventHandler on its own worker threads, so its handlers must switch to
 * the UI thread themselves; here every event is posted to the main looper instead.
 */
public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int REASON_LOCAL_MUTED = 3;
    private static final int REASON_REMOTE_MUTED = 5;
    private static final int REASON_REMOTE_UNMUTED = 6;
    private static final int REASON_REMOTE_OFFLINE = 7;
    private static final int AUDIO_STATE_STOPPED = 0;
    private static final int AUDIO_STATE_DECODING = 2;
    private static final int AUDIO_ROUTE_EARPIECE = 1;
    private static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
    private static final int USER_OFFLINE_QUIT = 0;

    /** The engines in each channel, by channel name. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Random random = new Random();
    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private IAudioFrameObserver audioFrameObserver;
    private String channel;
    private int uid;
    private boolean audioEnabled = true;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localVideoMuted;
    private boolean remoteVideoMuted;
    private boolean speakerphone;
    private boolean externalVideoSource;
    private int externalSampleRate = 16000;
    private int externalChannels = 1;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private final Map<Integer, VideoCanvas> canvases = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** The process's engine: a second create returns the existing one, as the SDK does. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    /**
     * The engine of another device (a friend's phone or browser) in the same channels: it joins,
     * pushes its microphone's audio with pushExternalAudioFrame and leaves as the app's engine does.
     */
    public static RtcEngine createPeer(IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    /**
     * Knows only three codes and gives "error " plus the number for any other; the SDK has a
     * description for each of its error codes.
     */
    public static String getErrorDescription(int error) {
        switch (error) {
            case 2:
                return "invalid argument";
            case 7:
                return "not initialized";
            case 17:
                return "join channel rejected: already in a channel";
            default:
                return "error " + error;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * token and optionalInfo are neither checked nor used here, whereas the SDK sends the token
     * for authentication when joining.
     */
    public int joinChannel(String token, String channelId, String optionalInfo, int optionalUid) {
        if (channelId == null || channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
            channel = channelId;
            List<RtcEngine> members = channels.computeIfAbsent(channelId, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        final String joined = channelId;
        final int self = uid;
        main.post(() -> handler.onJoinChannelSuccess(joined, self, 0));
        for (RtcEngine other : others) {
            main.post(() -> {
                handler.onUserJoined(other.uid, 0);
                other.handler.onUserJoined(self, 0);
            });
            notifyMedia(other, this);
            notifyMedia(this, other);
        }
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) {
                channels.remove(channel);
            }
            channel = null;
        }
        final int self = uid;
        for (RtcEngine other : others) {
            main.post(() -> {
                other.handler.onRemoteVideoStateChanged(self, Constants.REMOTE_VIDEO_STATE_STOPPED, REASON_REMOTE_OFFLINE, 0);
                other.handler.onUserOffline(self, USER_OFFLINE_QUIT);
            });
        }
        return 0;
    }

    private List<RtcEngine> others() {
        synchronized (RtcEngine.class) {
            List<RtcEngine> list = new ArrayList<>();
            if (channel != null) {
                for (RtcEngine e : channels.get(channel)) {
                    if (e != this) list.add(e);
                }
            }
            return list;
        }
    }

    /** Tells {@code to} the audio and video state of {@code from}. */
    private void notifyMedia(RtcEngine to, RtcEngine from) {
        final boolean video = from.sendsVideo();
        final boolean audio = from.sendsAudio();
        final int fromUid = from.uid;
        main.post(() -> {
            to.handler.onRemoteVideoStateChanged(fromUid,
                    video ? Constants.REMOTE_VIDEO_STATE_PLAYING : Constants.REMOTE_VIDEO_STATE_STOPPED,
                    video ? REASON_REMOTE_UNMUTED : REASON_REMOTE_MUTED, 0);
            to.handler.onRemoteAudioStateChanged(fromUid, audio ? AUDIO_STATE_DECODING : AUDIO_STATE_STOPPED,
                    audio ? REASON_REMOTE_UNMUTED : REASON_REMOTE_MUTED, 0);
        });
    }

    private void mediaChanged() {
        for (RtcEngine other : others()) {
            notifyMedia(other, this);
        }
    }

    private boolean sendsVideo() {
        return videoEnabled && localVideoEnabled && !localVideoMuted;
    }

    private boolean sendsAudio() {
        return audioEnabled && !localAudioMuted;
    }

    /**
     * Accepted and ignored, as are the other calls below whose body only returns 0; the SDK
     * applies each of these settings to its media engine.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        mediaChanged();
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        mediaChanged();
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        mediaChanged();
        return 0;
    }

    /**
     * Here this only keeps pushed audio from reaching this engine's playback observer; the SDK
     * stops subscribing to all remote audio streams.
     */
    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        mediaChanged();
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        mediaChanged();
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        mediaChanged();
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        mediaChanged();
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        videoEncoderConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        canvases.put(0, canvas);
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        canvases.put(canvas.uid, canvas);
        return 0;
    }

    public int startPreview() {
        return videoEnabled ? 0 : ERR_NOT_INITIALIZED;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone != enabled) {
            speakerphone = enabled;
            main.post(() -> handler.onAudioRouteChanged(enabled ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE));
        }
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableInEarMonitoring(boolean enabled, int includeAudioFilters) {
        return 0;
    }

    public int setAINSMode(boolean enabled, int mode) {
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    public int stopAudioRecording() {
        return 0;
    }

    public int stopAllEffects() {
        return 0;
    }

    /**
     * The arguments are ignored, as in the two methods below: observers get frames in the format
     * given to setExternalAudioSource, whereas the SDK reformats observed frames to these
     * parameters.
     */
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setEarMonitoringAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return 0;
    }

    /**
     * enabled is ignored here, and pushExternalAudioFrame works without this call, taking the data
     * as 16000 Hz mono; the SDK needs an enabled external audio source before frames can be
     * pushed.
     */
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        externalSampleRate = sampleRate;
        externalChannels = channels;
        return 0;
    }

    public int setExternalVideoSource(boolean enabled, boolean useTexture, Constants.ExternalVideoSourceType type) {
        externalVideoSource = enabled;
        return 0;
    }

    /**
     * 16-bit PCM in the format set by setExternalAudioSource: this engine's observer gets it as
     * recorded audio, the other engines in the channel as playback.
     */
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        if (channel == null) {
            return ERR_NOT_INITIALIZED;
        }
        int samplesPerChannel = data.length / 2 / externalChannels;
        IAudioFrameObserver own = audioFrameObserver;
        if (own != null && sendsAudio() && (own.getObservedAudioFramePosition() & Constants.POSITION_RECORD) != 0) {
            own.onRecordAudioFrame(channel, 0, samplesPerChannel, 2, externalChannels, externalSampleRate,
                    ByteBuffer.wrap(data.clone()), timestamp, data.length);
        }
        if (!sendsAudio()) {
            return 0;
        }
        for (RtcEngine other : others()) {
            IAudioFrameObserver observer = other.audioFrameObserver;
            if (observer != null && !other.remoteAudioMuted
                    && (observer.getObservedAudioFramePosition() & Constants.POSITION_PLAYBACK) != 0) {
                observer.onPlaybackAudioFrame(other.channel, 0, samplesPerChannel, 2, externalChannels, externalSampleRate,
                        ByteBuffer.wrap(data.clone()), timestamp, 0);
            }
        }
        return 0;
    }
}
