/*
 * Callbacks for audio as ReceiveData, split by side: onAudioMe for the user's own audio and
 * onAudioOther for the other party's.
 */
package com.mirevel.baiguotong.modules.voip.interfaces;

import com.mirevel.baiguotong.modules.voip.bean.ReceiveData;

public interface AudioListener {

    /**
     * 自己的语音
     *
     * @param receiveData
     */
    void onAudioMe(ReceiveData receiveData);

    /**
     * 对方的语音
     *
     * @param receiveData
     */
    void onAudioOther(ReceiveData receiveData);
}
