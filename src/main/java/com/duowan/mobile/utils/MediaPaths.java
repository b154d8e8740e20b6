/*
 * Builds the app's media directory paths by appending fixed subfolder names to the base directory
 * from StoragePathProvider, and collects them into static tables: a list of cache directories, a
 * set pairing directories with a boolean flag, and a list mapping directories to file extensions.
 * The tables are filled once at class initialization by calling the path getters, so they hold
 * whatever getBaseDir returned at that moment.
 */
package com.duowan.mobile.utils;

import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class MediaPaths extends StoragePathProvider {
    public static final String[] audioExtensions = new String[]{".aac", ".wav", ".m4a", ".rec", ".mp4", ".rec2"};

    /**
     * Image root and image dir differ only by the trailing separator, so both strings stay as
     * separate entries here and in the set below.
     */
    private static List<String> cacheDirs = new ArrayList<String>() {
        private static final long serialVersionUID = 1L;

        {
            add(getImageRoot());
            add(getImageDir());
            add(getStarCardDir());
        }
    };

    private static Set<Pair<String, Boolean>> dirFlagPairs = new HashSet<Pair<String, Boolean>>() {
        private static final long serialVersionUID = 1L;

        {
            add(Pair.create(getTempDir(), true));
            add(Pair.create(getImageRoot(), false));
            add(Pair.create(getImageDir(), false));
            add(Pair.create(getVoiceDir(), true));
            add(Pair.create(getStarCardDir(), false));
            add(Pair.create(getRecordDir(), true));
        }
    };

    /**
     * Matches any single character outside ASCII letters and digits.
     */
    private static final Pattern nonAlnumPattern = Pattern.compile("[^A-Za-z0-9]");

    private static String imageSuffix = ".jpg";

    /**
     * Must stay after imageSuffix and before extensionsByDir, because static fields initialize in
     * text order and moving it would leave a null in this array or in the pairs.
     */
    private static String[] imageExtensions = new String[]{imageSuffix, ".png"};

    private static String[] fileExtensions = new String[] { ".aud", ".mp4", ".m4a", ".log", ".rec", ".aac", ".lru" };

    /**
     * The star card dir has no entry here, unlike in the two tables above, and the voice and
     * record dirs share one extension array.
     */
    private static List<Pair<String, String[]>> extensionsByDir = new ArrayList<Pair<String, String[]>>() {
        {
            add(Pair.create(getTempDir(), imageExtensions));
            add(Pair.create(getImageRoot(), imageExtensions));
            add(Pair.create(getImageDir(), imageExtensions));
            add(Pair.create(getVoiceDir(), fileExtensions));
            add(Pair.create(getRecordDir(), fileExtensions));
        }
    };

    public static String getStarCardDir() {
        return getBaseDir() + "/star_card";
    }

    public static String getImageDir() {
        return getBaseDir() + "/image" + File.separator;
    }

    public static String getVoiceDir() {
        return getBaseDir() + "/voice" + File.separator;
    }

    public static String getImageRoot() {
        return getBaseDir() + "/image";
    }

    public static String getRecordDir() {
        return getBaseDir() + "/record" + File.separator;
    }

    public static String getTempDir() {
        return getBaseDir() + "/temp";
    }
}
