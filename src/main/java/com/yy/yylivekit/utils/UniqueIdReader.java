/*
 * Loads the stored identifier into DeviceInfo.uniqueId, using null as the default so a missing
 * entry leaves it null; decoding always succeeds.
 */
package com.yy.yylivekit.utils;

final class UniqueIdReader implements PreferenceStore.ReadableValue {
    @Override
    public boolean decode(String data) {
        DeviceInfo.uniqueId = data;
        return true;
    }

    @Override
    public String getKey() {
        return "Unique ID";
    }

    @Override
    public String getDefault() {
        return null;
    }
}
