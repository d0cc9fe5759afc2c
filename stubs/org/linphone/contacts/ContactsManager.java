// Stand-in for the linphone app's ContactsManager: no address book of SIP contacts is synced here, so no
// address has a contact.
package org.linphone.contacts;

import org.linphone.core.Address;

public class ContactsManager {
    private static final ContactsManager INSTANCE = new ContactsManager();

    public static ContactsManager getInstance() {
        return INSTANCE;
    }

    public LinphoneContact findContactFromAddress(Address address) {
        return null;
    }
}
