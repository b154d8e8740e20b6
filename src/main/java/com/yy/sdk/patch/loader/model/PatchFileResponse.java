package com.yy.sdk.patch.loader.model;

import com.yy.g.patch.util.PatchFileUtil;
import com.yy.sdk.patch.loader.result.DownloadResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A downloaded patch file: the response body written to the given path. */
public class PatchFileResponse extends DownloadResult {

    public PatchFileResponse(InputStream in, String filePath) {
        this.filePath = filePath;
        FileOutputStream out = null;
        try {
            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            this.filePath = null;
        } finally {
            PatchFileUtil.closeQuietly(out);
        }
    }
}
