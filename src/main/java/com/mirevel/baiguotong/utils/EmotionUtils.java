/*
 * Holds lookup tables from numeric emotion codes, kept as decimal strings, to emoji text, plus two
 * code-to-integer tables. Everything is public static state with no methods: the static block
 * fills MODIFY_EMOTION_STATIC_MAP once, when the class is first initialized, and callers then read
 * it directly with get or by iterating it. Because each map is a LinkedHashMap, iteration follows
 * insertion order, which here runs from code 0 upward. The two Integer-valued maps start empty,
 * and nothing in this class puts entries into them.
 */
package com.mirevel.baiguotong.utils;

import java.util.LinkedHashMap;

/**
 * Only static members, so no instance is needed; the first access to any field triggers class
 * initialization. Java runs field initializers and the static block in textual order, so the three
 * maps already exist when the block below calls put. The JVM's class-initialization locking makes
 * the filled map visible to every thread that uses the class afterwards.
 */
public class EmotionUtils {
    /**
     * 缓存Map
     */
    public static LinkedHashMap<String, String> MODIFY_EMOTION_STATIC_MAP = new LinkedHashMap<>();

    /**
     * String keys with Integer values, empty after class initialization. The field is public and
     * not final, so other code may fill it or assign a new map, and references taken before such
     * an assignment keep pointing at the old map.
     */
    public static LinkedHashMap<String, Integer> EMPTY_GIF_MAP = new LinkedHashMap<>();


    /**
     * Same shape as EMPTY_GIF_MAP, with String keys and Integer values; get on any key returns
     * null until some other code puts entries into it.
     */
    public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();

