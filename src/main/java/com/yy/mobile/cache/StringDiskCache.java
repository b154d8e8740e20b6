package com.yy.mobile.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Strings stored as one file per key in a folder.
 */
public class StringDiskCache {

    private final File directory;
    /** The size limit the cache was opened with. */
    private final long maxSize;

    private StringDiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** The cache in the folder, made if missing; null when the folder cannot be made. */
    public static StringDiskCache openCache(File directory, long maxSize) {
        if (directory == null || (!directory.exists() && !directory.mkdirs())) {
            return null;
        }
        return new StringDiskCache(directory, maxSize);
    }

    /** The string stored under the key; null if none. */
    public String getRaw(String key) throws IOException {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
