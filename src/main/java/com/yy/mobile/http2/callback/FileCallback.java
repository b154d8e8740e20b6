/*
 * Saves the body of a 200 response to a file and throws for any other status code. The target
 * comes either from a directory and a name, or from one path split at its last segment. The body
 * is copied in 2048-byte chunks, and each chunk posts an inProgress(sum, total) call to the main
 * looper. Progress therefore reaches the UI thread asynchronously.
 */
package com.yy.mobile.http2.callback;

import android.os.Looper;

import com.yy.mobile.util.SafeDispatchHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallback extends Callback<File> {

    private String destFileDir;
    private String destFileName;


    public FileCallback(String destFileDir, String destFileName) {

        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * For example "/sdcard/dl/a.apk" gives the name "a.apk" and the directory "/sdcard/dl/"; a
     * path with no slash leaves both fields unset.
     */
    public FileCallback(String filePath) {
        String[] path = filePath.split("/");

        if (path.length >= 2) {
            String fileName = path[path.length - 1];

            // Directory is everything before the last occurrence of the file name
            String filerDir = filePath.substring(0, filePath.lastIndexOf(fileName));
            this.destFileName = fileName;
            this.destFileDir = filerDir;
        }
    }

    private File saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buff = new byte[2048];
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // contentLength is -1 when the length is unknown, and that -1 is passed on as total.
            final long total = response.body().contentLength();

            long sum = 0, readlen = 0;

            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((readlen = is.read(buff)) != -1) {
                sum += readlen;

                // The Runnable needs an effectively final copy of the running sum.
                final long finalSum = sum;
                fos.write(buff, 0, (int) readlen);
                new SafeDispatchHandler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum, total);
                    }
                });
            }
            fos.flush();

            return file;
        } finally {
            try {
                response.body().close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        if (response.code() == 200) {
            return saveFile(response);
        } else {
            throw new Exception("File down error");
        }

    }


}
