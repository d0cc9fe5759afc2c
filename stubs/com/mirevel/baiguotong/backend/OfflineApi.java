// Replaces the maker's back end: the LxTranslator/offline/ services (offline packs, their files, licence and activation).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The pack catalogue in the two forms the app reads (per language for the headset screens, per
 * language pair for the newer screens), the zip files behind every download address, built here
 * with the folders the app looks for after unzipping, and the devices each pack is activated on.
 * Downloading and activating a pack need that pack free or paid (isPay: pointPay bought it with
 * the account's points into its offlineAccess, what checkAccess answers); a language pack of the
 * headset screens needs a pair pack with that language free or paid, unless no pair pack sells it.
 */
public final class OfflineApi {
    private static final String FILES = "LxTranslator/offline/file/";
    /** Languages whose packs are Youdao engines (several parts); the others are one ML Kit model. */
    private static final List<String> YOUDAO = Arrays.asList("zh-CN", "en", "ja", "ko");
    private static final String[][] LANGUAGES = {
            {"zh-CN", "中文", "Chinese"}, {"en", "英语", "English"}, {"ja", "日语", "Japanese"},
            {"ko", "韩语", "Korean"}, {"fr", "法语", "French"}, {"de", "德语", "German"},
            {"es", "西班牙语", "Spanish"}, {"ru", "俄语", "Russian"}};
    /** Pairs of the newer screens: {id, lan, toLan, price in points}. */
    private static final String[][] PAIRS = {{"1", "zh-CN", "en", "0"}, {"2", "zh-CN", "ja", "100"}, {"3", "zh-CN", "ko", "100"}};
    private static final int DEVICES_PER_PACK = 3;

    private final BackendServer server;
    /** Zip files by name. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Download package id to file name. */
    private final Map<Long, String> packageFiles = new HashMap<>();
    /** The pair (a row of PAIRS) of each part of the newer screens' packs, and the language of each headset pack and part. */
    private final Map<Long, String[]> pairOf = new HashMap<>();
    private final Map<Long, String> languageOf = new HashMap<>();
    /** getAllOfflinePackageInfo's list (OfflineResources) and getOfflinePackageInfo's (OfflineModels). */
    private final JSONArray languagePacks;
    private final JSONArray pairPacks;
    /** Devices each pack is activated on, by pack id. */
    public final Map<Long, Set<String>> activations = new HashMap<>();

    OfflineApi(BackendServer s) {
        server = s;
        for (String[] lan : LANGUAGES) {
            String code = lan[0];
            if (YOUDAO.contains(code)) {
                for (String type : new String[]{"nmt", "asr", "tts"}) {
                    addFile(code + "-" + type + ".zip", code + "." + type);
                }
                if (!"en".equals(code)) addFile(code + "-google.zip", googleFolder(code) + "/model");
            } else {
                addFile(code + "-google.zip", googleFolder(code) + "/model");
            }
            addFile("vosk-" + voskName(code) + ".zip", "model-" + voskName(code) + "/conf/model.conf");
        }
        for (String[] pair : PAIRS) {
            addFile("nmt-" + pair[1] + "-" + pair[2] + ".zip", pair[1] + "2" + pair[2] + ".nmt");
            addFile("nmt-" + pair[2] + "-" + pair[1] + ".zip", pair[2] + "2" + pair[1] + ".nmt");
        }
        addFile("ocr.zip", "det", "reco");
        // The OCR part of the pair packs: unzipped into offline/ocr, where the engine finds model/det and model/reco.
        addFile("ocr-model.zip", "model/det", "model/reco");
        addFile("so-v7.zip", "libmini-nmt.so", "libyasr.so", "libytts.so", "libtipocr.so", "libvosk.so", "libc++_shared.so");
        addFile("so-v8.zip", "libmini-nmt.so", "libyasr.so", "libytts.so", "libtipocr.so", "libvosk.so", "libc++_shared.so",
                "libonnxruntime.so", "libopenblas.so");
        languagePacks = languagePacks();
        pairPacks = pairPacks();
        for (String name : files.keySet()) s.route(FILES + name, c -> file(c, name));
        s.route("LxTranslator/offline/getAllOfflinePackageInfo", c -> withUrls(languagePacks));
        s.route("LxTranslator/offline/getOfflinePackageInfo", this::pairPacks);
        s.route("LxTranslator/offline/getDownloadUrl", this::downloadUrl);
        s.route("LxTranslator/offline/getSoDownloadUrl", this::soDownloadUrl);
        s.route("LxTranslator/offline/check", c -> {
            JSONObject data = new JSONObject();
            data.put("isDownload", licensed(c.account("uid")));
            return data;
        });
        s.route("LxTranslator/offline/activate", this::activate);
        s.route("LxTranslator/offline/pointPay", this::pointPay);
        s.route("microsoftOpen/app/getConfigInfos", this::configInfos);
    }

    /** Whether the account holds the offline licence (any pack bought). */
    public boolean licensed(Account account) {
        return !account.offlineAccess.isEmpty();
    }

    /** A pair pack free or paid, as pairPacks tells the app in isPay. */
    private static boolean isPay(Account account, String[] pair) {
        return "0".equals(pair[3]) || account.offlineAccess.contains(pair[0]);
    }

    /** Whether the account may download and activate this pack or part (see the class comment). */
    private boolean held(Account account, long packageId) {
        String[] pair = pairOf.get(packageId);
        if (pair != null) return isPay(account, pair);
        String code = languageOf.get(packageId);
        boolean sold = false;
        for (String[] p : PAIRS) {
            if (code == null || !(code.equals(p[1]) || code.equals(p[2]))) continue;
            if (isPay(account, p)) return true;
            sold = true;
        }
        return code != null && !sold;
    }

    private JSONArray languagePacks() {
        JSONArray list = new JSONArray();
        for (int i = 0; i < LANGUAGES.length; i++) {
            String code = LANGUAGES[i][0];
            long id = i + 1;
            languageOf.put(id, code);
            JSONObject res = new JSONObject(true);
            res.put("id", id);
            res.put("textCode", code);
            res.put("lanName", LANGUAGES[i][1]);
            res.put("supportTtsAndOcr", YOUDAO.contains(code) ? 1 : 0);
            long size = 0;
            JSONArray parts = new JSONArray();
            if (YOUDAO.contains(code)) {
                String[] types = "en".equals(code) ? new String[]{"nmt", "asr", "tts"} : new String[]{"nmt", "asr", "tts", "google"};
                for (int k = 0; k < types.length; k++) {
                    String name = code + "-" + types[k] + ".zip";
                    long partId = id * 100 + k;
                    packageFiles.put(partId, name);
                    languageOf.put(partId, code);
                    JSONObject part = new JSONObject(true);
                    part.put("id", partId);
                    part.put("textCode", code);
                    part.put("type", types[k]);
                    part.put("packageName", name);
                    part.put("size", files.get(name).length);
                    // The ML Kit part is fetched straight from its address.
                    if ("google".equals(types[k])) part.put("path", name);
                    parts.add(part);
                    size += files.get(name).length;
                }
            } else {
                size = files.get(code + "-google.zip").length;
                res.put("downloadUrl", code + "-google.zip");
            }
            res.put("size", size);
            res.put("offlinePackageInfos", parts);
            list.add(res);
        }
        return list;
    }

    /** The packs with the file names in path and downloadUrl made into this server's addresses. */
    private Object withUrls(JSONArray packs) {
        JSONArray list = (JSONArray) packs.clone();
        for (int i = 0; i < list.size(); i++) {
            JSONObject res = list.getJSONObject(i).clone();
            if (res.containsKey("downloadUrl")) res.put("downloadUrl", url(res.getString("downloadUrl")));
            JSONArray parts = new JSONArray();
            for (Object o : res.getJSONArray("offlinePackageInfos")) {
                JSONObject part = ((JSONObject) o).clone();
                if (part.containsKey("path")) part.put("path", url(part.getString("path")));
                parts.add(part);
            }
            res.put("offlinePackageInfos", parts);
            list.set(i, res);
        }
        return list;
    }

    /** The pair packs, isPay telling whether this account has them (free ones or paid with points). */
    private Object pairPacks(Call c) {
        Account account = c.account("uid");
        JSONArray list = new JSONArray();
        for (int i = 0; i < PAIRS.length; i++) {
            JSONObject models = pairPacks.getJSONObject(i).clone();
            models.put("isPay", isPay(account, PAIRS[i]));
            list.add(models);
        }
        return list;
    }

    private JSONArray pairPacks() {
        JSONArray list = new JSONArray();
        for (String[] pair : PAIRS) {
            long id = Long.parseLong(pair[0]);
            JSONObject models = new JSONObject(true);
            models.put("id", id);
            models.put("scene", 1);
            models.put("price", Integer.parseInt(pair[3]));
            models.put("lan", pair[1]);
            models.put("toLan", pair[2]);
            JSONArray packages = new JSONArray();
            long sum = 0;
            String[][] parts = {{"nmt", pair[1], pair[2]}, {"nmt", pair[2], pair[1]}, {"asr", pair[1], null},
                    {"asr", pair[2], null}, {"tts", pair[1], null}, {"tts", pair[2], null}, {"ocr", pair[1], null}};
            for (int k = 0; k < parts.length; k++) {
                String[] p = parts[k];
                String name = "nmt".equals(p[0]) ? "nmt-" + p[1] + "-" + p[2] + ".zip"
                        : "ocr".equals(p[0]) ? "ocr-model.zip" : p[1] + "-" + p[0] + ".zip";
                long packageId = id * 1000 + k;
                packageFiles.put(packageId, name);
                pairOf.put(packageId, pair);
                JSONObject model = new JSONObject(true);
                model.put("id", packageId);
                model.put("parentId", id);
                model.put("type", p[0]);
                model.put("lan", p[1]);
                model.put("toLan", p[2]);
                model.put("platform", "Android");
                model.put("packageName", name);
                model.put("size", files.get(name).length);
                packages.add(model);
                sum += files.get(name).length;
            }
            models.put("sum", sum);
            models.put("offlinePackageInfos", packages);
            list.add(models);
        }
        return list;
    }

    private Object downloadUrl(Call c) {
        Account account = c.account("uid");
        long packageId = Long.parseLong(c.require("packageId"));
        String name = packageFiles.get(packageId);
        if (name == null) throw new ApiError("2001", "no such package");
        if (!held(account, packageId)) throw new ApiError("2002", "offline pack not paid");
        return downLoadUrl(account, name);
    }

    private Object soDownloadUrl(Call c) {
        Account account = c.account("uid");
        String abi = c.require("abi");
        String name = "ocr".equals(abi) ? "ocr.zip" : "so-" + abi + ".zip";
        if (!files.containsKey(name)) throw new ApiError("2001", "no such package");
        if ("ocr".equals(abi) && !licensed(account)) throw new ApiError("2002", "offline licence required");
        return downLoadUrl(account, name);
    }

    /** DownLoadUrl as the app reads it: the address, and the headers it sends with it. */
    private JSONObject downLoadUrl(Account account, String name) {
        JSONObject data = new JSONObject(true);
        data.put("url", url(name));
        data.put("authorization", account.uid + ":" + Integer.toHexString((account.uid + name).hashCode()));
        data.put("date", String.valueOf(System.currentTimeMillis()));
        data.put("length", files.get(name).length);
        return data;
    }

    /** A pack file; "Range: bytes=N-" gives the rest from byte N, as the app resumes downloads. */
    private Object file(Call c, String name) {
        byte[] bytes = files.get(name);
        String range = c.header("range");
        if (range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > 0) return new Raw(from >= bytes.length ? 416 : 206, Arrays.copyOfRange(bytes, Math.min(from, bytes.length), bytes.length));
        }
        return new Raw(200, bytes);
    }

    /** One activation per pack and device; "2003" when this device already has it. */
    private Object activate(Call c) {
        Account account = c.account("uid");
        long packageId = Long.parseLong(c.require("packageId"));
        if (!held(account, packageId)) throw new ApiError("2002", "offline pack not paid");
        String device = c.require("deviceId");
        Set<String> devices = activations.computeIfAbsent(packageId, k -> new HashSet<>());
        if (devices.contains(device)) throw new ApiError("2003", "already activated on this device");
        if (devices.size() >= DEVICES_PER_PACK) throw new ApiError("2004", "activated on too many devices");
        devices.add(device);
        return null;
    }

    /** Pays a pack of the newer screens with the account's points; the pack joins its offlineAccess. */
    private Object pointPay(Call c) {
        Account account = c.account("uid");
        long id = Long.parseLong(c.require("packageId"));
        String[] pair = null;
        for (String[] p : PAIRS) if (Long.parseLong(p[0]) == id) pair = p;
        if (pair == null) throw new ApiError("2001", "no such package");
        if (account.offlineAccess.contains(pair[0])) return account.balance;
        long price = Long.parseLong(pair[3]);
        if (account.balance < price) throw new ApiError("4007", "not enough points");
        account.balance -= price;
        account.offlineAccess.add(pair[0]);
        return account.balance;
    }

    /** Only the Vosk model addresses are configured: [{value: url}] for a language's subKey. */
    private Object configInfos(Call c) {
        if (!"vosk".equals(c.str("mainKey"))) throw new ApiError("1001", "unknown mainKey");
        String sub = c.str("subKey");
        String name = "vosk-" + ("cn".equals(sub) ? "cn" : "vn".equals(sub) ? "vn" : "en".equals(sub) ? "en-us" : sub) + ".zip";
        JSONArray list = new JSONArray();
        if (files.containsKey(name)) {
            JSONObject value = new JSONObject();
            value.put("value", url(name));
            list.add(value);
        }
        return list;
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.port() + "/" + FILES + name;
    }

    /** ML Kit keeps a model in "<code>_en" for a few languages and "en_<code>" for the rest. */
    private static String googleFolder(String code) {
        return Arrays.asList("af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el").contains(code)
                ? code + "_en" : "en_" + code;
    }

    private static String voskName(String code) {
        return "en".equals(code) ? "en-us" : "zh-CN".equals(code) ? "cn" : "vi".equals(code) ? "vn" : code;
    }

    private void addFile(String name, String... entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(("offline pack " + name + ": " + entry + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(name, out.toByteArray());
    }
}
