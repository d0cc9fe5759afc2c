// Stand-in for the BES SDK's OTATask: the listener of an upgrade's status and progress.
package com.talvazo.sdk.ota;

import com.talvazo.sdk.utils.OTAStatus;

public interface OTATask {
    interface StatusListener {
        void onOTAStatusChanged(OTAStatus newStatus);

        void onOTAProgressChanged(int progress);
    }
}
