/*
 * Stores the metadata of the installed patch in a properties file named version.info inside the
 * patch directory. The constructor loads that file once into patchInfo, and the getters and
 * isSameHash read this snapshot. saveVersionFile overwrites the file on disk but does not refresh
 * patchInfo, so a new instance is needed to see the saved values.
 */
package com.yy.g.patch;

import android.content.Context;
import android.text.TextUtils;

import com.yy.g.patch.util.PatchFileUtil;
import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.PluginInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class LocalPatchVersion {
    private Context context;
    File versionFile;
    private PluginInfo patchInfo = new PluginInfo();

    public LocalPatchVersion(Context c) {
        this.context = c;
        // The file lives in the directory returned by PatchFileUtil.getPatchDir, so deleting that
        // directory also erases the stored version.
        this.versionFile = new File(PatchFileUtil.getPatchDir(this.context), "version.info");
        loadVersionFile(this.versionFile);
    }

    public String getPatchId() {
        return this.patchInfo.pluginId;
    }

    public String getVersion() {
        return this.patchInfo.version;
    }

    private void loadVersionFile(File f) {
        // A missing or zero-length file leaves patchInfo at the defaults of a new PluginInfo.
        if (f != null && f.exists() && f.length() != 0) {
            Properties p = new Properties();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                p.load(fis);
                // getProperty returns null for absent keys; the "md5" key is stored into urlPath,
                // which holds the file hash.
                this.patchInfo.pluginId = p.getProperty("id");
                this.patchInfo.version = p.getProperty("version");
                this.patchInfo.urlPath = p.getProperty("md5");
                this.patchInfo.url = p.getProperty("url");
            } catch (IOException e) {
                PatchLog.error("patchsdk.LocalVersion", "readPatchVersion error msg: " + e.getMessage());
            } finally {
                PatchFileUtil.closeQuietly(fis);
            }
        }
    }

    public void saveVersionFile(PluginInfo pluginInfo) {
        if (pluginInfo != null) {
            Properties property = new Properties();
            // pluginId, version, url and urlPath must all be non-null, since Properties rejects
            // null values.
            property.setProperty("id", pluginInfo.pluginId);
            property.setProperty("version", pluginInfo.version);
            property.setProperty("url", pluginInfo.url);
            property.setProperty("md5", pluginInfo.urlPath);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(this.versionFile, false);
                // false truncates the file; the header records the version loaded at construction
                // next to the new one.
                property.store(fos, "from old version: " + getVersion() + ",to new version: " + pluginInfo.version);
            } catch (IOException e) {
                PatchLog.error("patchsdk.LocalVersion", "writePatchVersion error: " + e.getMessage());
            } finally {
                PatchFileUtil.closeQuietly(fos);
            }
        }
    }

    public boolean isSameHash(PluginInfo newInfo) {
        // Returns false when either hash is empty; otherwise it compares the hashes ignoring case.
        return newInfo != null && !TextUtils.isEmpty(newInfo.urlPath) && !TextUtils.isEmpty(this.patchInfo.urlPath) && newInfo.urlPath.equalsIgnoreCase(this.patchInfo.urlPath);
    }
}
