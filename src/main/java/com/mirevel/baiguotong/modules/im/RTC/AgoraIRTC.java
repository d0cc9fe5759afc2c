/*
 * Wraps one process-wide Agora RtcEngine behind IRtcInterface. rtcInit creates and configures the
 * engine, call or answer joins a channel, and hangup or rtcDestroy leaves it and tears it down,
 * after which the guarded methods do nothing until rtcInit runs again. The engine sits in a static
 * field, so every instance shares it. The handler passed when it was created turns SDK callbacks
 * into EventBus events for call status, errors, network quality, audio route and remote video
 * state, and it sets the connected flag. setAudioCallback registers an observer that copies
 * recorded and played-back frames into byte arrays for an IAudioCallback, bringing playback to 16
 * kHz mono first.
 */
package com.mirevel.baiguotong.modules.im.RTC;

import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.im.event.AudioRouteChangedEvent;
import com.mirevel.baiguotong.modules.im.event.CallStatusEvent;
import com.mirevel.baiguotong.modules.im.event.NetWorkQualityEvent;
import com.mirevel.baiguotong.modules.im.event.RtcErrorEvent;
import com.mirevel.baiguotong.modules.meeting.event.RemoteVideoStateChangedEvent;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.SocketUtil;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.audio.AudioParams;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class AgoraIRTC implements IRtcInterface {
    /**
     * Static, so it outlives any single instance. A second instance's rtcInit finds it already set
     * and reuses it, so the first instance's handler and role stay in effect.
     */
    private static RtcEngine mRtcEngine;
    public static final String TAG = "AgoraIRTC";
    /**
     * Set true only in onJoinChannelSuccess and cleared only in rtcDestroy; getConnected returns
     * it.
     */
    private boolean isConnecting = false;
    /**
     * Any non-empty value makes rtcInit choose the live broadcasting profile with the broadcaster
     * role. The empty default chooses the communication profile.
     */
    private String mRole = "";

    /**
     * One static single-thread executor is shared by all instances, so tasks submitted through
     * getExecutor run one at a time in submission order.
     */
    public static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Leaves the role empty, so rtcInit picks the communication profile.
     */
    public AgoraIRTC() {
    }

    /**
     * Only whether the role is empty matters, and TextUtils.isEmpty also treats null as empty; its
     * text is never read.
     */
    public AgoraIRTC(String role) {
        mRole = role;
    }

    @Override
    public void rtcInit() {
        // Creates the engine only once. Calling rtcInit again while an engine exists keeps the
        // earlier profile and frame settings.
        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(BaiGuoTongApplication.getInstance(),
                        "YOUR_AGORA_APP_ID", mRtcEventHandler);
                // 采集、播放、耳返音频均设为 16kHz 单声道，每次回调 1024 个采样点
                //(采样率，声道数量，读写模式，采样点数)
                mRtcEngine.setRecordingAudioFrameParameters(16000, 1, 0, 1024);
                mRtcEngine.setPlaybackAudioFrameParameters(16000, 1, 0, 1024);
                mRtcEngine.setEarMonitoringAudioFrameParameters(16000, 1, 0, 1024);

                if (!TextUtils.isEmpty(mRole)) {
                    mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                    mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                } else {
                    mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                }
            } catch (Exception e) {
                // Any failure in creation or setup is rethrown unchecked, with the stack trace
                // text in the message. If create itself succeeded, mRtcEngine stays assigned, so a
                // later rtcInit will not try again.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void rtcDestroy() {
        // Cleared before the null check, so getConnected reads false after this call even when no
        // engine existed.
        isConnecting = false;
        if (mRtcEngine != null) {
            // Leaves the channel first. It then turns the speakerphone off and stops preview,
            // recording, mixing and effects while the engine still exists.
            mRtcEngine.leaveChannel();
            muteSpeak(false);
            mRtcEngine.stopPreview();
            mRtcEngine.stopAudioRecording();
            mRtcEngine.stopAudioMixing();
            mRtcEngine.stopAllEffects();
            mRtcEngine.muteAllRemoteVideoStreams(false);
            mRtcEngine.muteAllRemoteAudioStreams(false);
            // The field is nulled before the static RtcEngine.destroy(), so every guarded method
            // becomes a no-op and the next rtcInit builds a fresh engine.
            mRtcEngine = null;
            RtcEngine.destroy();
            Log.d("mRtcEngine::", "destroy");
        }
    }

    @Override
    public void enableVideo() {
        if (mRtcEngine != null) {
            mRtcEngine.enableVideo();
            // Sets 960x720 at 10 fps with the orientation fixed to portrait, applied right after
            // video is enabled on the same engine.
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_960x720,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        }
    }

    @Override
    public void enableLocalVideo(boolean b) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalVideo(b);
        }
    }

    @Override
    public void disableVideo() {
        if (mRtcEngine != null) {
            mRtcEngine.disableVideo();
        }
    }

    @Override
    public void enableInEarMonitoring(boolean enabled, int includeAudioFilters) {
        if (mRtcEngine != null) {
            mRtcEngine.enableInEarMonitoring(enabled, includeAudioFilters);
        }
    }

    @Override
    public void setBeautyEffectOptions(boolean enabled, BeautyOptions beautyOptions) {
        if (mRtcEngine != null) {
            mRtcEngine.setBeautyEffectOptions(enabled, beautyOptions);
        }
    }

    @Override
    public void setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        if (mRtcEngine != null) {
            mRtcEngine.setExternalAudioSource(enabled, sampleRate, channels);
        }
    }

    @Override
    public void pushExternalAudioFrame(byte[] bytes, long timestamp) {
        mRtcEngine.pushExternalAudioFrame(bytes, timestamp);
    }

    @Override
    public void enableAudio() {
        if (mRtcEngine != null) {
            // Enable the audio module.
            mRtcEngine.enableAudio();
        }
    }

    @Override
    public void disableAudio() {
        if (mRtcEngine != null) {
            // Disable the audio module.
            mRtcEngine.disableAudio();
        }
    }

    @Override
    public void cancel(String chatId) {

    }

    /**
     * Joins the channel named chatId with no token and the given uid. A non-zero return becomes an
     * RtcErrorEvent; a successful join is reported later through onJoinChannelSuccess, not here.
     */
    @Override
    public void call(String chatId, int agoraUid) {
        if (mRtcEngine != null) {
            int result = mRtcEngine.joinChannel(null, chatId, "Extra Optional Data", agoraUid);
            Log.d("创建群聊音视频", "---开始加入，打开麦克风--agoraUid==" + agoraUid + ";;a==" + result);
            // The text is looked up by the absolute value, but the event keeps the signed code.
            // For example, a result of -2 is described by getErrorDescription(2) and posted with
            // code -2.
            if (result != 0) {
                String msg = RtcEngine.getErrorDescription(Math.abs(result));
                Log.d("创建群聊音视频", "加入失败的原因-->" + agoraUid + "::msg==" + msg + ";;a==" + result);
                RtcErrorEvent event = new RtcErrorEvent();
                event.setCode(result);
                event.setMsg(msg);
                EventBus.getDefault().post(event);
            }
            // The speakerphone is turned on whether or not the join request succeeded.
            mRtcEngine.setEnableSpeakerphone(true);//设置免提
        }
    }

    @Override
    public void reject(String chatId) {
        Log.d("创建群聊音视频", "---开始加入，拒绝--");
    }

    @Override
    public void answer(String chatId, int agoraUid) {
        // Answering joins the channel exactly as call does.
        call(chatId, agoraUid);
    }

    /**
     * Ends the call by destroying the whole shared engine, so rtcInit must run again before the
     * next call or answer.
     */
    @Override
    public void hangup(String chatId) {
        rtcDestroy();
    }

    @Override
    public void switchCamera() {
        if (mRtcEngine != null) {
            mRtcEngine.switchCamera();
        }
    }

    /**
     * True mutes the local microphone stream; false sends it again.
     */
    @Override
    public void openAudio(boolean isMute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(isMute);
        }
    }

    /**
     * Returns the engine's own result, or 0 when there is no engine.
     */
    @Override
    public int setAINSMode(boolean enabled, int mode) {
        if (mRtcEngine != null) {
            return mRtcEngine.setAINSMode(enabled, mode);
        } else {
            return 0;
        }
    }

    /**
     * The flag goes straight to setEnableSpeakerphone, so true routes playback to the speaker. The
     * log then reads back the engine's resulting state.
     */
    @Override
    public void muteSpeak(boolean isMute) {
        if (mRtcEngine != null) {
            mRtcEngine.setEnableSpeakerphone(isMute);
            Log.d("创建群聊音视频", "扬声器是否打开 muteSpeak-->" + mRtcEngine.isSpeakerphoneEnabled());
        }
    }

    /**
     * The if has no braces, so only the next statement is guarded. The flag is inverted before
     * muteLocalVideoStream, so true sends local video and false stops it.
     */
    @Override
    public void openVideo(boolean isMute) {
        if (mRtcEngine != null)
            mRtcEngine.muteLocalVideoStream(!isMute);
    }

    /**
     * The view must be a SurfaceView or the cast throws ClassCastException. The canvas is bound
     * with uid 0, and preview starts only after it is bound.
     */
    @Override
    public void setRender(final View view) {
        if (mRtcEngine != null) {
            Log.v("创建群聊音视频", "set local");
            SurfaceView local = (SurfaceView) view;
            mRtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN,
                    0));
            mRtcEngine.startPreview();
        }
    }

    /**
     * Binds the given remote uid to the view, with the same SurfaceView requirement as setRender.
     */
    @Override
    public void setRemoteRender(View view, int uid) {
        if (mRtcEngine != null) {
            SurfaceView remote = (SurfaceView) view;
            Log.d("创建群聊音视频", "host 2 setRemoteRender: " + uid);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    public void switchRender() {

    }

    @Override
    public void setRemoteUserPriority(Integer uid, int highPriority) {
    }

    /**
     * True from a successful join until rtcDestroy.
     */
    @Override
    public boolean getConnected() {
        return isConnecting;
    }

    @Override
    public ExecutorService getExecutor() {
        return singleThreadExecutor;
    }

    /**
     * Returns the shared engine, which is null before rtcInit and after rtcDestroy, so callers
     * must check for null.
     */
    @Override
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * An instance field handed to RtcEngine.create, so only the instance that created the engine
     * receives these callbacks and has its isConnecting updated.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            isConnecting = true;
            Log.i("创建群聊音视频", "声网sdk回调 onJoinChannelSuccess host " + channel + " uid = " + uid);
            LogSaveManager.saveLog("主叫加入频道成功 " + channel + " uid" + uid);
            CallStatusEvent event = new CallStatusEvent();
            event.setStatus(RTCConfig.STATUS_MAIN_JOINED + "");
            event.setUid(uid);
            EventBus.getDefault().post(event);
        }

        // Only logs the error; no event is posted, unlike a failed join request in call.
        @Override
        public void onError(int err) {
            super.onError(err);
            LogSaveManager.saveLog("rtc error " + err);
            Log.i("创建群聊音视频", "加入失败 rtc error : " + err);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            Log.i("创建群聊音视频", "onRemoteAudioStateChanged" + ": " + state + " --" + reason);

        }

        // Forwards every remote video state change with its uid, state and reason.
        @Override
        public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            Log.d("创建群聊音视频", "host " + "onRemoteVideoStateChanged:" + " uid is " + uid + " state is " + state + " reason is " + reason);
            EventBus.getDefault().post(new RemoteVideoStateChangedEvent(uid, state, reason));
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            Log.i("创建群聊音视频", "onFirstRemoteVideoDecoded");

        }

        // Posts STATUS_NETWORK_BAD with uid 0 through the hangup helper. The engine itself is not
        // destroyed here.
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            LogSaveManager.saveLog("连接丢失");
            Log.i("创建群聊音视频", "连接丢失" + " onConnectionLost");
            RTCEventHelper.noticeToHangup(RTCConfig.STATUS_NETWORK_BAD, 0);
        }


        @Override
        public void onRemoteAudioStats(RemoteAudioStats remoteAudioStats) {
            super.onRemoteAudioStats(remoteAudioStats);
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            Log.i(TAG, "onFirstRemoteAudioFrame");
            Log.i("创建群聊音视频", " onFirstRemoteAudioFrame");

        }

        // Posts STATUS_USER_JOINED, as the string "9", with the remote user's uid.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Log.i("创建群聊音视频", "host " + "onUserJoined: " + uid + " " + elapsed);
            CallStatusEvent event = new CallStatusEvent();
            event.setStatus(RTCConfig.STATUS_USER_JOINED + "");
            event.setUid(uid);
            EventBus.getDefault().post(event);
        }

        // Posts STATUS_OTHER_LEAVE with the leaving uid; the reason is only logged and saved.
        @Override
        public void onUserOffline(final int uid, int reason) {
            Log.i("创建群聊音视频", "host " + "onUserOffline" + " " + "  " + uid + "  " + reason);
            LogSaveManager.saveLog("对方用户离线 uid : " + uid + " reason : " + reason);
            RTCEventHelper.noticeToHangup(RTCConfig.STATUS_OTHER_LEAVE, uid);
        }

        // Forwards the uplink and downlink quality for each reported uid.
        @Override
        public void onNetworkQuality(final int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            NetWorkQualityEvent event = new NetWorkQualityEvent(uid, txQuality, rxQuality);
            EventBus.getDefault().post(event);
        }

        // Forwards the new audio route code unchanged.
        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            EventBus.getDefault().post(new AudioRouteChangedEvent(routing));
        }
    };

    /**
     * Does nothing without an engine, so it must follow rtcInit. Each call registers a new
     * observer wrapping the given callback.
     */
    @Override
    public void setAudioCallback(IAudioCallback iAudioCallback) {
        if (mRtcEngine != null) {
            // The same parameter object answers all four get*Params calls. At 16000 Hz, 1024
            // samples per callback is 64 ms of audio.
            AudioParams audioParams = new AudioParams(16000, 1, Constants.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY, 1024);

            mRtcEngine.registerAudioFrameObserver(new IAudioFrameObserver() {
                @Override
                public boolean onRecordAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer byteBuffer, long renderTimeMs, int bufferLength) {
                    // Copies whatever remains in the buffer into a new array, so the callback gets
                    // bytes independent of the buffer. Empty frames are dropped.
                    int remaining = byteBuffer.remaining();
                    byte[] bytes = new byte[remaining];
                    byteBuffer.get(bytes, 0, remaining);
                    if (remaining > 0) {
                        iAudioCallback.onRecordCallBack(bytes);
                    }
                    return true;
                }

                // 播放音频统一转换为 16kHz 单声道后回调
                @Override
                public boolean onPlaybackAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int sampleRate, ByteBuffer byteBuffer, long renderTimeMs, int avsyncType) {
                    int remaining = byteBuffer.remaining();
                    byte[] bytes = new byte[remaining];
                    byteBuffer.get(bytes, 0, remaining);
                    if (remaining > 0) {
                        // Branches on the frame's own rate and channel count. For example, a 48000
                        // Hz stereo frame is folded to mono, then cut to a third of its samples,
                        // ending at 16000 Hz mono. Frames at any other rate reach no callback.
                        if (sampleRate == 32000) {
                            if (channels == 2) {
                                iAudioCallback.onPlaybackFrame(SocketUtil.resampleHalf(SocketUtil.resampleStereo2Mono(bytes)));
                            } else {
                                iAudioCallback.onPlaybackFrame(SocketUtil.resampleHalf(bytes));
                            }
                        } else if (sampleRate == 16000) {
                            if (channels == 2) {
                                iAudioCallback.onPlaybackFrame(SocketUtil.resampleStereo2Mono(bytes));
                            } else {
                                // Already 16 kHz mono, so the bytes pass through unchanged.
                                iAudioCallback.onPlaybackFrame(bytes);
                            }
                        } else if (sampleRate == 48000) {
                            if (channels == 2) {
                                iAudioCallback.onPlaybackFrame(SocketUtil.resampleOneThird(SocketUtil.resampleStereo2Mono(bytes)));
                            } else {
                                iAudioCallback.onPlaybackFrame(SocketUtil.resampleOneThird(bytes));
                            }
                        }
                    }
                    return true;
                }

                // Mixed, ear-monitoring and pre-mixing frames are not read; each of these returns
                // false.
                @Override
                public boolean onMixedAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer byteBuffer, long renderTimeMs, int avsyncType) {
                    return false;
                }

                @Override
                public boolean onEarMonitoringAudioFrame(int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer byteBuffer, long renderTimeMs, int avsyncType) {
                    return false;
                }

                @Override
                public boolean onPlaybackAudioFrameBeforeMixing(String channelId, int userId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer byteBuffer, long renderTimeMs, int avsyncType) {
                    return false;
                }

                @Override
                public AudioParams getEarMonitoringAudioParams() {
                    return audioParams;
                }

                @Override
                public AudioParams getMixedAudioParams() {
                    return audioParams;
                }

                @Override
                public int getObservedAudioFramePosition() {
                    // Combines the record and playback positions, matching the two callbacks that
                    // forward data.
                    return Constants.POSITION_RECORD + Constants.POSITION_PLAYBACK;
                }

                @Override
                public AudioParams getPlaybackAudioParams() {
                    return audioParams;
                }

                @Override
                public AudioParams getRecordAudioParams() {
                    return audioParams;
                }
            });
        }
    }

}
