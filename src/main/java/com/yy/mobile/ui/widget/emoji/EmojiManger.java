/*
 * Drives the emoji panel of a room. showEmoji opens the panel from a static cached list, or
 * queries the server first if the cache is empty. A click sends the emoji through CallClientApi;
 * on success the payload goes through the same handler as incoming IBroadCastClient broadcasts.
 * That handler pushes the payload to the getEmojiReceiveObservable subscriber and plays it on the
 * view IEmojiViewQuery returns for the sender. For the user's own emoji it also posts a delayed
 * face-message task. The constructor registers for core broadcasts and onDestroy unregisters, so
 * the two must be paired.
 */
package com.yy.mobile.ui.widget.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.call.CallRoomActivity;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.EmojiResultFactory;
import com.garvato.business.gamevoice.EmojiCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.opensource.svgaplayer.SVGACallback;

public class EmojiManger {
    public static final String KEY_LAST_SELECTED_PAGE = "key_last_selected_page";
    private static final String TAG = "EmojiManger";
    /**
     * Static, so one fetched list serves every instance until the process ends. Only a non-null
     * query result replaces it.
     */
    private static List<EmojiInfo> sEmojiInfos;
    private BaseActivity mContext;
    private EmojiView mEmoticonView;
    /**
     * Set true when playback of the user's own emoji starts, and cleared by the onFinished of any
     * playback. While it is true, clicks show a toast instead of sending.
     */
    private boolean mAnimtorShowing = false;
    //当前可选表情包pagerId
    private int mCurrentItemPos = 0;
    /**
     * Stamped on every outgoing payload; stays 0 until setFromUid is called.
     */
    private long mFromUid;
    /**
     * Host lookup from sender uid to play views. While it is null, broadcasts reach only the
     * emitter.
     */
    private IEmojiViewQuery mEmojiViewQuery;
    /**
     * Holds one emitter, so each new subscriber replaces the previous one.
     */
    private ObservableEmitter<EmojiBcInfo> mEmojiReceiveEmitter;


    public EmojiManger(BaseActivity context) {
        mContext = context;
        // Registration makes the annotated onEmojiBroadcastReceive receive IBroadCastClient
        // events.
        CoreManager.registerAnnotatedClient(this);
    }

