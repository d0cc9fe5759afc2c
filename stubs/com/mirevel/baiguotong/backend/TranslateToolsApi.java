// Replaces the maker's back end: the translation tools' services (the OCR host that getTranslator names, language
// lists, document translation, AI chat and summaries).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Engines here are plain: translations are WordTable's, a summary keeps the longest sentences, a chat answer
 * restates the question. OCR reads text blocks drawn in this plain form: a dark bar one 8-px cell high and
 * N cells long marks a block; the 8 cell rows under it hold N bytes of UTF-8, one byte per cell column,
 * most significant bit on top, a dark cell being a 1.
 */
public final class TranslateToolsApi {
    static final int CELL = 8;
    /** Languages: code, speechCode, textCode, Chinese name, English name, native name. */
    static final String[][] LANGUAGES = {
            {"zh-CN", "zh-CN", "zh-Hans", "中文", "Chinese", "中文"},
            {"en", "en-US", "en", "英语", "English", "English"},
            {"ja-JP", "ja-JP", "ja", "日语", "Japanese", "日本語"},
            {"ko-KR", "ko-KR", "ko", "韩语", "Korean", "한국어"},
            {"fr-FR", "fr-FR", "fr", "法语", "French", "Français"},
            {"de-DE", "de-DE", "de", "德语", "German", "Deutsch"},
            {"es-ES", "es-ES", "es", "西班牙语", "Spanish", "Español"},
            {"ru-RU", "ru-RU", "ru", "俄语", "Russian", "Русский"},
    };
    /** AI chat models: name, price in points per question, shown name. */
    static final Object[][] MODELS = {{"gpt-3.5-turbo", 1.0, "GPT-3.5", 57}, {"gpt-4o", 5.0, "GPT-4o", 59}};

    /** Translated documents, newest last: id, uid, fileName, fromLan, toLan, status, money, source, target. */
    final List<JSONObject> documents = new ArrayList<>();
    /** AI chat rounds by session id: the questions asked so far. */
    final Map<String, List<String>> chatSessions = new HashMap<>();
    private long nextId = 1;

    static void register(BackendServer s) {
        TranslateToolsApi api = new TranslateToolsApi();
        s.route("translator/ocr", TranslateToolsApi::ocr);
        s.route("keymanager/app/translate/getLanSupportList", TranslateToolsApi::languages);
        s.route("keymanager/app/translate/detect", c -> detect(c.str("text")));
        s.route("iTourFileManager/getFormat", c -> FORMATS);
        s.route("iTourFileManager/documentTranslationToSynchronization", api::translateDocument);
        s.route("iTourFileManager/getDocuments", api::documents);
        s.route("iTourFileManager/downloadDocuments", api::download);
        s.route("iTourFileManager/delDocuments", api::deleteDocuments);
        s.route("microsoftOpen/getModels", c -> models());
        s.route("microsoftOpen/openAIRoundsChat", c -> api.chat(c, true));
        s.route("microsoftOpen/openAiRoundsChat", c -> api.chat(c, true));
        s.route("microsoftOpen/openAIChat", c -> api.chat(c, false));
        s.route("microsoftOpen/openAiChat", c -> api.chat(c, false));
        s.route("microsoftOpen/openAI", TranslateToolsApi::openAI);
    }

