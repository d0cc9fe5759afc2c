// Stand-in for linphone's CallStats (org.linphone.core): the bandwidth of a stream in kbit/s.
package org.linphone.core;

public class CallStats {
    private final float download, upload;

    CallStats(float download, float upload) {
        this.download = download;
        this.upload = upload;
    }

    public float getDownloadBandwidth() { return download; }
    public float getUploadBandwidth() { return upload; }
}
