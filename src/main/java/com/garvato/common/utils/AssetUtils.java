/*
 * Reads a whole asset file through the app's AssetManager and returns its text as one String.
 */
package com.garvato.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {

    public static String readAssetFile(Context context, String file) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            // The reader is closed once reading ends.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(file)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line terminators and none are added back, so lines are
                    // joined directly: an asset holding "a", newline, "b" comes back as "ab".
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            // On a missing asset or a read error, the method returns the text read before the
            // failure, which has no content if opening failed.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
