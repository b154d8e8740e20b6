/*
 * Keeps a gallery strip filled with the newest external-storage images. It queries MediaStore on
 * the ScheduledTask thread for up to 50 non-empty images by date taken, then posts the path list
 * to the main thread for the adapter. A ContentObserver on the image store calls update, which
 * drops a pending query and schedules a new one. The constructor starts the first query and
 * registers the observer. onDestroy cancels pending work, closes the cursor and unregisters, and
 * it leaves mAllPicturePath null so a later query returns at once.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class MiniGalleryController {
    /**
     * Only rows with a non-null size above the single argument "0" are returned.
     */
    private static final String SELECTION_SIZE = (MediaStore.MediaColumns.SIZE + " > ? and " + MediaStore.MediaColumns.SIZE + " is not null ");
    private static final String[] SELECTION_ARGS = new String[]{"0"};
    /**
     * The limit is appended to the sort order, so at most 50 rows come back, newest first.
     */
    private static final String ORDER_BY = "datetaken DESC limit 50";
    /**
     * Only the _data column is read into the list.
     */
    private static final String[] STORE_IMAGES = new String[]{"_display_name", "_data", "_id"};
    private static final Object TAG = "MiniGalleryController";
    private static final String LIMIT_PICTURE = "limit 50";
    private List<String> mAllPicturePath = new ArrayList();
    private MiniGalleryAdapter mAdapter;
    private Cursor mCursor;
    private Context mContext;
    private RecyclerView mGalleryView;
    private final PictureContentObserver mPictureObserver;

    private Runnable mQueryRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the same monitor as the synchronized onDestroy, so teardown cannot interleave
            // with a running query.
            synchronized (MiniGalleryController.this) {
                // Null only after onDestroy, so a query that starts after teardown does nothing.
                if (mAllPicturePath == null) {
                    MLog.info(TAG, "mAllPicturePath is null");
                    return;
                }
                mCursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, SELECTION_SIZE, SELECTION_ARGS, ORDER_BY);
                if (mCursor == null) {
                    MLog.info(TAG, "mCursor is null");
                    return;
                }
                MLog.info(TAG, "query picture counts = " + mCursor.getCount());
                // A new list is filled on the ScheduledTask thread and then swapped in, so the main
                // thread never sees a partly filled list.
                List<String> paths = new ArrayList<>();

                for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
                    paths.add(mCursor.getString(mCursor.getColumnIndex("_data")));
                }
                mAllPicturePath = paths;

                if (mAdapter != null) {
                    // Removing before posting keeps at most one update waiting. It reads whatever
                    // list is current when it runs.
                    mMainHandler.removeCallbacks(mUpdateRunnable);
                    mMainHandler.post(mUpdateRunnable);
                }

                mCursor.close();
            }
        }
    };

    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // setDatas copies the list, so the adapter is not affected by later swaps or by the
            // clear in onDestroy.
            mAdapter.setDatas(mAllPicturePath);
        }
    };

    /**
     * This main-looper handler both posts adapter updates and dispatches the observer, so onChange
     * and update run on the main thread.
     */
    private SafeDispatchHandler mMainHandler = new SafeDispatchHandler(Looper.getMainLooper());

    public class PictureContentObserver extends ContentObserver {
        public PictureContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean z) {
            super.onChange(z);
            update();
        }
    }

    public MiniGalleryController(Context context, RecyclerView galleryView) {
        MLog.debug(TAG, " MiniGalleryController context = " + context + " , " + galleryView.getContext());
        mContext = context;
        mGalleryView = galleryView;
        // One span with orientation 0, which is horizontal, gives a single scrolling row.
        mGalleryView.setLayoutManager(new StaggeredGridLayoutManager(1, 0));
        mAdapter = new MiniGalleryAdapter();
        mGalleryView.setAdapter(mAdapter);
        // Removing before scheduling keeps only one query pending at a time.
        ScheduledTask.getInstance().removeCallbacks(mQueryRunnable);
        ScheduledTask.getInstance().scheduled(mQueryRunnable);
        mPictureObserver = new PictureContentObserver(mMainHandler);
        registerContentObserver();
    }

    private void registerContentObserver() {
        // Unregistering first keeps the same observer from being registered twice.
        mContext.getContentResolver().unregisterContentObserver(mPictureObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mPictureObserver);
    }

    /**
     * Holds the same lock as the query runnable, so teardown waits for a running query to finish.
     */
    public synchronized void onDestroy() {
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;
        ScheduledTask.getInstance().removeCallbacks(mQueryRunnable);
        mMainHandler.removeCallbacks(mUpdateRunnable);
        if (mAllPicturePath != null) {
            mAllPicturePath.clear();
        }
        mAllPicturePath = null;
        mContext.getContentResolver().unregisterContentObserver(mPictureObserver);
    }

    /**
     * The position goes straight to the adapter without a range check, and -1 clears the mask.
     */
    public void setDefaultSelected(int position) {
        if (mAdapter != null) {
            mAdapter.setDefSelect(position);
        }
    }

    public void setOnItemListener(MiniGalleryAdapter.OnItemListener onItemListener) {
        if (mAdapter != null) {
            mAdapter.setOnItemListener(onItemListener);
        }
    }

    public void update() {
        MLog.info(TAG, "update");
        ScheduledTask.getInstance().removeCallbacks(mQueryRunnable);
        ScheduledTask.getInstance().scheduled(mQueryRunnable);
    }
}
