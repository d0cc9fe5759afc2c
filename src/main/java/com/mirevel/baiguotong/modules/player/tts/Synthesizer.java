package com.mirevel.baiguotong.modules.player.tts;

/**
 * Keeps the voice that speech is synthesized with; onPlayListener is told how playback goes.
 */
public class Synthesizer {
    private Voice voice;
    private Voice serviceVoice;

    /**
     * The first voice is the one to speak with; the second, when given, is the one the service
     * falls back to.
     */
    public void SetVoice(Voice voice, Voice serviceVoice) {
        this.voice = voice;
        this.serviceVoice = serviceVoice == null ? voice : serviceVoice;
    }

    public interface onPlayListener {
        /**
         * 0 when playback starts, 1 when it ends.
         */
        void playback(int state);

        void playAudioData(String lanCode, String url, byte[] audioData);

        void playData(String lanCode, byte[] data);
    }
}
