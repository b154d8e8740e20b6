/*
 * Downloads a list of urls into a named disk cache and reports the outcome of the whole batch to a
 * listener. On an io thread, the urls not yet cached are validated, de-duplicated and emitted as a
 * single list. On the main thread, each one becomes an HTTP download Flowable that writes its
 * response body to the cache, and these are merged. The listener gets onDownloadError if
 * validation or any download fails, and onDownloadFinished once every download has completed,
 * including when nothing needed downloading.
 */
package com.yy.mobile.download;

import com.jakewharton.disklrucache.DiskLruCache;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.HttpRequest;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Response;

public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final int MAX_RETRY_COUNT = 3;

    private static class Holder {
        private static DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return Holder.instance;
    }

    private DownloadManager() {

    }

    /**
     * Downloads the given urls into the disk cache.
     *
     * @param diskCacheDir name of the sub-directory of the app cache dir
     */
    public void startDownload(ArrayList<String> urlList, DownloadListener downloadListener, String diskCacheDir) {
        // The directory's cache is opened or reused on the calling thread, before any background
        // work starts.
        startDownload(DiskCacheManager.getInstance().getDiskCache(diskCacheDir), urlList, downloadListener);
    }

    private void startDownload(DiskLruCache cache, ArrayList<String> urlList, DownloadListener downloadListener) {
        // An exception thrown from generateCorrectUrls inside create reaches the error callback
        // below, so a malformed url reports onDownloadError without starting any download.
        Flowable.create((FlowableEmitter<List<String>> e) ->
                generateCorrectUrls(cache, urlList, e), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(correctUrls -> {
                    List<Flowable<String>> mFlowableList = new ArrayList<>();
                    for (String correctUrl : correctUrls) {
                        Flowable<String> flowable = createDownloadObservable(cache, correctUrl);
                        mFlowableList.add(flowable);
                    }
                    // merge subscribes to every download at once. The first error ends the merged
                    // stream and cancels the rest, so the listener hears onDownloadError once and
                    // never onDownloadFinished. An empty list completes at once and calls
                    // onDownloadFinished.
                    Flowable.merge(mFlowableList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(url -> {
                                MLog.info(TAG, "File ：Saved finished.. File url is :" + url);
                            }, (Throwable throwable) -> {
                                MLog.error(TAG, "File Download error.." + throwable.getMessage());
                                if (downloadListener != null) {
                                    downloadListener.onDownloadError();
                                }
                            }, () -> {
                                MLog.info(TAG, "File Download done..");
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFinished();
                                }
                            });
                }, (Throwable throwable) -> {
                    MLog.error(TAG, "File Download error.." + throwable.getMessage());
                    if (downloadListener != null) {
                        downloadListener.onDownloadError();
                    }
                }, () -> {});
    }

    /**
     * Emits the urls that are not cached yet, without duplicates.
     * Throws when one of them is malformed.
     */
    private void generateCorrectUrls(DiskLruCache cache, ArrayList<String> urlList, FlowableEmitter<List<String>> emitter) throws Exception {
        List<String> correctUrlList = removeAlreadyCachedUrls(cache, urlList);
        emitter.onNext(correctUrlList);
    }

    private List<String> removeAlreadyCachedUrls(DiskLruCache cache, ArrayList<String> urlList) throws Exception {
        List<String> correctUrlList = new ArrayList<>();
        // Cached urls are skipped before validation. A single malformed uncached url aborts the
        // whole batch.
        for (String url : urlList) {
            if (DiskCacheManager.getInstance().isHitCache(cache, url)) {
                continue;
            }
            if (!checkUrl(url)) {
                MLog.error(TAG, "Url not correct ");
                throw new Exception("Url not correct");
            }
            correctUrlList.add(url);
        }
        removeDuplicate(correctUrlList);
        return correctUrlList;
    }


    private boolean checkUrl(String url) {
        String regularExpression = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        return url.matches(regularExpression);
    }


    /**
     * Changes the given list in place and loses its order, so [a, b, a] becomes a and b in HashSet
     * iteration order.
     */
    private List<String> removeDuplicate(List<String> urlList) {
        HashSet h = new HashSet(urlList);
        urlList.clear();
        urlList.addAll(h);
        return urlList;
    }


    private String saveFile(DiskLruCache cache, String url, Response response) throws IOException {
        if (response == null || response.body() == null) {
            throw new IOException("Save file failed.. response.body() is null!");
        }
        try {
            return DiskCacheManager.getInstance().saveFile(cache, url, response.body().byteStream());
        } catch (IOException e) {
            MLog.error(TAG, "Save file error, Error msg: " + e.getMessage());
            throw e;
        } finally {
            // The body is closed whether or not the cache write succeeded.
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    private String saveResponseToCache(DiskLruCache cache, String url, Response response) throws Exception {
        // Any status other than 200 fails with a ServerException carrying the code; retryWhen
        // below receives it.
        if (response.code() == 200 && response.body() != null) {
            return saveFile(cache, url, response);
        } else {
            throw new HttpRequest.ServerException("File down error  ", response.code());
        }
    }

    private Flowable<String> createDownloadObservable(DiskLruCache cache, String url) {
        return HttpManager.getInstance().get().url(url).build().execute()
                .subscribeOn(Schedulers.io())
                .map(tResponseAndRequest -> {
                    MLog.info(TAG, "File ：Download finished.. File url is :" + tResponseAndRequest.getRequest().url().toString());
                    // The cache key comes from the request's url string as returned by getRequest,
                    // which is the same url the hit check looked up.
                    return saveResponseToCache(cache, tResponseAndRequest.getRequest().url().toString(), tResponseAndRequest.getResponse());
                })
                .retryWhen(new RetryHandler(MAX_RETRY_COUNT, TAG));// NOTE:When catch exception this retry handler will valid
    }
}
