// Stand-in for linphone's CoreListenerStub (org.linphone.core): a CoreListener that ignores everything.
package org.linphone.core;

public class CoreListenerStub implements CoreListener {
    @Override
    public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {}

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {}

    @Override
    public void onMessageReceived(Core core, ChatRoom room, ChatMessage message) {}

    @Override
    public void onAudioDataAvailable(Core core, AudioData data) {}
}
