package com.garvato.business.search.bean;

import com.yy.mobile.util.DontProguardClass;

/**
 * One hot search entry of the login switch response ("hotSearchWord" list): the tag text shown on
 * the search page and the keyword searched when it is tapped. Parsed by field name.
 */
@DontProguardClass
public class HotSearchWord {
    public String word;
    public String key;

    @Override
    public String toString() {
        return "HotSearchWord{word='" + word + "', key='" + key + "'}";
    }
}
