/*
 * Deletes the current user's database files from the app's databases directory. dropCurrentUserDb
 * turns the logged-in user id into a name fragment. dropDbByName lists every entry whose name
 * contains that fragment through FileNameFilter. deleteFileRecursively removes files and whole
 * directory trees, first making each entry readable, writable and executable for everyone.
 */
package com.garvato.business.im;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthCore;
import com.garvato.common.core.CoreManager;

import java.io.File;

public class TestEnvDBUtils {
    public static boolean dropCurrentUserDb() {
        // The user id becomes decimal text, for example 123. Because FileNameFilter uses contains,
        // entries whose names include 1234 match too.
        String dbName = "" + CoreManager.getCore(IAuthCore.class).getUserId();
        MLog.info("TestEnvDBUtils", "[dropImDb] dropImDb dbName=" + dbName);
        if (!StringUtils.isEmpty(dbName)) {
            return dropDbByName(dbName);
        }
        return true;
    }

    public static boolean dropDbByName(String dbName) {
        // listFiles returns null when the directory cannot be listed, which leaves the result
        // false.
        File[] filesAfterDel = new File("/data/data/" + BasicConfig.getInstance().getAppContext().getPackageName() + "/databases/").listFiles(new FileNameFilter(dbName));
        boolean delResult = false;
        if (filesAfterDel != null) {
            for (File f : filesAfterDel) {
                boolean res = deleteFileRecursively(f);
                // OR-ing the results makes the method true once at least one entry matched, since
                // deleteFileRecursively always returns true. No match gives false.
                delResult |= res;
            }
        }
        return delResult;
    }

    private static boolean deleteFileRecursively(File f) {
        if (f.exists()) {
            File[] childFiles;
            // A directory's children are removed first, because File.delete does not remove a
            // directory that still has entries.
            if (f.isFile()) {
                f.setExecutable(true, false);
                f.setReadable(true, false);
                f.setWritable(true, false);
                f.delete();
            } else if (f.isDirectory()) {
                childFiles = f.listFiles();
                if (childFiles != null) {
                    for (File child : childFiles) {
                        deleteFileRecursively(child);
                    }
                }
            }
            f.setExecutable(true, false);
            f.setReadable(true, false);
            f.setWritable(true, false);
            f.delete();
            MLog.info("TestEnvDBUtils", "[deleteFile] dropImDb " + f.getName() + "IM数据库成功删除!!!!!!");
        } else {
            MLog.debug("TestEnvDBUtils", "[deleteFile] dropImDb " + f.getName() + "IM数据库不存在!!!!!!");
        }
        // Returns true whether or not the entry existed or was deleted.
        return true;
    }
}