    // 表情编号对应的emoji字符
    static {
        // Keys are decimal strings, so a lookup must use the exact text: get("5") finds an entry,
        // while get("05") or get with an Integer 5 returns null. Most values are written as a high
        // and low surrogate escape pair, so one entry holds one supplementary code point but has a
        // String length of 2.
        MODIFY_EMOTION_STATIC_MAP.put("0", "\uD83D\uDE02");
        MODIFY_EMOTION_STATIC_MAP.put("1", "\uD83D\uDE31");
        MODIFY_EMOTION_STATIC_MAP.put("2", "\uD83D\uDE2D");
        MODIFY_EMOTION_STATIC_MAP.put("3", "\uD83D\uDE18");
        MODIFY_EMOTION_STATIC_MAP.put("4", "\uD83D\uDE33");
        MODIFY_EMOTION_STATIC_MAP.put("5", "\uD83D\uDE12");
        MODIFY_EMOTION_STATIC_MAP.put("6", "\uD83D\uDE0F");
        MODIFY_EMOTION_STATIC_MAP.put("7", "\uD83D\uDE04");
        MODIFY_EMOTION_STATIC_MAP.put("8", "\uD83D\uDE14");
        MODIFY_EMOTION_STATIC_MAP.put("9", "\uD83D\uDE0D");
        MODIFY_EMOTION_STATIC_MAP.put("10", "\uD83D\uDE09");
        // Code 11 has no entry, so get("11") returns null. Callers must handle null for every gap
        // in the numbering: 11, 22, 25, 51, 70, 77, 81, 85, 93, 126 to 128, 130 to 135, 145, 147
        // and 156.
        MODIFY_EMOTION_STATIC_MAP.put("12", "\uD83D\uDE1C");
        MODIFY_EMOTION_STATIC_MAP.put("13", "\uD83D\uDE01");
        MODIFY_EMOTION_STATIC_MAP.put("14", "\uD83D\uDE1D");
        MODIFY_EMOTION_STATIC_MAP.put("15", "\uD83D\uDE30");
        MODIFY_EMOTION_STATIC_MAP.put("16", "\uD83D\uDE13");
        MODIFY_EMOTION_STATIC_MAP.put("17", "\uD83D\uDE1A");
        MODIFY_EMOTION_STATIC_MAP.put("18", "\uD83D\uDE0C");
        MODIFY_EMOTION_STATIC_MAP.put("19", "\uD83D\uDE0A");
        MODIFY_EMOTION_STATIC_MAP.put("20", "\uD83D\uDCAA");
        MODIFY_EMOTION_STATIC_MAP.put("21", "\uD83D\uDC4A");
        // Unlike its neighbours, this value is a single literal character rather than a surrogate
        // pair, so its String length is 1 instead of 2. Code that slices or counts these values by
        // char length has to allow for both sizes.
        MODIFY_EMOTION_STATIC_MAP.put("23", "☝");
        MODIFY_EMOTION_STATIC_MAP.put("24", "\uD83D\uDC4F");
        MODIFY_EMOTION_STATIC_MAP.put("26", "\uD83D\uDC4E");
        MODIFY_EMOTION_STATIC_MAP.put("27", "\uD83D\uDE4F");
        MODIFY_EMOTION_STATIC_MAP.put("28", "\uD83D\uDC4C");
        MODIFY_EMOTION_STATIC_MAP.put("29", "\uD83D\uDC48");
        MODIFY_EMOTION_STATIC_MAP.put("30", "\uD83D\uDC49");
        MODIFY_EMOTION_STATIC_MAP.put("31", "\uD83D\uDC46");
        MODIFY_EMOTION_STATIC_MAP.put("32", "\uD83D\uDC47");
        MODIFY_EMOTION_STATIC_MAP.put("33", "\uD83D\uDC40");
        MODIFY_EMOTION_STATIC_MAP.put("34", "\uD83D\uDC43");
        MODIFY_EMOTION_STATIC_MAP.put("35", "\uD83D\uDC44");
        MODIFY_EMOTION_STATIC_MAP.put("36", "\uD83D\uDC42");
        MODIFY_EMOTION_STATIC_MAP.put("37", "\uD83C\uDF5A");
        MODIFY_EMOTION_STATIC_MAP.put("38", "\uD83C\uDF5D");
        MODIFY_EMOTION_STATIC_MAP.put("39", "\uD83C\uDF5C");
        MODIFY_EMOTION_STATIC_MAP.put("40", "\uD83C\uDF59");
        MODIFY_EMOTION_STATIC_MAP.put("41", "\uD83C\uDF67");
        MODIFY_EMOTION_STATIC_MAP.put("42", "\uD83C\uDF63");
        MODIFY_EMOTION_STATIC_MAP.put("43", "\uD83C\uDF82");
        MODIFY_EMOTION_STATIC_MAP.put("44", "\uD83C\uDF5E");
        MODIFY_EMOTION_STATIC_MAP.put("45", "\uD83C\uDF54");
        MODIFY_EMOTION_STATIC_MAP.put("46", "\uD83C\uDF73");
        MODIFY_EMOTION_STATIC_MAP.put("47", "\uD83C\uDF5F");
        MODIFY_EMOTION_STATIC_MAP.put("48", "\uD83C\uDF7A");
        MODIFY_EMOTION_STATIC_MAP.put("49", "\uD83C\uDF7B");
        MODIFY_EMOTION_STATIC_MAP.put("50", "\uD83C\uDF78");
        MODIFY_EMOTION_STATIC_MAP.put("52", "\uD83C\uDF4E");
        MODIFY_EMOTION_STATIC_MAP.put("53", "\uD83C\uDF4A");
        MODIFY_EMOTION_STATIC_MAP.put("54", "\uD83C\uDF53");
        MODIFY_EMOTION_STATIC_MAP.put("55", "\uD83C\uDF49");
        MODIFY_EMOTION_STATIC_MAP.put("56", "\uD83D\uDC8A");
        MODIFY_EMOTION_STATIC_MAP.put("57", "\uD83D\uDEAC");
        MODIFY_EMOTION_STATIC_MAP.put("58", "\uD83C\uDF84");
        MODIFY_EMOTION_STATIC_MAP.put("59", "\uD83C\uDF39");
        MODIFY_EMOTION_STATIC_MAP.put("60", "\uD83C\uDF89");
        MODIFY_EMOTION_STATIC_MAP.put("61", "\uD83C\uDF34");
        MODIFY_EMOTION_STATIC_MAP.put("62", "\uD83D\uDC9D");
        MODIFY_EMOTION_STATIC_MAP.put("63", "\uD83C\uDF80");
        MODIFY_EMOTION_STATIC_MAP.put("64", "\uD83C\uDF88");
        MODIFY_EMOTION_STATIC_MAP.put("65", "\uD83D\uDC1A");
        MODIFY_EMOTION_STATIC_MAP.put("66", "\uD83D\uDC8D");
        MODIFY_EMOTION_STATIC_MAP.put("67", "\uD83D\uDCA3");
        MODIFY_EMOTION_STATIC_MAP.put("68", "\uD83D\uDC51");
        MODIFY_EMOTION_STATIC_MAP.put("69", "\uD83D\uDD14");
        MODIFY_EMOTION_STATIC_MAP.put("71", "\uD83D\uDCA8");
        MODIFY_EMOTION_STATIC_MAP.put("72", "\uD83D\uDCA6");
        MODIFY_EMOTION_STATIC_MAP.put("73", "\uD83D\uDD25");
        MODIFY_EMOTION_STATIC_MAP.put("74", "\uD83C\uDFC6");
        MODIFY_EMOTION_STATIC_MAP.put("75", "\uD83D\uDCB0");
        MODIFY_EMOTION_STATIC_MAP.put("76", "\uD83D\uDCA4");
        MODIFY_EMOTION_STATIC_MAP.put("78", "\uD83D\uDC63");
        MODIFY_EMOTION_STATIC_MAP.put("79", "\uD83D\uDCA9");
        MODIFY_EMOTION_STATIC_MAP.put("80", "\uD83D\uDC89");
        MODIFY_EMOTION_STATIC_MAP.put("82", "\uD83D\uDCEB");
        MODIFY_EMOTION_STATIC_MAP.put("83", "\uD83D\uDD11");
        MODIFY_EMOTION_STATIC_MAP.put("84", "\uD83D\uDD12");
        MODIFY_EMOTION_STATIC_MAP.put("86", "\uD83D\uDE84");
        MODIFY_EMOTION_STATIC_MAP.put("87", "\uD83D\uDE97");
        MODIFY_EMOTION_STATIC_MAP.put("88", "\uD83D\uDEA4");
        MODIFY_EMOTION_STATIC_MAP.put("89", "\uD83D\uDEB2");
        MODIFY_EMOTION_STATIC_MAP.put("90", "\uD83D\uDC0E");
        MODIFY_EMOTION_STATIC_MAP.put("91", "\uD83D\uDE80");
        MODIFY_EMOTION_STATIC_MAP.put("92", "\uD83D\uDE8C");
        MODIFY_EMOTION_STATIC_MAP.put("94", "\uD83D\uDC69");
        MODIFY_EMOTION_STATIC_MAP.put("95", "\uD83D\uDC68");
        MODIFY_EMOTION_STATIC_MAP.put("96", "\uD83D\uDC67");
        MODIFY_EMOTION_STATIC_MAP.put("97", "\uD83D\uDC66");
        MODIFY_EMOTION_STATIC_MAP.put("98", "\uD83D\uDC35");
        MODIFY_EMOTION_STATIC_MAP.put("99", "\uD83D\uDC19");
        // Iteration order comes from insertion, not from string order. Here "100" follows "99",
        // whereas sorting these keys as strings would put "100" before "12".
        MODIFY_EMOTION_STATIC_MAP.put("100", "\uD83D\uDC37");
        MODIFY_EMOTION_STATIC_MAP.put("101", "\uD83D\uDC80");
        MODIFY_EMOTION_STATIC_MAP.put("102", "\uD83D\uDC24");
        MODIFY_EMOTION_STATIC_MAP.put("103", "\uD83D\uDC28");
        MODIFY_EMOTION_STATIC_MAP.put("104", "\uD83D\uDC2E");
        MODIFY_EMOTION_STATIC_MAP.put("105", "\uD83D\uDC14");
        MODIFY_EMOTION_STATIC_MAP.put("106", "\uD83D\uDC38");
        MODIFY_EMOTION_STATIC_MAP.put("107", "\uD83D\uDC7B");
        MODIFY_EMOTION_STATIC_MAP.put("108", "\uD83D\uDC1B");
        MODIFY_EMOTION_STATIC_MAP.put("109", "\uD83D\uDC20");
        MODIFY_EMOTION_STATIC_MAP.put("110", "\uD83D\uDC36");
        MODIFY_EMOTION_STATIC_MAP.put("111", "\uD83D\uDC2F");
        MODIFY_EMOTION_STATIC_MAP.put("112", "\uD83D\uDC7C");
        MODIFY_EMOTION_STATIC_MAP.put("113", "\uD83D\uDC27");
        MODIFY_EMOTION_STATIC_MAP.put("114", "\uD83D\uDC33");
        MODIFY_EMOTION_STATIC_MAP.put("115", "\uD83D\uDC2D");
        MODIFY_EMOTION_STATIC_MAP.put("116", "\uD83D\uDC52");
        MODIFY_EMOTION_STATIC_MAP.put("117", "\uD83D\uDC57");
        MODIFY_EMOTION_STATIC_MAP.put("118", "\uD83D\uDC84");
        MODIFY_EMOTION_STATIC_MAP.put("119", "\uD83D\uDC60");
        MODIFY_EMOTION_STATIC_MAP.put("120", "\uD83D\uDC62");
        MODIFY_EMOTION_STATIC_MAP.put("121", "\uD83C\uDF02");
        MODIFY_EMOTION_STATIC_MAP.put("122", "\uD83D\uDC5C");
        MODIFY_EMOTION_STATIC_MAP.put("123", "\uD83D\uDC59");
        MODIFY_EMOTION_STATIC_MAP.put("124", "\uD83D\uDC55");
        MODIFY_EMOTION_STATIC_MAP.put("125", "\uD83D\uDC5F");
        MODIFY_EMOTION_STATIC_MAP.put("129", "\uD83C\uDF19");
        MODIFY_EMOTION_STATIC_MAP.put("136", "\uD83D\uDCF7");
        MODIFY_EMOTION_STATIC_MAP.put("137", "\uD83D\uDCF1");
        MODIFY_EMOTION_STATIC_MAP.put("138", "\uD83D\uDCE0");
        MODIFY_EMOTION_STATIC_MAP.put("139", "\uD83D\uDCBB");
        MODIFY_EMOTION_STATIC_MAP.put("140", "\uD83C\uDFA5");
        MODIFY_EMOTION_STATIC_MAP.put("141", "\uD83C\uDFA4");
        MODIFY_EMOTION_STATIC_MAP.put("142", "\uD83D\uDD2B");
        MODIFY_EMOTION_STATIC_MAP.put("143", "\uD83D\uDCBF");
        MODIFY_EMOTION_STATIC_MAP.put("144", "\uD83D\uDC93");
        MODIFY_EMOTION_STATIC_MAP.put("146", "\uD83C\uDC04");
        MODIFY_EMOTION_STATIC_MAP.put("148", "\uD83C\uDFB0");
        MODIFY_EMOTION_STATIC_MAP.put("149", "\uD83D\uDEA5");
        MODIFY_EMOTION_STATIC_MAP.put("150", "\uD83D\uDEA7");
        MODIFY_EMOTION_STATIC_MAP.put("151", "\uD83C\uDFB8");
        MODIFY_EMOTION_STATIC_MAP.put("152", "\uD83D\uDC88");
        MODIFY_EMOTION_STATIC_MAP.put("153", "\uD83D\uDEC0");
        MODIFY_EMOTION_STATIC_MAP.put("154", "\uD83D\uDEBD");
        MODIFY_EMOTION_STATIC_MAP.put("155", "\uD83C\uDFE0");
        MODIFY_EMOTION_STATIC_MAP.put("157", "\uD83C\uDFE6");
        MODIFY_EMOTION_STATIC_MAP.put("158", "\uD83C\uDFE5");
        MODIFY_EMOTION_STATIC_MAP.put("159", "\uD83C\uDFE8");
        MODIFY_EMOTION_STATIC_MAP.put("160", "\uD83C\uDFE7");
        MODIFY_EMOTION_STATIC_MAP.put("161", "\uD83C\uDFEA");
        MODIFY_EMOTION_STATIC_MAP.put("162", "\uD83D\uDEB9");
        // This is the last of 143 entries. Keys rise strictly from "0" to "163" with no repeats,
        // so no put overwrites an earlier one. Appending a new, higher code here keeps iteration
        // ascending. Putting a key that already exists would replace its value but leave the key
        // in its original position, since re-insertion does not change a LinkedHashMap's insertion
        // order.
        MODIFY_EMOTION_STATIC_MAP.put("163", "\uD83D\uDEBA");
    }


}
