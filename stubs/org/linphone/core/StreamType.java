// Stand-in for linphone's StreamType (org.linphone.core): a media stream of a call.
package org.linphone.core;

public enum StreamType {
    Audio, Video, Text, Unknown
}
