/*
 * Finds mp3 audio files longer than 20 seconds on external storage through MediaStore and reports
 * them to IGameVoiceClient listeners. scan asks the media scanner to scan the external storage
 * root and then starts ScanTask. ScanTask queries MediaStore off the main thread and collects
 * matching files into the shared musicList. In onPostExecute it notifies clients with that list
 * and maxCount.
 */
package com.garvato.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import com.yy.mobile.util.YYFileUtils;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.LocalMusicFile;
import com.garvato.common.core.CoreManager;

import java.io.File;
import java.util.ArrayList;

public class LocalMusicScanner {
    /**
     * musicList is never cleared. Each scan on the same instance appends to what earlier scans
     * collected, and the same list object is handed to clients.
     */
    private ArrayList<LocalMusicFile> musicList = new ArrayList<>();
    private ScanTask scanTask;
    private float progress = 0;
    public static int maxCount = 100;

    public LocalMusicScanner() {
    }

    public void scan(Context context) {
        // MediaScannerConnection.scanFile is asynchronous and the task below does not wait for it,
        // so files it indexes may not show up in this scan.
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()}, null, null);
        scanTask = new ScanTask();
        scanTask.execute(context);
    }

    private class ScanTask extends AsyncTask<Context, Integer, ArrayList<LocalMusicFile>> implements ScanMarker{

        @Override
        protected ArrayList<LocalMusicFile> doInBackground(Context... params) {
            String[] projection = new String[]{MediaStore.Audio.Media.DATA};
            // DURATION is in milliseconds, so the first argument 20 * 1000 means 20 seconds. The
            // LIKE pattern "%.mp3" matches paths ending in .mp3.
            String selection = String.format("%s > ? and %s like ?", MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA);
            String[] selectionArgs = new String[]{20 * 1000 + "", "%.mp3"}; //只搜索至少长度为20s的文件，mp3结尾的格式
            Cursor cursor = params[0].getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        // dot is the index of the last path separator. The display name is the
                        // text between it and the last ".", so "/sdcard/x/song.mp3" gives "song".
                        int dot = path.lastIndexOf(File.separator);
                        int suffix = path.lastIndexOf(".");

                        //排除音乐目录下的文件，并且只获取已经存在的音乐文件
                        if (!path.contains(YYFileUtils.getMusicDir()) && new File(path).exists()) {
                            LocalMusicFile file = new LocalMusicFile(path.substring(dot + 1, suffix), path, 1);
                            musicList.add(file);
                        }

                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            return musicList;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ArrayList<LocalMusicFile> localMusicFiles) {
            // Runs on the main thread and passes the static maxCount along with the collected
            // list.
            CoreManager.notifyClients(IGameVoiceClient.class, "onScanLocalMusicList", localMusicFiles, LocalMusicScanner.maxCount);
        }
    }

    public interface ScanMarker {
    }

}
