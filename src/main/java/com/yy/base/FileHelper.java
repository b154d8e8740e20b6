package com.yy.base;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a file line by line and hands each line to the subclass, which steers the walk with the
 * HandleAction it returns.
 */
public abstract class FileHelper {
    public enum HandleAction {
        /** go on */
        NOTHING,
        /** go on with the next line */
        CONTINUE,
        /** stop reading, then finish */
        BREAK,
        /** stop at once, without finishing */
        RETURN
    }

    private File mFile;

    public void setFile(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }

    public abstract HandleAction onError();

    public abstract HandleAction onHandleLine(String line);

    public abstract HandleAction onTraverseFileByLineStart();

    public abstract void onTraverseFileByLineFinish();

    public void traverseFileByLine() {
        if (mFile == null) {
            onError();
            return;
        }
        if (onTraverseFileByLineStart() == HandleAction.RETURN) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(mFile));
            String line;
            while ((line = reader.readLine()) != null) {
                HandleAction action = onHandleLine(line);
                if (action == HandleAction.RETURN) {
                    return;
                }
                if (action == HandleAction.BREAK) {
                    break;
                }
            }
        } catch (IOException e) {
            if (onError() == HandleAction.RETURN) {
                return;
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        onTraverseFileByLineFinish();
    }
}