    private void queryEmojis() {
        // The query errors after 5 seconds and ends when the activity is destroyed. Results arrive
        // on the main thread because show inflates views. Errors are only logged, so the panel
        // then does not open.
        CoreManager.getCore(CallClientApi.class).queryEmojiList()
                .timeout(5, TimeUnit.SECONDS)
                .compose(mContext.<List<EmojiInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EmojiInfo>>() {
                    @Override
                    public void accept(List<EmojiInfo> emojiInfos) throws Exception {
                        MLog.info(TAG, "queryEmojis data: %s", emojiInfos);
                        if (mContext != null && !mContext.isFinishing()) {
                            // A null result leaves the cache untouched and opens nothing.
                            if (emojiInfos != null) {
                                sEmojiInfos = emojiInfos;
                                show(sEmojiInfos);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryEmojis throwable: %s", throwable);
                    }
                });
    }

    private void report(String emojiName) {
        // Reports click category 1 from the game voice channel and 2 from a one-to-one call. Any
        // other activity reports nothing.
        if (mContext instanceof GameVoiceChannelActivity) {
            //游戏厅统计
            CoreManager.getCore(StatisticReport.class).reportEmojiClick(1, emojiName);
        } else if (mContext instanceof CallRoomActivity) {
            //一对一 统计
            CoreManager.getCore(StatisticReport.class).reportEmojiClick(2, emojiName);
        }
    }

    private void sendEmojiTo(EmojiInfo info, String emojiPublicChatString) {

        // Copies the clicked emoji into a broadcast payload. The sender uid comes from setFromUid,
        // and emojiResult carries the public chat code.
        final EmojiBcInfo info1 = new EmojiBcInfo();
        info1.emoji = info.emoji;
        info1.emojiType = info.type;
        info1.fromUid = mFromUid;
        info1.thumbnail = info.thumbnail;
        info1.emojiResult = emojiPublicChatString;//公聊那个
        CoreManager.getCore(CallClientApi.class).sendEmoji(info1)
                .timeout(5, TimeUnit.SECONDS)
                .compose(mContext.<YypResponse<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YypResponse<String>>() {
                    @Override
                    public void accept(YypResponse<String> stringYypResponse) throws Exception {
                        MLog.info(TAG, "sendEmoji data: %s", info);
                        if (mContext != null && !mContext.isFinishing()) {
                            if (stringYypResponse != null) {
                                // On success the payload is passed to onEmojiBroadcastReceive, so
                                // local playback, the emitter and the delayed face message run as
                                // for a received broadcast. The send statistic is reported only
                                // when current channel info exists.
                                if (stringYypResponse.isSuccess()) {
                                    MLog.info(TAG, "发送表情成功");
                                    onEmojiBroadcastReceive(info1);
                                    //数据统计
                                    ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                                    if (null != channelInfo)
                                        CoreManager.getCore(StatisticReport.class).reportSendEmoji(String.valueOf(channelInfo.topSid),
                                                String.valueOf(channelInfo.subSid), info.emoji
                                        );
                                } else {
                                    // Server-side failure shows the response message as a long
                                    // toast.
                                    Toast.makeText(mContext,stringYypResponse.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "sendEmoji throwable: %s", throwable);
                    }
                });
    }

    private void show(final List<EmojiInfo> data) {
        // The panel and its adapter are built only once per manager. Later calls just show it
        // again, so the list and starting page from the first call remain, and mCurrentItemPos set
        // afterwards has no effect.
        if (mEmoticonView == null) {
            mEmoticonView = (EmojiView) View.inflate(mContext, R.layout.emoji_layout, null);
            EmojiPageAdapter mAdapter = new EmojiPageAdapter(mContext, data);
            mEmoticonView.setViewPager(mAdapter, mCurrentItemPos, mAdapter.getCount());
            mAdapter.setEmojiClick(new EmojiPageAdapter.IEmojiClick() {
                @Override
                public void clickEmoji(EmojiInfo info) {
                    // The network check runs first and the animation lock second; failing either
                    // stops the send.
                    if (!mContext.checkNetToast()) {
                        return;
                    }

                    if (mAnimtorShowing) {
                        Toast.makeText(mContext, "莫着急，表情一个个发哦", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // 通知服务器 发送表情
                    //表情统计
                    report(info.name);
                    //构建公聊
                    String emojiPublicChatString = EmojiResultFactory.generateEmojiCode(info.type);
                    //通知服务器进行发送,后续走广播通知
                    sendEmojiTo(info, emojiPublicChatString);
                    // Hides the panel as soon as the request is issued, before the server replies.
                    mEmoticonView.hide();
                }
            });
        }
        mEmoticonView.show();
    }

    public void batchPlayUrl(String url, List<EmojiPlayView> emojiPlayViews) {
        // An empty URL or an empty list does nothing. Null entries and views without an SVGA image
        // view are skipped.
        if (!StringUtils.isEmpty(url) && !FP.empty(emojiPlayViews)) {
            for (EmojiPlayView emojiPlayView :
                    emojiPlayViews) {
                MLog.info(TAG, " view is null" + (emojiPlayView == null) + " url :" + url);
                if (emojiPlayView == null) continue;
                boolean can = emojiPlayView.getmSVGAImageView() != null;

                MLog.info(TAG, "   can play  " + can);
                if (can) {
                    try {
                        // Loads the URL with Glide into each view's SVGA image view. The listener
                        // only logs failures and returns false, so Glide's default handling still
                        // runs. Exceptions while starting a load are swallowed, so the loop
                        // continues with the next view.
                        Glide.with(emojiPlayView)
                                .load(url)
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        MLog.error(TAG, "batchPlayUrl failed", e);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(emojiPlayView.getmSVGAImageView());
                    } catch (Exception e) {
                    }
                }
            }
        }

    }

    public Observable<EmojiBcInfo> getEmojiReceiveObservable() {
        // Subscribing stores that subscriber's emitter in the field, and disposing sets it back to
        // null.
        return Observable.create(new ObservableOnSubscribe<EmojiBcInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EmojiBcInfo> e) throws Exception {
                mEmojiReceiveEmitter = e;
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                //cleanup
                mEmojiReceiveEmitter = null;
            }
        });
    }

    public void onDestroy() {
        // Unregisters from core broadcasts and drops the view lookup, so later calls here can no
        // longer play emojis.
        CoreManager.unregisterClient(this);
        mEmojiViewQuery = null;
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void onEmojiBroadcastReceive(EmojiBcInfo info) {
        MLog.info(TAG, "onEmojiBroadcastReceive : %s", info);
        // Forwards to the subscriber first; playback depends only on the view lookup.
        if (mEmojiReceiveEmitter != null) {
            mEmojiReceiveEmitter.onNext(info);
        }
        if (mEmojiViewQuery != null) {
            // A sender with no play view gets no animation and no delayed face message.
            final EmojiPlayView emojiPlayView = mEmojiViewQuery.getEmojiView(info.fromUid);
            if (emojiPlayView == null) return;
            // Only the user's own emoji sets the lock that blocks further clicks.
            if (CoreManager.getAuthCore().isMe(info.fromUid)) {
                setAnimatorShowing(true);
            }
            emojiPlayView.play(info, new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                     // Any finished playback clears the lock, including one from another sender.
                     setAnimatorShowing(false);
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
            //自己发的表情，延时后在当前子频道展示
            if (CoreManager.getAuthCore().isMe(info.fromUid)) {
                // Captures the top channel now; SendEmojiTask compares it at run time.
                final long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();

                // Posted on the view, so it runs on the main thread. Type 0 is posted with a 0 ms
                // delay and every other type with 2500 ms, so a type 1 emoji's face message goes
                // out 2.5 seconds after playback starts.
                emojiPlayView.postDelayed(new SendEmojiTask(topSid, mContext, info),
                        info.emojiType == 0 ? 0 : 2500);
            }
        }
    }

    public void setAnimatorShowing(boolean animatorShowing) {
        this.mAnimtorShowing = animatorShowing;
    }

    public void setEmojiViewQuery(IEmojiViewQuery emojiViewQuery) {
        mEmojiViewQuery = emojiViewQuery;
    }

    //用于发送表情后标识自己
    public void setFromUid(long fromUid) {
        this.mFromUid = fromUid;
    }

    public void showEmoji(int currentItemPos) {
        // Stores the page for first construction. It then shows the cached list, or queries it
        // when the cache is null or empty.
        mCurrentItemPos = currentItemPos;
        if (!FP.empty(sEmojiInfos)) {
            show(sEmojiInfos);
        } else {
            queryEmojis();
        }
    }

    public void batchPlayUrl(String url) {
        // Without a view lookup set, nothing is played.
        if (mEmojiViewQuery != null) {
            List<EmojiPlayView> emojiPlayViews = mEmojiViewQuery.getOnlineEmojiViews();
            if (FP.empty(emojiPlayViews)) {
                MLog.info(TAG, "empty emojiPlayViews");
            } else {
                MLog.info(TAG, "batchPlayUrl size = " + emojiPlayViews.size() + " " + url);
                batchPlayUrl(url, emojiPlayViews);
            }
        }
    }

    /**
     * 仍在发送时的子频道内才展示表情
     */
    private static final class SendEmojiTask implements Runnable {
        /**
         * Top channel captured when the task was posted, compared at run time.
         */
        private final long topSid;
        /**
         * Context used only to render the emoji bitmap.
         */
        private Context mContext;
        private EmojiBcInfo bcInfo;

        public SendEmojiTask(long topSid, Context context, EmojiBcInfo bcInfo) {
            this.topSid = topSid;
            mContext = context;
            this.bcInfo = bcInfo;
        }

        /**
         * Renders the bitmap when the task runs, not when it is posted.
         */
        private Bitmap getBitmap() {
            return EmojiResultFactory.getEmojiBitmap(mContext,bcInfo);
        }

        @Override
        public void run() {
            // Reads the current top channel after the delay. A change since posting suppresses the
            // face message.
            final long currentTopSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            // If the user moved to another top channel during the delay, the emoji is not sent.
            if (topSid == currentTopSid) {
                CoreManager.getCore(EmojiCore.class).sendFaceMsg(bcInfo, getBitmap());
            }
        }
    }
}
