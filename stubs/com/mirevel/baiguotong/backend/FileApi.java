// Replaces the maker's back end: file uploads (gateway/uploadFile, statistic/uploadFiles) and the addresses the stored files are served from.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.util.ArrayList;
import java.util.List;

/**
 * Each uploaded file is kept and served at http://HOST/files/NAME; an upload answers with that
 * address (several files: the addresses joined by ";", as posts keep their pictures).
 */
final class FileApi {
    private FileApi() {
    }

    static void register(BackendServer s) {
        s.route("gateway/uploadFile", c -> store(c).get(0));
        s.route("statistic/uploadFiles", c -> String.join(";", store(c)));
    }

    private static List<String> store(Call c) {
        JSONArray files = c.params.getJSONArray("file.all");
        if (files == null || files.isEmpty()) throw new ApiError("1001", c.server.text("1001", c.lang()) + ": file");
        List<String> urls = new ArrayList<>();
        for (Object o : files) {
            JSONObject file = (JSONObject) o;
            String filename = file.getString("filename");
            int dot = filename.lastIndexOf('.');
            String name = c.server.newToken(8) + (dot >= 0 ? filename.substring(dot) : "");
            byte[] bytes = (byte[]) file.get("bytes");
            c.server.route("files/" + name, get -> new Raw(200, bytes));
            urls.add("http://" + c.server.customerUrl() + "files/" + name);
        }
        return urls;
    }
}
