/*
 * Loads native JniLib at class initialization and exposes one static native audio-frame check.
 */
package vad.webrtc.com.testvad;

public class TestVad {

    static {
        // A missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("JniLib");
    }

    /**
     * 输入音频数据给vad   底层是webrtc 的vad实现
     */
    public static native int isVad(byte[] audioFrame,int length);

}
