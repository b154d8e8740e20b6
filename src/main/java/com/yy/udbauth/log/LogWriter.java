/*
 * Does the worker-thread side of LogManager: it keeps the text log file on external storage,
 * appends timestamped lines to it and encrypts report objects for upload. Failed uploads are
 * stored through the manager's PendingQueue. uploadPending hands the stored entries to an
 * UploadTask on a new thread, so network work does not hold up later log messages.
 */
package com.yy.udbauth.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.yy.udbauth.DeviceInfo;
import com.yy.udbauth.rsa.RsaEncoderFactory;

class LogWriter implements LogHandler.LogCallback {
    final LogManager manager;

    LogWriter(final LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void createLogFile() {
        try {
            // The path is the external storage root plus /yysdk/udbauth.txt. When storage is not
            // mounted or any step throws, logFile is set to null so that writes are skipped.
            String file_sd = Environment.getExternalStorageDirectory().getAbsolutePath() + LogManager.LOG_DIR;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File destDir = new File(file_sd);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }

                this.manager.logFile = new File(file_sd, LogManager.LOG_FILE_NAME);
                if (!this.manager.logFile.exists()) {
                    this.manager.logFile.createNewFile();
                }
            } else {
                this.manager.logFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.manager.logFile = null;
        }
    }

    @Override
    public void uploadPending() {
        // Does nothing before init, while a batch is uploading, or when the network is down.
        if (this.manager.uploader != null && !this.manager.uploading && DeviceInfo.isNetworkAvailable(this.manager.appContext)) {
            PendingQueue pendingQueue = this.manager.uploader;
            List entries = pendingQueue.getPending();
            if (entries != null && entries.size() > 0) {
                new Thread(new UploadTask(this, entries, pendingQueue)).start();
            }
        }
    }

    @Override
    public void writeEntry(final Object log) {
        try {
            // A null logFile triggers a new creation attempt on every write, so the file is
            // created on first use and retried after a failure.
            if (this.manager.logFile == null) {
                this.createLogFile();
            }

            if (this.manager.logFile == null) {
                return;
            }

            // A file below 1,048,576 bytes is appended to. At or above that size FileWriter opens
            // with append false and truncates it, so a 1,048,576-byte file restarts holding only
            // this line.
            boolean append = this.manager.logFile.length() < LogManager.MAX_FILE_SIZE;
            FileWriter fWriter = new FileWriter(this.manager.logFile, append);
            fWriter.append(this.manager.lineFormat.format(new Date()));
            // A non-String entry fails the cast and is dropped by the catch.
            fWriter.append(" ").append((String) log).append("\n");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadEntry(final Object log) {
        if (this.manager.uploader == null) {
            return;
        }

        if (log instanceof JSONObject) {
            try {
                JSONObject logObj = (JSONObject) log;
                // The single object is wrapped in a JSON array before encoding, so each upload or
                // queued entry is an encoded one-element array.
                JSONArray logArray = new JSONArray();
                logArray.put(logObj);
                String publicKey = "305C300D06092A864886F70D0101010500034B0030480241";
                publicKey += "00BA807F87C5B24465683959A43AEDDD7DE1D784800E8944";
                publicKey += "4E4B5C51D4946AEA8334560CDBB7BD610FC1085FC9C6F992";
                publicKey += "47A7F3BC5B172FEF3F353D24B2FF63E4E10203010001";

                String encoded = RsaEncoderFactory.create(publicKey).encode(logArray.toString());
                boolean success = false;
                if (DeviceInfo.isNetworkAvailable(this.manager.appContext)) {
                    success = this.manager.upload(encoded);
                    Log.d(LogManager.TAG, "upload:" + success);
                    // After a failed upload, carrier_type is set to 1 and the array is encoded
                    // again, so the queued copy differs from the one sent. When the network was
                    // down, the original encoding is queued unchanged.
                    if (!success) {
                        logObj.put("carrier_type", 1);
                        encoded = RsaEncoderFactory.create(publicKey).encode(logArray.toString());
                    }
                }
                if (!success) {
                    this.manager.uploader.add(encoded);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
