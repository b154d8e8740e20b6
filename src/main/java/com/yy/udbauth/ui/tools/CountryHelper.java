package com.yy.udbauth.ui.tools;

import android.content.Context;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The countries a mobile number can belong to, with their calling codes, grouped under an initial
 * header row (a name holding HEADER_MARK) as the country list shows them.
 */
public class CountryHelper {
    public static final String HEADER_MARK = "-----123---321-----";

    /** name, pinyin, calling code */
    private static final String[][] COUNTRIES = {
            {"Australia", "aodaliya", "+61"},
            {"Canada", "jianada", "+1"},
            {"China", "zhongguo", "+86"},
            {"France", "faguo", "+33"},
            {"Germany", "deguo", "+49"},
            {"Hong Kong", "xianggang", "+852"},
            {"Japan", "riben", "+81"},
            {"Korea", "hanguo", "+82"},
            {"Macau", "aomen", "+853"},
            {"Malaysia", "malaixiya", "+60"},
            {"Singapore", "xinjiapo", "+65"},
            {"Taiwan", "taiwan", "+886"},
            {"United Kingdom", "yingguo", "+44"},
            {"United States", "meiguo", "+1"},
    };

    public static class CountryInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String name;
        public String pinyin;
        public String pinyinShouzimu;
        public String number;

        public CountryInfo(String name, String pinyin, String pinyinShouzimu, String number) {
            this.name = name;
            this.pinyin = pinyin;
            this.pinyinShouzimu = pinyinShouzimu;
            this.number = number;
        }
    }

    /** The countries by initial, each initial preceded by its header row. */
    public static List<CountryInfo> loadCountries(Context context) throws IOException {
        List<CountryInfo> out = new ArrayList<CountryInfo>();
        char last = 0;
        for (String[] c : COUNTRIES) {
            char initial = Character.toUpperCase(c[0].charAt(0));
            if (initial != last) {
                out.add(new CountryInfo(initial + HEADER_MARK, null, null, null));
                last = initial;
            }
            out.add(new CountryInfo(c[0], c[1], String.valueOf(initial).toLowerCase(), c[2]));
        }
        return out;
    }

    public static boolean isSameInitial(char a, char b) {
        return Character.toUpperCase(a) == Character.toUpperCase(b);
    }
}
