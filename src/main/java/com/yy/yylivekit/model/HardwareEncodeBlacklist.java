/*
 * Holds blacklisted hardware encoder names and device models. isBlacklisted checks one string
 * against both sets, so a caller can pass either a codec name or a model name.
 */
package com.yy.yylivekit.model;

import java.util.Set;

public class HardwareEncodeBlacklist {
    private final Set<String> encoders;
    private final Set<String> models;

    public HardwareEncodeBlacklist(Set<String> encoders, Set<String> models) {
        // Both sets are stored as given, not copied.
        this.encoders = encoders;
        this.models   = models;
    }

    public boolean isBlacklisted(String item) {
        return  encoders.contains(item) || models.contains(item);
    }

    @Override
    public String toString() {
        return "HardwareEncodeBlacklist{" +
                "encoders=" + encoders +
                ", models=" + models +
                '}';
    }
}
