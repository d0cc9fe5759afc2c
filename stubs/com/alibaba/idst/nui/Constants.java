// Stand-in for Alibaba NUI's Constants: the event, mode, log-level and audio-state values the app uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum NuiEvent { EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_SENTENCE_END }

    public enum VadMode { TYPE_P2T }

    public enum LogLevel { LOG_LEVEL_VERBOSE }

    public enum AudioState { STATE_OPEN, STATE_CLOSE }

    public enum NuiVprEvent { }
}