    /** Text blocks read from the uploaded picture ("ocr" part), with their translations into lanTo. */
    private static Object ocr(Call c) throws Exception {
        JSONArray parts = c.params.getJSONArray("ocr");
        byte[] image = parts == null || parts.isEmpty() ? null : (byte[]) parts.getJSONObject(0).get("bytes");
        if (image == null) throw new ApiError("1001", "ocr");
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) throw new ApiError("10023", "not a picture");
        String lanTo = c.str("lanTo");
        List<JSONObject> regions = new ArrayList<>();
        List<JSONObject> blocks = new ArrayList<>();
        for (Object[] block : readBlocks(picture)) {
            int[] r = (int[]) block[1];
            String text = (String) block[0];
            String box = r[0] + "," + r[1] + "," + r[2] + "," + r[1] + "," + r[2] + "," + r[3] + "," + r[0] + "," + r[3];
            JSONObject line = new JSONObject(true);
            line.put("text", text);
            line.put("boundingBox", box);
            line.put("translation", WordTable.translate(text, c.str("lanFrom"), lanTo));
            JSONObject region = new JSONObject(true);
            region.put("boundingBox", box);
            region.put("dir", "h");
            region.put("lang", c.str("lanFrom"));
            region.put("context", text);
            region.put("translation", WordTable.translate(text, c.str("lanFrom"), lanTo));
            region.put("lines", List.of(line));
            regions.add(region);
            JSONObject wordsBlock = new JSONObject(true);
            wordsBlock.put("location", List.of(List.of(r[0], r[1]), List.of(r[2], r[1]), List.of(r[2], r[3]), List.of(r[0], r[3])));
            wordsBlock.put("words", text);
            wordsBlock.put("translate", WordTable.translate(text, c.str("lanFrom"), lanTo));
            blocks.add(wordsBlock);
        }
        if (regions.isEmpty()) throw new ApiError("10022", "no text found");
        JSONObject result = new JSONObject(true);
        result.put("RequestId", c.str("id"));
        result.put("orientation", "Up");
        result.put("regions", regions);
        result.put("words_block_list", blocks);
        return result;
    }

    /** Blocks as {text, {left, top, right, bottom}}, top to bottom. */
    public static List<Object[]> readBlocks(BufferedImage img) {
        List<Object[]> found = new ArrayList<>();
        List<int[]> taken = new ArrayList<>();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if (!dark(img, x, y) || (x > 0 && dark(img, x - 1, y)) || (y > 0 && dark(img, x, y - 1)) || inside(taken, x, y)) continue;
                int end = x;
                while (end < img.getWidth() && dark(img, end, y)) end++;
                int cells = Math.round((end - x) / (float) CELL);
                if (cells < 3 || y + 9 * CELL > img.getHeight()) continue;
                byte[] bytes = new byte[cells];
                int n = 0;
                for (int j = 0; j < cells; j++, n++) {
                    int b = 0;
                    for (int k = 0; k < 8; k++) {
                        b = b << 1 | (dark(img, x + j * CELL + CELL / 2, y + (k + 1) * CELL + CELL / 2) ? 1 : 0);
                    }
                    if (b == 0) break;
                    bytes[j] = (byte) b;
                }
                int[] rect = {x, y, x + cells * CELL, y + 9 * CELL};
                taken.add(rect);
                if (n > 0) found.add(new Object[]{new String(bytes, 0, n, StandardCharsets.UTF_8), rect});
                x = end;
            }
        }
        return found;
    }

    private static boolean dark(BufferedImage img, int x, int y) {
        if (x >= img.getWidth() || y >= img.getHeight()) return false;
        int rgb = img.getRGB(x, y);
        int luma = (299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000;
        return luma < 128 && (rgb >>> 24) > 127;
    }

    private static boolean inside(List<int[]> rects, int x, int y) {
        for (int[] r : rects) {
            if (x >= r[0] && x < r[2] && y >= r[1] && y < r[3]) return true;
        }
        return false;
    }

    /** The language list of a service, named in the caller's UI language (sysLan). */
    private static Object languages(Call c) {
        boolean zh = c.str("sysLan").startsWith("zh");
        List<JSONObject> list = new ArrayList<>();
        for (String[] l : LANGUAGES) {
            JSONObject lan = new JSONObject(true);
            lan.put("code", l[0]);
            lan.put("speechCode", l[1]);
            lan.put("textCode", l[2]);
            lan.put("tts", "true");
            lan.put("name", zh ? l[3] : l[4]);
            lan.put("nativeName", l[5]);
            list.add(lan);
        }
        return list;
    }

    /** The language a text is written in (ImApi's reading of its script), as the app's language code. */
    static String detect(String text) {
        String textCode = ImApi.detect(text);
        for (String[] l : LANGUAGES) {
            if (l[2].equals(textCode)) return l[0];
        }
        return textCode;
    }

    static final String FORMATS = "{\"value\":[{\"format\":\"PlainText\",\"fileExtensions\":[\".txt\"],\"contentTypes\":[\"text/plain\"]},"
            + "{\"format\":\"Markdown\",\"fileExtensions\":[\".md\",\".markdown\"],\"contentTypes\":[\"text/markdown\"]},"
            + "{\"format\":\"HTML\",\"fileExtensions\":[\".html\",\".htm\"],\"contentTypes\":[\"text/html\"]}]}";

    /**
     * Translates an uploaded text document line by line. The price is 97's price per started 1000 characters;
     * when the balance is short the answer is 4007 with that price as data, else the balance is debited.
     */
    private Object translateDocument(Call c) {
        Account account = c.account("uid");
        JSONArray files = c.params.getJSONArray("file");
        JSONObject upload = files == null || files.isEmpty() ? new JSONObject() : files.getJSONObject(0);
        byte[] file = (byte[]) upload.get("bytes");
        String name = upload.getString("filename") == null ? "" : upload.getString("filename");
        if (file == null || name.isEmpty()) throw new ApiError("1001", "file");
        String toLan = c.require("toLan");
        boolean known = false;
        for (String[] l : LANGUAGES) known |= l[0].equals(toLan) || l[1].equals(toLan) || l[2].equals(toLan);
        if (!known) throw new ApiError("7018", "unsupported target language " + toLan);
        String source = new String(file, StandardCharsets.UTF_8);
        long pages = (source.codePointCount(0, source.length()) + 999) / 1000;
        long price = pages * documentPrice();
        if (account.balance < price) {
            JSONObject shortOf = new JSONObject(true);
            shortOf.put("code", "4007");
            shortOf.put("msg", "余额不足");
            shortOf.put("data", String.valueOf(price));
            return new Raw(200, shortOf);
        }
        account.spend(price, 97, pages, null);
        StringBuilder target = new StringBuilder();
        for (String line : source.split("\n", -1)) {
            if (target.length() > 0) target.append('\n');
            if (!line.trim().isEmpty()) target.append(WordTable.translate(line, c.str("fromLan"), toLan));
        }
        // the upload time in ms, unique (the history shows the id as the document's date)
        long id = nextId = Math.max(nextId + 1, System.currentTimeMillis());
        int dot = name.lastIndexOf('.');
        JSONObject doc = new JSONObject(true);
        doc.put("id", id);
        doc.put("uid", Long.parseLong(account.uid));
        doc.put("fileName", dot < 0 ? name + "_" + id : name.substring(0, dot) + "_" + id + name.substring(dot));
        doc.put("localPath", name);
        doc.put("fromLan", c.str("fromLan"));
        doc.put("toLan", toLan);
        doc.put("type", 0);
        doc.put("status", 4);
        doc.put("money", price);
        doc.put("source", file);
        doc.put("target", target.toString().getBytes(StandardCharsets.UTF_8));
        documents.add(doc);
        return String.valueOf(id);
    }

    /** Service 97's price (hundredths of a point per started 1000 characters) as getPriceWithService lists it. */
    static long documentPrice() {
        for (int[] p : TranslateHandlers.PRICES) {
            if (p[0] == 97) return p[1];
        }
        throw new IllegalStateException("no price for service 97");
    }

    /** The user's documents, newest first, as FileTranslate objects. */
    private Object documents(Call c) {
        Account account = c.account("uid");
        List<JSONObject> list = new ArrayList<>();
        for (int i = documents.size() - 1; i >= 0; i--) {
            JSONObject doc = documents.get(i);
            if (!account.uid.equals(doc.getString("uid"))) continue;
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"id", "uid", "fileName", "localPath", "toLan", "type", "status", "money"}) {
                item.put(key, doc.get(key));
            }
            list.add(item);
        }
        return list;
    }

    /** The translated ("target") or original file of one of the user's documents, as bytes. */
    private Object download(Call c) {
        Account account = c.account("uid");
        String fileId = c.header("fileId");
        for (JSONObject doc : documents) {
            if (doc.getString("id").equals(fileId) && account.uid.equals(doc.getString("uid"))) {
                if ("target".equals(c.header("type"))) doc.put("status", 5);
                return new Raw(200, doc.getBytes("target".equals(c.header("type")) ? "target" : "source"), "application/octet-stream");
            }
        }
        throw new ApiError("404", "no document " + fileId, 404);
    }

    private Object deleteDocuments(Call c) {
        Account account = c.account("uid");
        JSONArray ids = c.params.getJSONArray("fileIds");
        if (ids == null) throw new ApiError("1001", "fileIds");
        int before = documents.size();
        documents.removeIf(doc -> account.uid.equals(doc.getString("uid")) && ids.toJavaList(String.class).contains(doc.getString("id")));
        return String.valueOf(before - documents.size());
    }

    private static Object models() {
        List<JSONObject> list = new ArrayList<>();
        for (Object[] m : MODELS) {
            JSONObject model = new JSONObject(true);
            model.put("name", m[0]);
            model.put("price", m[1]);
            model.put("showName", m[2]);
            list.add(model);
        }
        return list;
    }

    /**
     * One AI chat question, priced by its model. With rounds, the session (new when none is sent) keeps the
     * questions and the answer counts them. Streams answer as server-sent events (session, normal chunks in
     * Base64, end; error 4007 when the balance is short) when "stream" is set or the path is a streaming one.
     */
    private Object chat(Call c, boolean rounds) {
        Account account = c.account("uid");
        String content = c.require("content");
        boolean stream = c.params.getBooleanValue("stream") || c.path.endsWith("openAIChat");
        long price = 100;
        int service = 57;
        for (Object[] m : MODELS) {
            if (m[0].equals(c.str("model"))) {
                price = Math.round((Double) m[1] * 100);
                service = (Integer) m[3];
            }
        }
        String sessionId = c.str("sessionId");
        if (rounds && sessionId.isEmpty()) sessionId = "S" + c.server.newToken(8);
        if (account.balance < price) {
            if (stream) return new Raw(200, "event: error\ndata: 4007\n\n", "text/event-stream");
            throw new ApiError("4007", "余额不足");
        }
        account.spend(price, service, content.codePointCount(0, content.length()), null);
        List<String> asked = chatSessions.computeIfAbsent(rounds ? sessionId : "single", k -> new ArrayList<>());
        if (!rounds) asked.clear();
        asked.add(content);
        String answer = "You asked: \"" + content + "\" (" + content.codePointCount(0, content.length()) + " characters"
                + (asked.size() > 1 ? ", question " + asked.size() + " of this conversation" : "") + ").";
        if (!stream) {
            if (!rounds) return answer;
            JSONObject data = new JSONObject(true);
            data.put("sessionId", sessionId);
            data.put("content", answer);
            return data;
        }
        StringBuilder events = new StringBuilder();
        if (rounds) events.append("event: session\ndata: ").append(sessionId).append("\n\n");
        int[] points = answer.codePoints().toArray();
        for (int i = 0; i < points.length; i += 8) {
            String chunk = new String(points, i, Math.min(8, points.length - i));
            events.append("event: normal\ndata: ")
                    .append(Base64.getEncoder().encodeToString(chunk.getBytes(StandardCharsets.UTF_8))).append("\n\n");
        }
        events.append("event: end\ndata: \n\n");
        return new Raw(200, events.toString(), "text/event-stream");
    }

    /** type "1": a summary of content (its longest sentences as bullets, in text order); otherwise the support robot's answer. */
    private static Object openAI(Call c) {
        String content = c.require("content");
        JSONObject data = new JSONObject(true);
        if ("1".equals(c.str("type"))) {
            List<String> sentences = new ArrayList<>();
            for (String s : content.split("(?<=[.!?。！？])|\\n")) {
                if (!s.trim().isEmpty()) sentences.add(s.trim());
            }
            List<String> longest = new ArrayList<>(sentences);
            longest.sort((a, b) -> b.length() - a.length());
            longest = longest.subList(0, Math.min(3, longest.size()));
            StringBuilder summary = new StringBuilder();
            for (String s : sentences) {
                if (longest.remove(s)) summary.append("• ").append(s).append('\n');
            }
            data.put("content", summary.toString().trim());
        } else {
            // Type "0" is the support chat's robot: the FAQ answer nearest the question, as "answer".
            String answer = c.server.im.faqAnswer(content);
            if (answer == null) answer = "You asked: \"" + content + "\".";
            data.put("content", answer);
            data.put("answer", answer);
        }
        data.put("order", c.str("id"));
        return data;
    }
}
