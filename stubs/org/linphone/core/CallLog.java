// Stand-in for linphone's CallLog (org.linphone.core): the from and to addresses of a call.
package org.linphone.core;

public class CallLog {
    private final Address from, to;

    CallLog(Address from, Address to) {
        this.from = from;
        this.to = to;
    }

    public Address getFromAddress() { return from; }
    public Address getToAddress() { return to; }
}
