// Replaces the maker's back end: the iTourVoip/ services.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class VoipApi {
    private VoipApi() {
    }

    static void register(BackendServer s) {
        // Each missed call is handed over once: the app stores what it gets.
        s.route("iTourVoip/getCallinMissedList", c -> {
            Account account = c.account("userId");
            List<JSONObject> list = new ArrayList<>(account.missedCalls);
            account.missedCalls.clear();
            return list;
        });
    }
}
