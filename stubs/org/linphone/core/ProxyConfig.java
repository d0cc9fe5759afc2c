// Stand-in for linphone's ProxyConfig (org.linphone.core): an account's identity and registrar, and its
// registration state.
package org.linphone.core;

public class ProxyConfig {
    private Address identityAddress;
    private String serverAddr;
    private AVPFMode avpfMode = AVPFMode.Default;
    private int avpfRrInterval;
    private boolean qualityReporting;
    private String qualityReportingCollector;
    private int qualityReportingInterval;
    volatile RegistrationState state = RegistrationState.None;

    public void setIdentityAddress(Address identityAddress) { this.identityAddress = identityAddress; }
    public Address getIdentityAddress() { return identityAddress; }
    public void setServerAddr(String serverAddr) { this.serverAddr = serverAddr; }
    public String getServerAddr() { return serverAddr; }
    public void setAvpfMode(AVPFMode mode) { this.avpfMode = mode; }
    public void setAvpfRrInterval(int interval) { this.avpfRrInterval = interval; }
    public void enableQualityReporting(boolean enable) { this.qualityReporting = enable; }
    public void setQualityReportingCollector(String collector) { this.qualityReportingCollector = collector; }
    public void setQualityReportingInterval(int interval) { this.qualityReportingInterval = interval; }

    /** Ends an edit; 0 when the account has an identity and a registrar. */
    public int done() {
        // Only checks both fields are set and starts no registration, unlike linphone, where
        // done() re-registers an added account.
        return identityAddress != null && serverAddr != null ? 0 : -1;
    }

    public String getDomain() {
        return identityAddress == null ? null : identityAddress.getDomain();
    }

    public RegistrationState getState() {
        return state;
    }
}
