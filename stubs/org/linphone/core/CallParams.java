// Stand-in for linphone's CallParams (org.linphone.core): a call's record file and custom SIP headers (no
// SIP message arrives here, so there are none).
package org.linphone.core;

public class CallParams {
    private String recordFile;

    public String getCustomHeader(String name) { return null; }
    public String getRecordFile() { return recordFile; }
    void setRecordFile(String recordFile) { this.recordFile = recordFile; }
}
