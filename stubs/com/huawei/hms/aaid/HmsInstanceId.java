// Stand-in for HMS's HmsInstanceId: this device has no HMS Core, so asking for a push token fails.
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** Status code of a missing HMS Core. */
    public static final int SERVICE_MISSING = 1;

    private HmsInstanceId() {}

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING, "HMS Core is not available");
    }
}
