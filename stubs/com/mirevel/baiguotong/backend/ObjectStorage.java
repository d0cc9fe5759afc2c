// Replaces the object storage (OSS) the app uploads history files to with the keys of keymanager/api/keymanager/key/getOssKey.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The bucket BUCKET at https://HOST:PORT (an HTTPS server on 127.0.0.1 at a free port, with the
 * run's certificate of CloneVideoServer, which names HOST too; the hosts file maps HOST to 127.0.0.1). A PUT signed (OSS header signature) with keys the server issued and
 * not expired stores the body under its key, which must lie in a folder of the keys' user
 * ("history/UID/..."); a GET signed the same way reads it back.
 */
public final class ObjectStorage {
    public static final String BUCKET = "records";
    public static final String HOST = BUCKET + ".oss.service.example";
    private static HttpsServer https;
    private static volatile BackendServer current;

    private ObjectStorage() {
    }

    /** Serves the given server's storage from now on, on a port of its own. */
    static synchronized void register(BackendServer server) {
        server.route("gateway/getOssUrl", ObjectStorage::signedUrl);
        if (https != null) https.stop(0);
        https = null;
        current = server;
        if (CloneVideoServer.tls == null) return;
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("object storage: " + e, e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(CloneVideoServer.tls));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "object-storage");
            t.setDaemon(true);
            return t;
        }));
        https.createContext("/", ex -> exchange(ex, current));
        https.start();
    }

    static synchronized void unregister(BackendServer server) {
        if (current != server || https == null) return;
        https.stop(0);
        https = null;
        current = null;
    }

    /** The endpoint the storage keys name: the bucket's host is BUCKET + "." + this. */
    static synchronized String endpoint() {
        return HOST.substring(BUCKET.length() + 1) + ":" + (https == null ? 0 : https.getAddress().getPort());
    }

    /**
     * A link (valid an hour) that reads one of the user's files without keys: "name" is its key.
     * It is signed with the storage's own secret (Expires, OSSAccessKeyId, Signature).
     */
    private static Object signedUrl(BackendServer.Call c) {
        Account account = c.account("uid", "userId");
        String key = c.require("name");
        String[] parts = key.split("/");
        if (parts.length < 3 || !parts[1].equals(account.uid)) throw new BackendServer.ApiError("1037", "not your file");
        if (!c.server.storedObjects.containsKey(key)) throw new BackendServer.ApiError("1038", "no such file");
        long expires = System.currentTimeMillis() / 1000 + 3600;
        JSONObject bean = new JSONObject();
        bean.put("url", "https://" + HOST + ":" + https.getAddress().getPort() + "/" + key + "?Expires=" + expires
                + "&OSSAccessKeyId=" + SIGNER + "&Signature=" + java.net.URLEncoder.encode(sign(c.server, "GET\n\n\n" + expires + "\n/" + BUCKET + "/" + key), StandardCharsets.UTF_8));
        return bean;
    }

    private static final String SIGNER = "storage";

    private static String sign(BackendServer server, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(server.storageSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A GET by a link of signedUrl: true when its signature holds and it has not expired. */
    private static boolean linkValid(HttpExchange ex, BackendServer server, String key) {
        String query = ex.getRequestURI().getRawQuery();
        if (query == null || !"GET".equals(ex.getRequestMethod())) return false;
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        long expires = Long.parseLong(q.getOrDefault("Expires", "0"));
        return SIGNER.equals(q.get("OSSAccessKeyId")) && expires >= System.currentTimeMillis() / 1000
                && sign(server, "GET\n\n\n" + expires + "\n/" + BUCKET + "/" + key).equals(q.get("Signature"));
    }

    private static void exchange(HttpExchange ex, BackendServer server) throws IOException {
        String method = ex.getRequestMethod();
        String key = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        int status;
        byte[] out = new byte[0];
        synchronized (server) {
            JSONObject issued = linkValid(ex, server, key) ? new JSONObject() : issued(ex, server, method, key);
            if (issued == null) {
                status = 403;
            } else if ("PUT".equals(method)) {
                server.storedObjects.put(key, body);
                status = 200;
            } else if ("GET".equals(method) && server.storedObjects.containsKey(key)) {
                out = server.storedObjects.get(key);
                status = 200;
            } else {
                status = "GET".equals(method) ? 404 : 405;
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    /** The keys the request is signed with, when they are valid for this key; else null. */
    private static JSONObject issued(HttpExchange ex, BackendServer server, String method, String key) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) return null;
        String keyId = auth.substring(4, auth.lastIndexOf(':'));
        JSONObject issued = server.ossKeys.get(keyId);
        if (issued == null || issued.getLongValue("expiration") < System.currentTimeMillis()) return null;
        String[] parts = key.split("/");
        if (parts.length < 3 || !parts[1].equals(issued.getString("uid"))) return null;
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        if (!issued.getString("securityToken").equals(token)) return null;
        String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String toSign = method + "\n" + (md5 == null ? "" : md5) + "\n" + (type == null ? "" : type) + "\n"
                + ex.getRequestHeaders().getFirst("Date") + "\nx-oss-security-token:" + token + "\n/" + BUCKET + "/" + key;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(issued.getString("accessKeySecret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            return auth.substring(auth.lastIndexOf(':') + 1).equals(signature) ? issued : null;
        } catch (Exception e) {
            return null;
        }
    }
}
