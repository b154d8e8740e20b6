/*
 * Reads and writes single string entries in a private SharedPreferences file. The key, the default
 * and the parsing come from small ReadableValue and WritableValue objects.
 */
package com.yy.yylivekit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {


    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return success of parsing
     */
    public boolean readValue(ReadableValue readableValue) {
        // getString returns the default when the key is absent, and decode receives it unchanged,
        // including null.
        return readableValue.decode(prefs.getString(readableValue.getKey(), readableValue.getDefault()));
    }

    public void writeValue(WritableValue writableValue) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(writableValue.getKey(), writableValue.getValue());
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        edit.apply();
    }

    public interface WritableValue {

        String getKey();

        String getValue();
    }

    public interface ReadableValue {
        //get Key
        String getKey();

        String getDefault();

        boolean decode(String data);
    }
}
