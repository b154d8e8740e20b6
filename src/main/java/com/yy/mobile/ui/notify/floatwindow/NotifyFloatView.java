/*
 * Shows a stack of in-app notices as swipeable cards and removes itself after a countdown. Notices
 * are appended to a list that the inner adapter holds by the same reference, so each change is
 * followed by notifyDataSetChanged. show starts the countdown, whose length comes from the first
 * queued notice or else from the cached config. A swipe removes the head notice and restarts the
 * countdown. When the countdown ends, the stack is swiped away or a card is tapped, dismiss
 * empties the list, cancels pending user lookups and tells the registered callback. The adapter
 * fills in each card's layout, colors, height and tap target from its notice.
 */
package com.yy.mobile.ui.notify.floatwindow;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.viewpager.stackpager.BaseStackPagerAdapter;
import com.yy.mobile.ui.widget.viewpager.stackpager.StackPagerLayout;
import com.yy.mobile.ui.widget.viewpager.stackpager.transformer.StackPageTransformer;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotifyFloatView extends RelativeLayout {

    private final static String TAG = "NotifyFloatView";

    /**
     * Holds the user info lookups started while binding IM cards; dismiss clears it, which
     * disposes any lookup still pending.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private OnDismissCallback mCallback;
    private StackPagerLayout mPager;
    /**
     * Queue of displayed notices, head first. The adapter is given this same list instance, so it
     * is changed in place and never replaced.
     */
    private List<YypView.PbAppNotice> mData = new ArrayList<>();
    private Disposable mTimerDisposable;
    private KeyguardManager mKeyMgr;
    private MyPagerAdapter mAdapter;
    private List<RichTextManager.Feature> features;
    /**
     * Set to true when a live countdown is stopped. The countdown's filter drops every tick while
     * it is true, and startTimer resets it to false.
     */
    private AtomicBoolean mOverTimeStopper = new AtomicBoolean(false);

    private WindowManager.LayoutParams mLayoutParams;

    public NotifyFloatView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Countdown length in seconds is the head notice's own duration if positive, otherwise the
     * cached config's; e.g. a head with duration 0 and the default config gives 3.
     */
    private int getDuration() {
        if (mData != null && mData.size() > 0 && mData.get(0).getDuration() > 0) {
            return mData.get(0).getDuration();
        } else {
            return NotifyFloatViewManager.getConfig().getDuration();
        }
    }

    private void init(Context context) {
        initFeature();
        LayoutInflater.from(context).inflate(R.layout.layout_float_nofity_view, this);
        mPager = (StackPagerLayout) this.findViewById(R.id.stack_pager);

        mAdapter = new MyPagerAdapter(mData);
        mPager.setAdapter(mAdapter);
        mPager.addPageTransformer(new StackPageTransformer(0.85f, 0.94f, 3));
        mPager.setOnSwipeListener(new StackPagerLayout.OnSwipedListener() {
            @Override
            public void onDismissed() {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                dismiss();
            }

            @Override
            public void onSwiped(View view, int position, boolean isClear, int direction) {
                if (mData != null && mData.size() > 0) {
                    MLog.info(TAG, "onSwiped index : %s , data size is : %s, data is %s", position, mData.size(), mData.toString());
                    mData.remove(0);
                    if (mData != null && mData.size() > 0) {
                        startTimer(); // reset timer.
                    }
                }
            }
        });
    }

    private void initFeature() {
        features = new ArrayList<RichTextManager.Feature>();
        features.add(RichTextManager.Feature.EMOTICON);
    }

    /**
     * Restarts the countdown by disposing any running one first. A one-second interval then yields
     * overTime+1 ticks mapped to a count down to zero; e.g. overTime 3 gives 3, 2, 1, 0 over about
     * three seconds. Completion calls dismiss on the main thread, and ticks are only logged.
     */
    private void startTimer() {
        final int overTime = getDuration();

        stopTimer();

        mOverTimeStopper.set(false);

        mTimerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return !mOverTimeStopper.get();
                    }
                })
                .take(overTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return overTime - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        MLog.info(TAG, "OverTime countDown... current time is :" + aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "OverTime went wrong, error info :" + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        MLog.info(TAG, "OverTime up");
                        dismiss();
                    }
                });

    }

    /**
     * Disposing ends the stream without completing it, so dismiss is not called from here. The
     * stopper flag is set only when a live countdown existed.
     */
    private void stopTimer() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mOverTimeStopper.set(true);
        }
    }

    /**
     * Later calls find the timer disposed and the callback null. The callback fires only while the
     * view has a parent and is then dropped, so each registered callback is told at most once.
     */
    public void dismiss() {
        //dismiss timer
        stopTimer();
        mData.clear();
        mDisposable.clear();
        mAdapter.notifyDataSetChanged();

        if (this.getParent() != null) {
            if (mCallback != null) {
                mCallback.onDismiss();
            }
            mCallback = null;
        }
    }

    public void setDismissCallback(OnDismissCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Starts or restarts the countdown and reports a show to the statistics core; any exception is
     * caught and logged.
     */
    public void show() {
        try {
            startTimer();
            CoreManager.getStatisticCore().reportNotifyShow();

        } catch (Exception e) {
            MLog.info(TAG, "View has been added");
        }
    }

    /**
     * Appends to the tail, behind the current head. This does not restart the countdown; show does
     * that.
     */
    public void updateDataList(YypView.PbAppNotice pbAppNotice) {
        mData.add(pbAppNotice);
        MLog.info(TAG, "mData size: %s", mData.size());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each queued notice to a card in this order: height, title and avatar, background,
     * rich-text body, text colors, arrow icon and tap action.
     */
    public class MyPagerAdapter extends BaseStackPagerAdapter<MyPagerAdapter.ViewHolder> {

        /**
         * When the outer view builds the adapter, this is the outer queue itself. setData replaces
         * only this reference.
         */
        List<YypView.PbAppNotice> mData;

        MyPagerAdapter(List<YypView.PbAppNotice> mData) {
            this.mData = mData;
        }

        public List<YypView.PbAppNotice> getData() {
            return mData;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void setData(List<YypView.PbAppNotice> data) {
            this.mData = data;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final YypView.PbAppNotice info = mData.get(position);
            setHeight(holder.mRoot, info);
            setTitleAndIcon(holder.mTitle, holder.mAvatar, info);
            setBackground(holder.mBackground, holder.mImageBackground, info);

            setContent(holder.mContent, info.getContext());
            setTextColor(holder.mTitle, holder.mContent, info);

            // When present, the notice icon URL is loaded into the arrow image.
            if (!FP.empty(info.getIconUrl())) {
                ImageManager.instance().loadImage(getContext(), info.getIconUrl(), holder.mGoTo);
            }

            initJumpAction(info, holder.mGoTo, holder.mRoot);

        }

        /**
         * With a jump URL, both the card and its arrow open it. Without one, the arrow is hidden
         * and both listeners are cleared, because a reused holder may still carry an earlier
         * notice's listener.
         */
        private void initJumpAction(final YypView.PbAppNotice i, ImageView goTo, View root) {
            if (!FP.empty(i.getJumpUrl())) {
                goTo.setVisibility(View.VISIBLE);
                View.OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navTo(i);
                    }
                };
                root.setOnClickListener(onClickListener);
                goTo.setOnClickListener(onClickListener);
            } else {
                goTo.setVisibility(View.GONE);
                goTo.setOnClickListener(null);
                root.setOnClickListener(null);
            }
        }

        /**
         * Each color is applied only when given and is parsed with Color.parseColor, which takes
         * forms such as #RRGGBB.
         */
        private void setTextColor(TextView textView, TextView content, YypView.PbAppNotice info) {
            if (!FP.empty(info.getTitleColor())) textView.setTextColor(Color.parseColor(info.getTitleColor()));
            if (!FP.empty(info.getContentColor())) content.setTextColor(Color.parseColor(info.getContentColor()));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_float_notify_item, parent, false));
        }

        class ViewHolder extends BaseStackPagerAdapter.ViewHolder {

            private View mRoot;
            private CircleImageView mAvatar;
            private CardView mBackground;
            private TextView mTitle;
            private TextView mContent;
            private ImageView mGoTo;
            private ImageView mImageBackground;

            ViewHolder(View root) {
                super(root);
                mRoot = root;
                mAvatar = mRoot.findViewById(R.id.iv_avatar);
                mBackground = mRoot.findViewById(R.id.background);
                mTitle = mRoot.findViewById(R.id.tv_title);
                mContent = mRoot.findViewById(com.yy.bl.base.R.id.tv_content);
                mGoTo = mRoot.findViewById(R.id.iv_enter);
                mImageBackground = mRoot.findViewById(R.id.iv_image);
            }
        }

        /**
         * Picks the avatar and title by notice type. Any type not listed leaves both untouched.
         */
        private void setTitleAndIcon(final TextView title, final CircleImageView avatar, YypView.PbAppNotice info) {

            String type = info.getNoticeType();

            switch (type) {
                case "sysMsg":
                    avatar.setImageResource(R.drawable.im_ico_message_assist);
                    title.setText(info.getTitle() != null ? info.getTitle() : "");
                    break;
                case "im1to1 ":
                case "strangerMsg":
                    // For IM types the user lookup runs only if the icon or the title is missing.
                    // When both are present they are set directly from the notice.
                    if (FP.empty(info.getIconUrl()) || FP.empty(info.getTitle())) {
                        // The result arrives on the main thread and sets the sender's face and
                        // nickname. It is tracked in mDisposable so dismiss can cancel it.
                        Disposable disposable = CoreManager.getUserCore().fetchUserInfo(info.getSenderUid())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<UserInfo>() {
                                    @Override
                                    public void accept(UserInfo userInfo) throws Exception {
                                        FaceHelper.loadFace(userInfo.iconUrl, 0, FaceHelper.FaceType.FriendFace, avatar);
                                        title.setText(userInfo.nickName);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        MLog.info(TAG, "Load user info error");
                                    }
                                });
                        mDisposable.add(disposable);
                    } else {
                        FaceHelper.loadFace(info.getIconUrl(), 0, FaceHelper.FaceType.FriendFace, avatar);
                        title.setText(info.getTitle());
                    }
                    break;
                // Common and group notices use the notice image, or a bundled group picture when
                // it is absent.
                case "common":
                case "imGroup":
                    if (!FP.empty(info.getImage())) {
                        ImageManager.instance().loadImage(getContext(), info.getImage(), avatar);
                    } else {
                        ImageManager.instance().loadImage(getContext(), R.drawable.group_image_18, avatar);
                    }
                    title.setText(info.getTitle() != null ? info.getTitle() : "");
                    break;
            }

        }

        /**
         * The background image loads only when a URL is given. The card color is set from the
         * notice and then from the cached config, so the config color is the one that remains.
         */
        private void setBackground(CardView background, ImageView imageBackground, YypView.PbAppNotice info) {

            if (!FP.empty(info.getBackgroundUrl())) {
                ImageManager.instance().loadImage(getContext(), info.getBackgroundUrl(), imageBackground);
            }

            if (!FP.empty(info.getBackgroundColor())) {
                background.setCardBackgroundColor(Color.parseColor(info.getBackgroundColor()));
            }

            background.setCardBackgroundColor(Color.parseColor(NotifyFloatViewManager.getConfig().getBackgroundColor()));
            MLog.info(TAG, "setColor %s", NotifyFloatViewManager.getConfig().getBackgroundColor());

        }

        /**
         * Card height is given in dp and converted to pixels. It is the notice's height when
         * nonzero, else the config's, e.g. 90 dp with the defaults.
         */
        private void setHeight(View root, YypView.PbAppNotice info) {

            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();

            if (info.getHeight() != 0) {
                layoutParams.height = ResolutionUtils.dip2px(GarvaToApp.getContext(), info.getHeight());
            } else {
                layoutParams.height = ResolutionUtils.dip2px(GarvaToApp.getContext(), NotifyFloatViewManager.getConfig().getHeight());
            }
            MLog.info(TAG, "setHeight %s", layoutParams.height);
            root.setLayoutParams(layoutParams);

        }

        /**
         * Newlines become <br/> because Html.fromHtml treats raw newlines as whitespace. The
         * parsed spans then pass through the rich-text manager with only the emoticon feature
         * enabled. Null text gives an empty body.
         */
        private void setContent(TextView content, String originText) {
            if (originText == null) {
                content.setText("");
                return;
            }

            String text = originText.replace("\n", "<br/>");

            Spanned spanned = Html.fromHtml(text);
            CharSequence charSequence = RichTextManager.getInstance().getSpannableString(GarvaToApp.gContext, spanned, features);
            content.setText(charSequence);
        }

        /**
         * Opens the jump link and reports the click. A stranger message also reports a click
         * carrying the sender uid. A navigation error skips the reports, and the window is
         * dismissed in every case.
         */
        private void navTo(YypView.PbAppNotice info) {
            String link = info.getJumpUrl();
            try {
                NavigationUtils.navTo(getContext(), link);
                CoreManager.getStatisticCore().reportNotifyClick();


                if ("strangerMsg".equals(info.getNoticeType())) {
                    CoreManager.getStatisticCore().reportStrangerMsgClick(String.valueOf(info.getSenderUid()), "8");
                }
            } catch (Exception e) {
                MLog.info(TAG, "Jump failed");
            }
            dismiss();
        }
    }

    /**
     * Told once when an attached float view is dismissed.
     */
    public interface OnDismissCallback {
        void onDismiss();
    }

}
