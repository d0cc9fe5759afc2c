// Stand-in for linphone's CallParams (org.linphone.core): a call's record file and custom SIP headers.
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class CallParams {
    private final Map<String, String> headers = new HashMap<>();
    private String recordFile;

    public String getCustomHeader(String name) { return headers.get(name); }
    public void addCustomHeader(String name, String value) { headers.put(name, value); }
    public String getRecordFile() { return recordFile; }
    public void setRecordFile(String recordFile) { this.recordFile = recordFile; }
}
