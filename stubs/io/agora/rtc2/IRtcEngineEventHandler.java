// Stand-in for Agora's IRtcEngineEventHandler (io.agora.rtc2): the engine callbacks the app overrides; each does nothing unless overridden.
package io.agora.rtc2;

/**
 * RemoteAudioStats holds only uid here; the SDK's class also carries delay, loss and quality
 * fields.
 */
public abstract class IRtcEngineEventHandler {

    public static class RemoteAudioStats {
        public int uid;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onConnectionLost() {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onAudioRouteChanged(int routing) {
    }
}
