/*
 * Bundles an int uid with two int readings, txQuality and rxQuality, in a mutable holder. The
 * constructor fills all three, and any setter can overwrite one later without a range check.
 */
package com.mirevel.baiguotong.modules.im.event;

public class NetWorkQualityEvent {
    private int uid;
    private int txQuality;
    private int rxQuality;

    public NetWorkQualityEvent(int uid, int txQuality, int rxQuality) {
        this.uid = uid;
        this.txQuality = txQuality;
        this.rxQuality = rxQuality;
    }

    @Override
    public String toString() {
        // For new NetWorkQualityEvent(7, 1, 3) this returns NetWorkQualityEvent{uid=7,
        // txQuality=1, rxQuality=3}, listing uid first as the constructor does.
        return "NetWorkQualityEvent{" +
                "uid=" + uid +
                ", txQuality=" + txQuality +
                ", rxQuality=" + rxQuality +
                '}';
    }

    public int getRxQuality() {
        return rxQuality;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public int getUid() {
        return uid;
    }

    public void setRxQuality(int rxQuality) {
        this.rxQuality = rxQuality;
    }

    public void setTxQuality(int txQuality) {
        this.txQuality = txQuality;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
