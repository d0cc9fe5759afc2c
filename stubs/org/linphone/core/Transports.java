// Stand-in for linphone's Transports (org.linphone.core): the local SIP ports (-1 random, 0 off).
package org.linphone.core;

public class Transports {
    private int udpPort = 5060, tcpPort = 5060, tlsPort = -1;

    Transports copy() {
        Transports t = new Transports();
        t.udpPort = udpPort;
        t.tcpPort = tcpPort;
        t.tlsPort = tlsPort;
        return t;
    }

    public int getUdpPort() { return udpPort; }
    public void setUdpPort(int port) { udpPort = port; }
    public void setTcpPort(int port) { tcpPort = port; }
    public void setTlsPort(int port) { tlsPort = port; }
}
