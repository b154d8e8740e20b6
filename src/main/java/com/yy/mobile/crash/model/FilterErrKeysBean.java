package com.yy.mobile.crash.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * A crash filter by text: a crash whose stack trace holds the key, or one of the keys, is caught.
 * Filled by name from the configuration.
 */
@DontProguardClass
public class FilterErrKeysBean extends FilterBean {

    private String key;
    private List<String> keys;

    public String getKey() {
        return key;
    }

    public List<String> getKeys() {
        return keys;
    }
}
