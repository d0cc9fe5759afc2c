// Stand-in for linphone's Core (org.linphone.core, with the TTS-audio input of the app's linphone build):
// accounts, calls and settings without a SIP or media stack. Registering an account opens a TCP
// connection to its registrar (Ok if it answers, Failed "io error" if not); a call placed from a
// registered account rings after a second and is answered by the server a second later (the call
// server bridges the callee), one from an unregistered account stays in progress; the call server hears
// of the answer and of the hang-up (with the seconds connected) as a line on a connection to the
// registrar; no media flows and audio handed in is dropped. Each call placed is recorded to a WAV file of its own
// in the app's files directory (its current params' record file); with no media its audio is silence.
// Listeners are called on the main thread.
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Core {
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Where the calls placed are recorded: the app's files directory. */
    private final File recordDir;
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new CopyOnWriteArrayList<>();
    private final List<AuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Config config = new Config();
    /** Answered calls and the registrar (server address) of the account each was placed from. */
    private final Map<Call, String> answered = new ConcurrentHashMap<>();
    private final ExecutorService signalling = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "linphone-signal");
        t.setDaemon(true);
        return t;
    });
    private final PayloadType[] audioPayloadTypes = {
            new PayloadType("opus", 48000, 2, true), new PayloadType("PCMU", 8000, 1, true), new PayloadType("PCMA", 8000, 1, true)};
    private volatile ProxyConfig defaultProxyConfig;
    private volatile Call currentCall;
    private Transports transports = new Transports();
    private int audioJittcomp = 60;
    private int sipTransportTimeout = 63000;
    private boolean echoCancellation = true;
    private boolean ipv6;
    private boolean micEnabled = true;

    public Core(File recordDir) {
        this.recordDir = recordDir;
    }

    public void addListener(CoreListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    private void post(Runnable r) {
        main.post(r);
    }

    // accounts

    public ProxyConfig createProxyConfig() {
        return new ProxyConfig();
    }

    public int addProxyConfig(ProxyConfig cfg) {
        if (cfg.done() != 0) return -1;
        if (!proxyConfigs.contains(cfg)) proxyConfigs.add(cfg);
        register(cfg);
        return 0;
    }

    public void setDefaultProxyConfig(ProxyConfig cfg) {
        defaultProxyConfig = cfg;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public void clearProxyConfig() {
        for (ProxyConfig cfg : proxyConfigs) cfg.state = RegistrationState.Cleared;
        proxyConfigs.clear();
        defaultProxyConfig = null;
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    public void clearAllAuthInfo() {
        authInfos.clear();
    }

    public void refreshRegisters() {
        for (ProxyConfig cfg : proxyConfigs) register(cfg);
    }

    private void register(ProxyConfig cfg) {
        setRegistration(cfg, RegistrationState.Progress, "Registration in progress");
        int timeout = Math.min(sipTransportTimeout, 10000);
        new Thread(() -> {
            boolean reachable;
            try (Socket s = new Socket()) {
                s.connect(registrar(cfg.getServerAddr()), timeout);
                reachable = true;
            } catch (Exception e) {
                reachable = false;
            }
            if (!proxyConfigs.contains(cfg)) return;
            if (reachable) setRegistration(cfg, RegistrationState.Ok, "Registration successful");
            else setRegistration(cfg, RegistrationState.Failed, "io error");
        }, "linphone-register").start();
    }

    private static InetSocketAddress registrar(String serverAddr) {
        Address server = new Address(serverAddr);
        int port = server.getPort() > 0 ? server.getPort() : server.getTransport() == TransportType.Tls ? 5061 : 5060;
        return new InetSocketAddress(server.getDomain(), port);
    }

    /** Tells the call server at the registrar what became of a call: one line a connection, in order. */
    private void signal(String serverAddr, String line) {
        signalling.execute(() -> {
            try (Socket s = new Socket()) {
                s.connect(registrar(serverAddr), Math.min(sipTransportTimeout, 10000));
                s.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // the call server is out of reach: the call goes on (or ends) on the phone all the same
            }
        });
    }

    private void setRegistration(ProxyConfig cfg, RegistrationState state, String message) {
        cfg.state = state;
        post(() -> {
            for (CoreListener l : listeners) l.onRegistrationStateChanged(this, cfg, state, message);
        });
    }

    // calls

    /** "number@domain" or a full SIP URI as an address. */
    public Address interpretUrl(String url) {
        return url == null || url.isEmpty() ? null : new Address(url);
    }

    public Call inviteAddress(Address to) {
        ProxyConfig cfg = defaultProxyConfig;
        Call call = new Call(this, cfg == null ? null : cfg.getIdentityAddress(), to,
                new File(recordDir, "call_" + System.currentTimeMillis() + ".wav").getPath());
        calls.add(call);
        currentCall = call;
        call.setState(Call.State.OutgoingInit, "Starting outgoing call");
        call.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        if (cfg != null && cfg.state == RegistrationState.Ok) {
            main.postDelayed(() -> {
                if (call.getState() == Call.State.OutgoingProgress) call.setState(Call.State.OutgoingRinging, "Remote ringing");
            }, 1000);
            main.postDelayed(() -> {
                if (call.getState() != Call.State.OutgoingRinging) return;
                call.setState(Call.State.Connected, "Connected");
                call.setState(Call.State.StreamsRunning, "Streams running");
                answered.put(call, cfg.getServerAddr());
                signal(cfg.getServerAddr(), "ANSWERED " + to.asString());
            }, 2000);
        }
        return call;
    }

    void callStateChanged(Call call, Call.State state, String message) {
        post(() -> {
            for (CoreListener l : listeners) l.onCallStateChanged(this, call, state, message);
        });
    }

    /** After the listeners have heard of the end, so the call is still current while they run. */
    void removeCall(Call call) {
        String registrar = answered.remove(call);
        if (registrar != null) signal(registrar, "BYE " + call.getRemoteAddress().asString() + " " + call.getDuration());
        post(() -> {
            calls.remove(call);
            if (currentCall == call) currentCall = null;
        });
    }

    public Call getCurrentCall() {
        return currentCall;
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public int terminateAllCalls() {
        for (Call c : new ArrayList<>(calls)) c.terminate();
        return 0;
    }

    public boolean isInConference() {
        return false;
    }

    public void stopDtmf() {
    }

    /** Audio to send into the call; there is no media stream here, so it is dropped. */
    public void addTtsAudio(byte[] data, int length) {
    }

    // settings

    public PayloadType[] getAudioPayloadTypes() { return audioPayloadTypes.clone(); }
    public Config getConfig() { return config; }
    public Transports getTransports() { return transports.copy(); }
    public void setTransports(Transports t) { transports = t.copy(); }
    public Transports getTransportsUsed() { return transports.copy(); }
    public void setAudioJittcomp(int ms) { audioJittcomp = ms; }
    public int getAudioJittcomp() { return audioJittcomp; }
    public boolean audioAdaptiveJittcompEnabled() { return true; }
    public void setSipTransportTimeout(int ms) { sipTransportTimeout = ms; }
    public void enableEchoCancellation(boolean enable) { echoCancellation = enable; }
    public boolean echoCancellationEnabled() { return echoCancellation; }
    public boolean echoLimiterEnabled() { return false; }
    public void enableIpv6(boolean enable) { ipv6 = enable; }
    public void enableMic(boolean enable) { micEnabled = enable; }
    /** Each call is recorded to the file in its own params; the core has no record file of its own. */
    public String getRecordFile() { return null; }
}
