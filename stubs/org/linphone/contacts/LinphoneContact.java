// Stand-in for the linphone app's LinphoneContact: a contact's name.
package org.linphone.contacts;

public class LinphoneContact {
    private final String fullName;

    LinphoneContact(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
