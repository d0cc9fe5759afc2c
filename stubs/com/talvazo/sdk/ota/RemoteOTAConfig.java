// Stand-in for the BES SDK's RemoteOTAConfig: where the upgrade image is.
package com.talvazo.sdk.ota;

public class RemoteOTAConfig {
    private String localPath;

    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
}
