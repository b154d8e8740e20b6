/*
 * Saves DeviceInfo.uniqueId under the same key that UniqueIdReader reads.
 */
package com.yy.yylivekit.utils;

final class UniqueIdWriter implements PreferenceStore.WritableValue {

    @Override
    public String getValue() {
        return DeviceInfo.uniqueId;
    }

    @Override
    public String getKey() {
        return "Unique ID";
    }
}
