// Stand-in for linphone's Factory (org.linphone.core): makes addresses and credentials.
package org.linphone.core;

public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, userid, passwd, ha1, realm, domain);
    }

    /**
     * Accepts any non-null string; linphone returns null if unparsable.
     */
    public Address createAddress(String address) {
        return address == null ? null : new Address(address);
    }
}
