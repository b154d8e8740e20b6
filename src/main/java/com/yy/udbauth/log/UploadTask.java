/*
 * Uploads a batch of pending entries on its own thread, holding the manager's uploading flag for
 * the duration and reporting each entry's outcome to the PendingQueue.
 */
package com.yy.udbauth.log;

import java.util.List;

class UploadTask implements Runnable {
    final PendingQueue callback;
    final LogWriter writer;
    final List entries;

    UploadTask(LogWriter writer, List entries, PendingQueue callback) {
        this.writer = writer;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (writer.manager.uploading) {
            return;
        }

        writer.manager.uploading = true;
        // Each entry is tried once: success passes its payload to writeEntry and failure passes it
        // to uploadEntry. An exception from one entry is printed and the loop continues.
        for (Object o : entries) {
            PendingQueue.PendingEntry pendingEntry = (PendingQueue.PendingEntry) o;
            try {
                boolean success = this.writer.manager.upload(pendingEntry.encoded);
                if (success) {
                    this.callback.writeEntry(pendingEntry.payload);
                } else {
                    this.callback.uploadEntry(pendingEntry.payload);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        writer.manager.uploading = false;
    }
}
