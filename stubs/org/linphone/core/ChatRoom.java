// Stand-in for linphone's ChatRoom (org.linphone.core): a SIP chat room (none exist here).
package org.linphone.core;

public class ChatRoom {
}
