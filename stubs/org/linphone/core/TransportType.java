// Stand-in for linphone's TransportType (org.linphone.core): a SIP transport.
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls, Dtls
}
