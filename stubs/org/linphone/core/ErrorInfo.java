// Stand-in for linphone's ErrorInfo (org.linphone.core): why a call failed or ended.
package org.linphone.core;

public class ErrorInfo {
    private final Reason reason;

    ErrorInfo(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() { return reason; }
}
