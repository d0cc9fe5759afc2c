// Replaces the maker's back end: the cloud records (statistic/uploadHistory, statistic/findHistory).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud record is the user's history record uploaded (its files zipped in storage at path):
 * uploadHistory stores records with status "1" and deletes those sent with status "2".
 */
final class CloudRecordApi {
    private static final String[] FIELDS = {"historyName", "historyTime", "path", "type", "os", "serviceType", "serviceId", "recordType"};

    private CloudRecordApi() {
    }

    static void register(BackendServer s) {
        s.route("statistic/uploadHistory", CloudRecordApi::upload);
        s.route("statistic/findHistory", CloudRecordApi::find);
    }

    private static Object upload(Call c) {
        Account account = c.account("uid");
        JSONArray records = c.params.getJSONArray("records");
        if (records == null) throw new ApiError("1001", "records");
        CallsState state = CallsState.of(c.server);
        for (Object o : records) {
            JSONObject in = (JSONObject) o;
            String id = in.getString("historyId");
            JSONObject stored = state.cloudRecords.get(id);
            if (id == null || (stored != null && !account.uid.equals(stored.getString("uid")))) throw new ApiError("1037", "not your record: " + id);
            if ("2".equals(in.getString("status"))) {
                state.cloudRecords.remove(id);
                continue;
            }
            if (stored == null) {
                stored = new JSONObject(true);
                stored.put("historyId", id);
                stored.put("uid", account.uid);
                state.cloudRecords.put(id, stored);
            }
            for (String key : FIELDS) {
                if (in.containsKey(key)) stored.put(key, in.get(key));
            }
            stored.put("status", "1");
            stored.put("updateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        }
        return null;
    }

    /** The user's records, newest upload first, filtered by name, service type and OS, a page at a time. */
    private static Object find(Call c) {
        Account account = c.account("uid");
        String name = c.str("searchName");
        String serviceType = c.str("serviceType");
        String os = c.str("os");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : CallsState.of(c.server).cloudRecords.values()) {
            if (!account.uid.equals(r.getString("uid"))) continue;
            if (!name.isEmpty() && (r.getString("historyName") == null || !r.getString("historyName").contains(name))) continue;
            if (!serviceType.isEmpty() && !serviceType.equals(r.getString("serviceType"))) continue;
            if (!os.isEmpty() && !os.equals(r.getString("os"))) continue;
            JSONObject out = new JSONObject(true);
            out.putAll(r);
            out.remove("uid");
            list.add(0, out);
        }
        if (c.str("pageNumber").isEmpty() || c.str("pageSize").isEmpty()) return list;
        int page = Math.max(1, c.params.getIntValue("pageNumber"));
        int size = Math.max(1, c.params.getIntValue("pageSize"));
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }
}
