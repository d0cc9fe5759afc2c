// Stand-in for the linphone app's CallManager: places and ends calls on the core (no call rings in here,
// so there is never one to answer).
package org.linphone;

import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;

public class CallManager {
    private final Core core;

    CallManager(Core core) {
        this.core = core;
    }

    public void inviteAddress(Address address, boolean forceZRTP) {
        if (address != null) core.inviteAddress(address);
    }

    public boolean acceptCall(Call call) {
        return false;
    }

    public void terminateCurrentCallOrConferenceOrAll() {
        Call current = core.getCurrentCall();
        if (current != null) current.terminate();
        else core.terminateAllCalls();
    }
}
