package com.yy.pushsvc;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Reads the push server address a tester may put in "yypush_config.txt" in the app's external
 * files folder; null when there is none.
 */
public class ConfigLoader {
    private static final String CONFIG_FILE = "yypush_config.txt";

    public static String readConfig(Context context) {
        try {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                return null;
            }
            File f = new File(dir, CONFIG_FILE);
            if (!f.isFile()) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new FileReader(f));
            try {
                String line = reader.readLine();
                return line == null ? null : line.trim();
            } finally {
                reader.close();
            }
        } catch (Throwable t) {
            return null;
        }
    }
}
