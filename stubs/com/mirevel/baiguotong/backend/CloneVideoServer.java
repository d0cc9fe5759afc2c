// Replaces the clone-video service the app reaches at its fixed address https://ai.service.example:8820/api/ (the run maps the name to 127.0.0.1).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * An HTTPS server on 127.0.0.1:8820 with a certificate for ai.service.example made for the run
 * (keytool), which becomes the JVM's trust store; the name itself must resolve to 127.0.0.1 (a
 * hosts file given with -Djdk.net.hosts.file). It serves the last BackendServer made: the user is
 * the one whose access_token header comes with the call (code 4001 sends the app to refresh it).
 * A clone job is queued (status 1), then being made (2), then done (0) after
 * CallsState.cloneVideoMillis; its result is the uploaded clip. Each upload uses one of the month's
 * CallsState.cloneVideoMonthlyTotal. The certificate names the object storage's host too
 * (ObjectStorage serves with the same keys).
 */
public final class CloneVideoServer {
    public static final int PORT = 8820;
    public static final String HOST = "ai.service.example";
    private static HttpsServer https;
    private static volatile BackendServer current;
    /** The TLS keys of the run's certificate (the JVM trusts it). */
    static SSLContext tls;

    private CloneVideoServer() {
    }

    /** Serves the given server's users from now on; the first call opens the port. */
    static synchronized void register(BackendServer server) {
        current = server;
        if (https != null) return;
        try {
            File dir = Files.createTempDirectory("clone-video-tls").toFile();
            String password = server.newToken(12);
            File keys = new File(dir, "server.p12");
            File cert = new File(dir, "server.cer");
            File trust = new File(dir, "trust.p12");
            keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST + ",dns:" + ObjectStorage.HOST, "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", password, "-keypass", password);
            keytool("-exportcert", "-alias", "server", "-keystore", keys.getPath(), "-storepass", password, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", HOST, "-file", cert.getPath(), "-storetype", "PKCS12",
                    "-keystore", trust.getPath(), "-storepass", password);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                store.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, password.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", password);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // HttpsURLConnection keeps the JVM's first default TLS context (made before these properties, or
            // by an earlier test class with its own certificate): its default factory trusts this run's store.
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(trust)) {
                trusted.load(in, password.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            // The port is fixed (the app names it), so another run on this machine may hold it:
            // wait a while for it, then go on without the clone-video service.
            for (int tries = 0; https == null; tries++) {
                try {
                    https = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                } catch (java.net.BindException busy) {
                    if (tries == 40) {
                        System.err.println("[clone-video] port " + PORT + " is busy: the clone-video service is not served");
                        return;
                    }
                    Thread.sleep(500);
                }
            }
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "clone-video-server");
                t.setDaemon(true);
                return t;
            }));
            https.createContext("/api/", CloneVideoServer::exchange);
            https.start();
        } catch (java.net.BindException e) {
            // Another run on this machine holds the port: this run goes without the clone-video server.
            System.err.println("clone-video server: port " + PORT + " taken, not served in this run");
        } catch (Exception e) {
            throw new IllegalStateException("clone-video server on " + PORT + ": " + e, e);
        }
    }

    /** Closes the port when the given server was the one served, so a later server (in another class loader too) can open it. */
    static synchronized void unregister(BackendServer server) {
        if (current != server || https == null) return;
        https.stop(0);
        https = null;
        current = null;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + out);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        BackendServer server = current;
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JSONObject params = type != null && type.contains("multipart") ? FileApi.multipart(body, type) : parse(body);
        Object out;
        String code = "0";
        String msg = "success";
        synchronized (server) {
            Account account = server.accountByAccessToken(String.valueOf(ex.getRequestHeaders().getFirst("access_token")));
            CallsState state = CallsState.of(server);
            try {
                if (account == null) throw new IllegalArgumentException("4001");
                out = handle(name, account, state, params);
            } catch (IllegalArgumentException e) {
                out = null;
                code = e.getMessage();
                msg = "4001".equals(code) ? "token invalid" : "4004".equals(code) ? "quota used up" : "not found";
            }
        }
        if (out instanceof byte[]) {
            send(ex, 200, "video/mp4", (byte[]) out);
            return;
        }
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        if (out != null) envelope.put("data", out);
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static Object handle(String name, Account account, CallsState state, JSONObject params) {
        switch (name) {
            case "translateVideo":
                if (used(state, account) >= state.cloneVideoMonthlyTotal) throw new IllegalArgumentException("4004");
                JSONArray files = params.getJSONArray("file");
                if (files == null || files.isEmpty()) throw new IllegalArgumentException("4040");
                JSONObject file = files.getJSONObject(0);
                byte[] bytes = (byte[]) file.get("bytes");
                JSONObject job = new JSONObject(true);
                long id = state.cloneVideos.size() + 1L;
                job.put("id", id);
                job.put("uid", account.uid);
                job.put("time", System.currentTimeMillis());
                job.put("file_name", file.getString("filename"));
                job.put("file_size", bytes.length);
                job.put("file_type", file.getString("contentType"));
                job.put("lan_to", params.getString("lanTo"));
                job.put("needSubtitle", params.getBooleanValue("needSubtitle"));
                job.put("content", Base64.getEncoder().encodeToString(bytes));
                state.cloneVideos.put(id, job);
                return bean(state, job);
            case "getRecords":
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject j : state.cloneVideos.values()) {
                    if (account.uid.equals(j.getString("uid"))) list.add(0, bean(state, j));
                }
                return list;
            case "getRecordLast":
                JSONObject last = null;
                for (JSONObject j : state.cloneVideos.values()) {
                    if (account.uid.equals(j.getString("uid"))) last = j;
                }
                return last == null ? null : bean(state, last);
            case "getRecord":
                return bean(state, own(state, account, params.getLongValue("recordId")));
            case "getQuota":
                JSONObject quota = new JSONObject(true);
                quota.put("count", used(state, account));
                quota.put("total", state.cloneVideoMonthlyTotal);
                return quota;
            case "deleteRecord":
                state.cloneVideos.remove(own(state, account, params.getLongValue("recordId")).getLongValue("id"));
                return null;
            case "download":
                JSONObject done = own(state, account, params.getLongValue("recordId"));
                if (status(state, done) != 0) throw new IllegalArgumentException("4040");
                return Base64.getDecoder().decode(done.getString("content"));
            default:
                throw new IllegalArgumentException("404");
        }
    }

    private static JSONObject own(CallsState state, Account account, long id) {
        JSONObject job = state.cloneVideos.get(id);
        if (job == null || !account.uid.equals(job.getString("uid"))) throw new IllegalArgumentException("4040");
        return job;
    }

    private static long used(CallsState state, Account account) {
        YearMonth month = YearMonth.now();
        return state.cloneVideos.values().stream()
                .filter(j -> account.uid.equals(j.getString("uid"))
                        && YearMonth.from(Instant.ofEpochMilli(j.getLongValue("time")).atZone(ZoneId.systemDefault())).equals(month))
                .count();
    }

    private static int status(CallsState state, JSONObject job) {
        long age = System.currentTimeMillis() - job.getLongValue("time");
        return age < state.cloneVideoMillis / 2 ? 1 : age < state.cloneVideoMillis ? 2 : 0;
    }

    private static JSONObject bean(CallsState state, JSONObject job) {
        JSONObject bean = new JSONObject(true);
        long id = job.getLongValue("id");
        String created = LocalDateTime.ofInstant(Instant.ofEpochMilli(job.getLongValue("time")), ZoneId.systemDefault()).toString();
        int status = status(state, job);
        bean.put("id", id);
        bean.put("file_name", job.getString("file_name"));
        bean.put("file_size", job.getLongValue("file_size"));
        bean.put("file_type", job.getString("file_type"));
        bean.put("create_time", created);
        bean.put("update_time", created);
        bean.put("local_path", "upload/" + id + "/" + job.getString("file_name"));
        bean.put("out_path", status == 0 ? "output/" + id + ".mp4" : "");
        bean.put("out_subtitle_path", status == 0 && job.getBooleanValue("needSubtitle") ? "output/" + id + ".srt" : "");
        bean.put("status", status);
        bean.put("lan_to", job.getString("lan_to"));
        bean.put("error_code", 0);
        return bean;
    }

    private static JSONObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
