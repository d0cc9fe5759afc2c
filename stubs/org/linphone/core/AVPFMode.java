// Stand-in for linphone's AVPFMode (org.linphone.core): the RTCP feedback (AVPF) mode.
package org.linphone.core;

public enum AVPFMode {
    Default, Disabled, Enabled
}
