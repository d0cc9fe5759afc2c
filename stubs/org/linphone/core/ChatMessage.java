// Stand-in for linphone's ChatMessage (org.linphone.core): a SIP chat message (none arrive here).
package org.linphone.core;

public class ChatMessage {
}
