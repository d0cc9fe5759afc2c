// Replaces the maker's back end: file uploads (gateway/uploadFile, statistic/uploadFiles) and the addresses the stored files are served from.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each uploaded file is kept and served at http://HOST/files/NAME; an upload answers with that
 * address (several files: the addresses joined by ";", as posts keep their pictures).
 */
final class FileApi {
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:([^\r\n]+)");

    private FileApi() {
    }

    static void register(BackendServer s) {
        s.route("gateway/uploadFile", c -> store(c).get(0));
        s.route("statistic/uploadFiles", c -> String.join(";", store(c)));
    }

    private static List<String> store(Call c) {
        JSONArray files = c.params.getJSONArray("file");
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

    /** Form fields as strings; the file parts of each name as a list of {filename, contentType, bytes}. */
    static JSONObject multipart(byte[] body, String contentType) {
        JSONObject params = new JSONObject();
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = NAME.matcher(head);
            if (!name.find()) continue;
            Matcher filename = FILENAME.matcher(head);
            if (filename.find()) {
                JSONObject file = new JSONObject();
                file.put("filename", utf8(filename.group(1)));
                Matcher type = TYPE.matcher(head);
                file.put("contentType", type.find() ? type.group(1).trim() : "");
                file.put("bytes", value.getBytes(StandardCharsets.ISO_8859_1));
                JSONArray list = params.getJSONArray(name.group(1));
                if (list == null) params.put(name.group(1), list = new JSONArray());
                list.add(file);
            } else {
                params.put(utf8(name.group(1)), utf8(value));
            }
        }
        return params;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
