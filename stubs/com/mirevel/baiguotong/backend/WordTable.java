// Part of the back-end replacement: the stand-in translation engine (a small word table, output marked with its target language), shared with the speech stand-in.
package com.mirevel.baiguotong.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Translates word by word with a table of common words in Chinese, English and Japanese. Words the
 * table lacks stay as they are, and every translation starts with its target language in brackets,
 * e.g. "你好，今天几点开会？" zh→en gives "[en] Hello, today what time meeting?".
 */
public final class WordTable {
    /** Rows of {zh, en, ja}. The speech stand-in names its words by row too. */
    static final String[][] ROWS = {
            {"你好", "hello", "こんにちは"}, {"谢谢", "thank you", "ありがとう"}, {"再见", "goodbye", "さようなら"},
            {"早上好", "good morning", "おはよう"}, {"晚上好", "good evening", "こんばんは"}, {"今天", "today", "今日"},
            {"明天", "tomorrow", "明日"}, {"昨天", "yesterday", "昨日"}, {"几点", "what time", "何時"},
            {"开会", "meeting", "会議"}, {"我们", "we", "私たち"}, {"我", "I", "私"}, {"你", "you", "あなた"},
            {"是", "is", "です"}, {"好", "good", "良い"}, {"吃饭", "eat", "食べる"}, {"水", "water", "水"},
            {"朋友", "friend", "友達"}, {"时间", "time", "時間"}, {"翻译", "translate", "翻訳"},
            {"中国", "China", "中国"}, {"日本", "Japan", "日本"}, {"英语", "English", "英語"}, {"中文", "Chinese", "中国語"},
            {"请", "please", "ください"}, {"问题", "question", "質問"}, {"没有", "no", "ない"},
            {"多少钱", "how much", "いくら"}, {"哪里", "where", "どこ"}, {"什么", "what", "何"}, {"学习", "study", "勉強"},
            {"工作", "work", "仕事"}, {"欢迎", "welcome", "ようこそ"}, {"对不起", "sorry", "すみません"},
            {"喜欢", "like", "好き"}, {"爱", "love", "愛"}, {"世界", "world", "世界"}, {"早", "morning", "朝"},
    };
    private static final String[] LANGS = {"zh", "en", "ja"};
    private static final String PUNCT_WIDE = "，。？！：；";
    private static final String PUNCT_NARROW = ",.?!:;";
    private static final Pattern EN_TOKEN = Pattern.compile("[A-Za-z']+|\\d+|[^\\sA-Za-z'\\d]");

    private WordTable() {
    }

    /** "zh-CN", "zh-Hans", "en_US" → "zh", "zh", "en"; null → "". */
    public static String lang(String code) {
        return code == null ? "" : code.split("[-_]")[0].toLowerCase(Locale.ROOT);
    }

    private static int column(String code) {
        String l = lang(code);
        for (int i = 0; i < LANGS.length; i++) if (LANGS[i].equals(l)) return i;
        return -1;
    }

    private static boolean spaced(String code) {
        String l = lang(code);
        return !("zh".equals(l) || "ja".equals(l));
    }

    /** Words of one language as a sentence: spaced for English and the like, run together for Chinese and Japanese. */
    public static String join(List<String> words, String code) {
        return String.join(spaced(code) ? " " : "", words);
    }

    /** The row heard voiced sound names: its pitch f (from zero crossings) gives row round(f / 100) - 1. */
    public static int row(int crossings, int samples, int rate) {
        double frequency = crossings * (double) rate / (2.0 * samples);
        return Math.max(0, (int) Math.round(frequency / 100) - 1);
    }

    /** The row words of one language (English for a language the table lacks). */
    public static List<String> vocabulary(String code) {
        int col = column(code);
        List<String> words = new ArrayList<>();
        for (String[] row : ROWS) words.add(row[col < 0 ? 1 : col]);
        return words;
    }

    /** Splits text into table words, other words and punctuation, longest table entries first. */
    static List<String> tokens(String text, String from) {
        List<String> out = new ArrayList<>();
        int col = column(from);
        if (spaced(from)) {
            Matcher m = EN_TOKEN.matcher(text);
            List<String> raw = new ArrayList<>();
            while (m.find()) raw.add(m.group());
            for (int i = 0; i < raw.size(); ) {
                int taken = 1;
                for (int n = 3; n > 1; n--) {
                    if (i + n > raw.size()) continue;
                    String phrase = String.join(" ", raw.subList(i, i + n));
                    if (row(phrase, col) >= 0) {
                        taken = n;
                        break;
                    }
                }
                out.add(String.join(" ", raw.subList(i, i + taken)));
                i += taken;
            }
            return out;
        }
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            String best = null;
            for (String[] r : ROWS) {
                String w = r[col < 0 ? 0 : col];
                if (text.startsWith(w, i) && (best == null || w.length() > best.length())) best = w;
            }
            char c = text.charAt(i);
            if (best != null || PUNCT_WIDE.indexOf(c) >= 0 || PUNCT_NARROW.indexOf(c) >= 0 || Character.isWhitespace(c)) {
                if (other.length() > 0) {
                    out.add(other.toString());
                    other.setLength(0);
                }
                if (best != null) {
                    out.add(best);
                    i += best.length();
                } else {
                    if (!Character.isWhitespace(c)) out.add(String.valueOf(c));
                    i++;
                }
            } else {
                other.append(c);
                i++;
            }
        }
        if (other.length() > 0) out.add(other.toString());
        return out;
    }

    private static int row(String word, int col) {
        for (int r = 0; r < ROWS.length; r++) {
            String w = ROWS[r][col < 0 ? 1 : col];
            if (w.equalsIgnoreCase(word)) return r;
        }
        return -1;
    }

    /** The text in the target language, marked "[target] ". */
    public static String translate(String text, String from, String to) {
        if (text == null) return null;
        int fromCol = column(from);
        int toCol = column(to);
        StringBuilder sb = new StringBuilder();
        boolean spacedOut = spaced(to);
        for (String token : tokens(text, from)) {
            int r = row(token, fromCol);
            String word = r >= 0 && toCol >= 0 ? ROWS[r][toCol] : token;
            int wide = PUNCT_WIDE.indexOf(word);
            int narrow = PUNCT_NARROW.indexOf(word);
            boolean punct = wide >= 0 || narrow >= 0;
            if (punct) word = spacedOut ? String.valueOf(PUNCT_NARROW.charAt(wide >= 0 ? wide : narrow))
                    : String.valueOf(PUNCT_WIDE.charAt(wide >= 0 ? wide : narrow));
            if (spacedOut && !punct && sb.length() > 0) sb.append(' ');
            sb.append(word);
        }
        String out = sb.toString();
        if (spacedOut && !out.isEmpty()) out = Character.toUpperCase(out.charAt(0)) + out.substring(1);
        return "[" + lang(to) + "] " + out;
    }
}
