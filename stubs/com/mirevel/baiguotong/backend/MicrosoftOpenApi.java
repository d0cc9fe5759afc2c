// Replaces the maker's back end: the microsoftOpen/ services (advertisements, location by IP).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;

final class MicrosoftOpenApi {
    private MicrosoftOpenApi() {
    }

    static void register(BackendServer s) {
        s.route("microsoftOpen/advertisement/getAdvertisement", MicrosoftOpenApi::advertisements);
        s.route("microsoftOpen/getLocationByIp", MicrosoftOpenApi::locationByIp);
    }

    /** The live advertisements of the asked types in the asked language. */
    private static Object advertisements(Call c) {
        JSONArray types = c.params.getJSONArray("types");
        String lan = c.str("lan");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject ad : c.server.advertisements) {
            if ((types == null || types.contains(ad.getString("type")))
                    && (lan.isEmpty() || lan.equals(ad.getString("lan")))
                    && !"1".equals(ad.getString("isDelete"))) {
                list.add(ad);
            }
        }
        return list;
    }

    /** The caller's location as IpServiceBean; only "query" when the address is not in the table. */
    private static Object locationByIp(Call c) {
        JSONObject data = new JSONObject(true);
        JSONObject known = c.server.ipLocations.get(c.remoteIp);
        if (known != null) data.putAll(known);
        data.put("query", c.remoteIp);
        return data;
    }
}
