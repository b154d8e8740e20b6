/*
 * Shows a user's photo background as one image in a non-scrolling pager, and runs the fetch,
 * upload and after-delete refresh of those backgrounds. setUid starts a fetch. A fetch, a refresh,
 * an upload result and the default-image fallback after a failed fetch all end in updateUI, which
 * stores the list and rebinds the pager with only its first item. An upload has two steps:
 * Bs2Uploader sends the file under a random name, then UploadListener hands the returned URL back
 * so the server update can run, and the outcome is pushed under K_UPLOAD_FINISH. Each request kind
 * keeps its own Disposable, which is disposed before a new one starts, and all of them are held in
 * mDisposables, which is cleared on detach.
 */
package com.yy.mobile.ui.widget.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.viewpager.IPagerHolder;
import com.yy.mobile.ui.widget.viewpager.ViewMultiPager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.user.YypUser;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.garvato.business.config.ConfigService;
import com.garvato.business.user.UserService;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhotoBackgroundView extends FrameLayout {

    public static final String TAG = "PhotoBackgroundView";
    /**
     * Key under which the upload outcome is pushed through RxUtils: true after the server update
     * succeeds, and false if either the file upload or the server update fails.
     */
    public static final String K_UPLOAD_FINISH = "K_UPLOAD_FINISH";

    private Context mContext;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private Disposable getDataDisposable;
    private Disposable uploadPhotoDisposable;
    private Disposable refreshAfterDeleteDisposable;

    /**
     * Holds the last list that updateUI accepted. It starts empty, so the first non-empty result
     * always counts as a change. reportViewExpose reads it, and getBackgrounds returns it as is.
     */
    private List<YypUser.PhotoBackground> mCurrentBackgrounds = new ArrayList<>(1);
    private ViewMultiPager<YypUser.PhotoBackground> backgroundPager;
    private long mPageUid;
    private BackgroundClickedListener mListener;
    /**
     * Set only when a picture is tapped while an outer listener is attached. getSelectedPhotoId
     * turns it into the id sent with the next upload.
     */
    private YypUser.PhotoBackground mSelectedPhoto;


    /**
     * Height cap in pixels. PagerHolder.createView computes it once, and it is then kept for the
     * life of this view across every pager rebind.
     */
    int limitHeight = 0;

    public PhotoBackgroundView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PhotoBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.photo_background_view, this);
        backgroundPager = view.findViewById(R.id.pager);
        // The pager only ever shows one image, so the indicator, swiping and auto-advance are all
        // turned off.
        backgroundPager.setShowIndicator(false);
        backgroundPager.enableScroll(false);
        backgroundPager.setAutoRun(false);
    }

    private void getData() {
        // Disposes any fetch still in flight, so a late response for an earlier uid cannot
        // overwrite the current page.
        checkDisposable(getDataDisposable);
        // Results switch to the main thread before subscribe because updateUI rebuilds views.
        // Errors pass through RetryHandler(3, TAG) first, and any error that still reaches the
        // callback falls back to the default background.
        getDataDisposable = CoreManager.getCore(UserService.class).fetchUserPhotoBackgrounds(mPageUid)
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryHandler(3, TAG))
                .subscribe(list -> {
                    updateUI(list);
                    // Runs after updateUI. If the list was empty or unchanged, updateUI kept the
                    // previous list, so the exposure report reads that previous list.
                    reportViewExpose(mPageUid);
                }, throwable -> {
                    MLog.info(TAG, "Load data error, error msg: %s", throwable.getMessage());
                    showErrView();
                });
        mDisposables.add(getDataDisposable);
    }


    /**
     * Every call starts a new fetch, even when the uid is the same as before.
     */
    public void setUid(long uid) {
        mPageUid = uid;
        getData();
    }

    public void setListener(BackgroundClickedListener listener) {
        mListener = listener;
    }

    public void clear() {
        MLog.info(TAG, "clear resources..");
        // CompositeDisposable.clear disposes all pending requests but leaves the container usable,
        // so setUid or an upload can start new work afterwards.
        mDisposables.clear();
    }

    /**
     * Refetches the caller's backgrounds and redraws; the delete itself is expected to have
     * happened before this is called.
     */
    public void refreshAfterPhotoDeleted() {
        // Only the previous refresh is cancelled. A pending getData fetch or upload can still
        // finish later and call updateUI with its own list.
        checkDisposable(refreshAfterDeleteDisposable);
        refreshAfterDeleteDisposable = CoreManager.getCore(UserService.class).fetchPhotoBackgrounds()
                .subscribe(list -> {
                    MLog.info(TAG, "Delete pic success.. update ui");
                    // The delete statistic is reported only once the refetch succeeds.
                    CoreManager.getStatisticCore().reportBackgroundDelete();
                    updateUI(list);
                }, throwable -> {
                    Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    MLog.info(TAG, "Delete pic error, msg: %s", throwable.getMessage());
                });
        mDisposables.add(refreshAfterDeleteDisposable);
    }

    /**
     * Starts the two-step upload. The result arrives later through K_UPLOAD_FINISH, not as a
     * return value.
     */
    public void uploadPhoto(String filePath) {
        MLog.info(TAG, "uploadPhoto file path: %s", filePath);
        uploadToBs2(filePath);
    }

    public List<YypUser.PhotoBackground> getBackgrounds() {
        return mCurrentBackgrounds;
    }

    private void checkDisposable(Disposable disposable) {
        // Null and already-disposed handles are skipped, so this can be called before the first
        // request of its kind.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void updateUI(List<YypUser.PhotoBackground> backgroundList) {
        // An empty list leaves the shown image and the stored list as they are.
        if (FP.empty(backgroundList)) {
            return;
        }
        for (YypUser.PhotoBackground pb : backgroundList) {
            MLog.info(TAG, "Background url:%s", pb.getUrl());
        }
        // List equality compares the lists element by element, so a refetch with identical data
        // does not rebind the pager or reload the image.
        if (mCurrentBackgrounds.equals(backgroundList)) {
            MLog.info(TAG, "Background data not changed, return");
            return;
        }

        mCurrentBackgrounds = backgroundList;
        // Only the first background is shown. For example, a list of three binds just its first
        // element, while all three stay in mCurrentBackgrounds.
        initPager(backgroundList.subList(0, 1));
    }

    private void showErrView() {
        List<YypUser.PhotoBackground> tmpList = new ArrayList<>(1);
        // The fallback has id -1 and the configured empty-background URL. Because it goes through
        // updateUI, it becomes mCurrentBackgrounds like real data.
        YypUser.PhotoBackground background = YypUser.PhotoBackground.newBuilder()
                .setId(-1).setUrl(CoreManager.getCore(ConfigService.class).getDefaultEmptyBg())
                .build();
        tmpList.add(background);
        updateUI(tmpList);
    }

    private void initPager(List<YypUser.PhotoBackground> list) {
        // A new holder is made for each bind. Its listener wraps mListener so the tapped photo is
        // recorded before it is forwarded, and taps are dropped while no outer listener is set.
        PagerHolder pagerHolder = new PagerHolder();
        pagerHolder.setListener(new BackgroundClickedListener() {
            @Override
            public void onPicClicked(YypUser.PhotoBackground background) {
                if (mListener != null){
                    mSelectedPhoto = background;
                    mListener.onPicClicked(background);
                }
            }
        });
        // The factory returns this single holder for every page the pager asks for.
        backgroundPager.setPager(new PhotoPagerHolderFactory(pagerHolder), list);
        backgroundPager.setData(list);
    }

    private void uploadToBs2(String filePath) {
        // The random name makes each upload a new remote file. The listener holds this view only
        // weakly.
        CoreManager.getCore(Bs2Uploader.class).uploadFile(TAG, filePath, generateBs2Name(), new UploadListener(this));
    }

    private static class UploadListener implements IUploader.IUploaderEventListener {

        /**
         * Held weakly so a pending upload does not keep a detached view alive. Once the view is
         * collected, onComplete does nothing and nothing is pushed under K_UPLOAD_FINISH.
         */
        private WeakReference<PhotoBackgroundView> mView;

        public UploadListener(PhotoBackgroundView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void onStart(IUploader uploadItem) {

        }

        @Override
        public void onProcess(IUploader uL, float progress, long done, long total) {
        }

        @Override
        public void onComplete(IUploader uploadItem, String url) {
            MLog.info(TAG, "On upload success, url is : %s", url);
            if (mView.get() != null) {
                mView.get().startToUploadBackground(url);
            }
        }

        @Override
        public void onError(IUploader uploadItem, int errorCode) {
            RxUtils.instance().push(K_UPLOAD_FINISH, false);
            // Uses the application context because the view may already be gone when the upload
            // fails.
            Toast.makeText(GarvaToApp.getContext(), "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void startToUploadBackground(String url) {
        List<YypUser.PhotoBackground> tmpList = new ArrayList<>(1);
        YypUser.PhotoBackground background = YypUser.PhotoBackground.newBuilder()
                .setUrl(url).setId(getSelectedPhotoId()).build();
        tmpList.add(background);
        checkDisposable(uploadPhotoDisposable);
        uploadPhotoDisposable = CoreManager.getCore(UserService.class).updatePhotoBackgrounds(tmpList)
                .subscribe(list -> {
                    MLog.info(TAG, "updatePhotoBackgrounds");
                    reportUploadSuccess(list);
                    // The success signal goes out before updateUI, so listeners hear of it even
                    // when the returned list is empty or unchanged.
                    RxUtils.instance().push(K_UPLOAD_FINISH, true);
                    updateUI(list);
                }, throwable -> {
                    RxUtils.instance().push(K_UPLOAD_FINISH, false);
                    MLog.info(TAG, "startToUploadBackground fail.. error: %s", throwable.getMessage());
                    Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
        mDisposables.add(uploadPhotoDisposable);
    }

    private String generateBs2Name() {
        // A UUID string has 36 characters, 4 of them hyphens. Removing the hyphens leaves 32 hex
        // characters, and ".jpg" is then appended.
        return UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * Inner class so it can read the outer view's measured size and share limitHeight with it.
     */
    class PagerHolder implements IPagerHolder<YypUser.PhotoBackground> {

        private ImageView mImageView;

        int with = 0;
        int height = 0;
        int screenWidth = 0;

        BackgroundClickedListener mListener;

        private PagerHolder() {
        }

        public void setListener(BackgroundClickedListener listener) {
            mListener = listener;
        }

        @Override
        public View createView(Context context) {
            // Targets 70% of the view's size, capped at 70% of the screen width and 70% of 268dp.
            // Example: a view 1080×400 px on a 1080 px wide screen at density 3 gives 756×280. The
            // width equals the cap, so the cap of 756 is used. The height cap is 562, so the
            // height stays 280.
            with = (int) (getWidth() * 0.7);
            height = (int) (getHeight() * 0.7);
            if (screenWidth <= 0) {
                screenWidth = (int) (ResolutionUtils.getScreenWidth(getContext()) * 0.7);
            }
            if (limitHeight <= 0) {
                limitHeight = (int) (ResolutionUtils.convertDpToPixel(268,
                        getContext()) * 0.7);
            }
            // Uses the cap when the view has not been measured yet (size 0) or when the scaled
            // size reaches the cap.
            with = with > 0 && with < screenWidth ? with : screenWidth;
            height = height > 0 && height < limitHeight ? height : limitHeight;
            mImageView = new ImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(with, height);
            mImageView.setLayoutParams(layoutParams);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void applyView(final Context context, int pos, final YypUser.PhotoBackground background) {
            // The click listener is rebuilt on every bind so a tap carries the background
            // currently shown.
            mImageView.setOnClickListener(new PagerHolderClickListener(this, background));

            Log.i(TAG, "with:" + with + ",height:" + height);
            // An empty URL skips the image load entirely.
            if (!TextUtils.isEmpty(background.getUrl())) {
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
                // Glide decodes the image at the computed size in RGB_565, cross-fades it in over
                // the placeholder colour, and runs it through PhotoMaskTransformation with the
                // mask colour.
                Glide.with(context)
                        .asBitmap()
                        .transition(BitmapTransitionOptions.withCrossFade(factory))
                        .load(background.getUrl())
                        .override(with, height)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(ContextCompat.getDrawable(context, R.color.me_top_no_bg))
                        .transform(new PhotoMaskTransformation(R.color.me_top_bg_mask_color))
                        .into(mImageView);
            }
        }
    }

    private long getSelectedPhotoId() {
        // Ids of zero or below, such as the fallback's -1, map to 0.
        if (mSelectedPhoto != null && mSelectedPhoto.getId() > 0){
            return mSelectedPhoto.getId();
        }
        return 0;
    }

    private void reportViewExpose(long pageUid) {
        // On your own page, a first id above 0 reports "2" and any other id reports "1". On
        // another user's page, -1 reports "1", -2 reports "3", and any other id reports "2" along
        // with that uid.
        if (CoreManager.getAuthCore().getUserId() == pageUid && !FP.empty(mCurrentBackgrounds)) {
            if (mCurrentBackgrounds.get(0).getId() > 0) {
                //照片墙
                CoreManager.getStatisticCore().reportSelfBackgroundExpose("2");
            } else {
                //默认图
                CoreManager.getStatisticCore().reportSelfBackgroundExpose("1");
            }
        } else if (!FP.empty(mCurrentBackgrounds)) {
            //别人
            if (mCurrentBackgrounds.get(0).getId() == -1){
                //默认
                CoreManager.getStatisticCore().reportOtherBackgroundExpose("1", String.valueOf(pageUid));
            } else if (mCurrentBackgrounds.get(0).getId() == -2){
                CoreManager.getStatisticCore().reportOtherBackgroundExpose("3", String.valueOf(pageUid));
            } else {
                //照片墙
                CoreManager.getStatisticCore().reportOtherBackgroundExpose("2", String.valueOf(pageUid));
            }

        }
    }

    private  void reportUploadSuccess(List<YypUser.PhotoBackground> list) {
        if (FP.empty(list)) {
            return;
        }
        // A first id of 1 reports "1" and any id above 1 reports "2". Ids of 0 or below report
        // nothing.
        if (list.get(0).getId() == 1) {
            CoreManager.getStatisticCore().reportBackgroundUpload("1");
        } else if (list.get(0).getId() > 1) {
            CoreManager.getStatisticCore().reportBackgroundUpload("2");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window disposes every pending request, so no callback can touch the detached
        // view.
        clear();
    }

    public interface BackgroundClickedListener {

        void onPicClicked(YypUser.PhotoBackground background);

    }
}
