package com.mirevel.baiguotong.modules.country;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A row of the country picker: name, calling code without "+", ISO code, and the pinyin of the
 * name that orders the list. sortLetters is the pinyin's first letter in upper case, or "#" when
 * it does not start with a letter; "#" rows come last.
 */
public class CountrySortModel {
    private String countryName;
    private String countryNumber;
    private String countryIso;
    private String pinyin = "";
    private String sortLetters = "#";

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Sets the pinyin (for a Latin name, the name itself) and the index letter derived from it.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin == null ? "" : pinyin.toUpperCase(Locale.ROOT);
        char first = this.pinyin.isEmpty() ? '#' : this.pinyin.charAt(0);
        sortLetters = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * Orders by index letter, "#" last, then by pinyin.
     */
    public static void sort(List<CountrySortModel> list) {
        Collections.sort(list, new Comparator<CountrySortModel>() {
            @Override
            public int compare(CountrySortModel o1, CountrySortModel o2) {
                boolean other1 = "#".equals(o1.sortLetters);
                boolean other2 = "#".equals(o2.sortLetters);
                if (other1 != other2) {
                    return other1 ? 1 : -1;
                }
                int byLetter = o1.sortLetters.compareTo(o2.sortLetters);
                return byLetter != 0 ? byLetter : o1.pinyin.compareTo(o2.pinyin);
            }
        });
    }

    /**
     * Position of the first row under letter in a sorted list, or -1 when no row has it.
     */
    public static int positionOf(List<CountrySortModel> list, String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).sortLetters, letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether the row matches a search: name, pinyin or calling code contains the key, ignoring
     * case and a leading "+".
     */
    public boolean matches(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        String k = key.trim().replaceFirst("^\\+", "").toUpperCase(Locale.ROOT);
        return (countryName != null && countryName.toUpperCase(Locale.ROOT).contains(k))
                || pinyin.contains(k)
                || (countryNumber != null && countryNumber.contains(k));
    }
}
