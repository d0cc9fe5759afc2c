// Stand-in for linphone's RegistrationState (org.linphone.core): the state of a SIP registration.
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
