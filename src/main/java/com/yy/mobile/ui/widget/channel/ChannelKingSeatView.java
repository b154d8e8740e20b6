/*
 * Shows who holds a channel's king seat (the ChannelBoss) and opens a matching dialog when tapped.
 * At inflation the view shows a red dot until the seat has been clicked once, a fact kept in
 * CommonPref. It then subscribes to the boss update stream and also requests the current boss
 * once; both paths end in updateUI, which caches the boss in ChannelBossApi and redraws. A tap
 * requests the boss again and hands it to onKingSeatClicked, which picks a dialog from the seat
 * state, the user's role and the configured amount. Every subscription goes into mDisposables,
 * which is cleared on detach; the observer is subscribed again on attach.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.ChannelBoss;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channelboss.ChannelBossApi;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.ConstraintLayoutMT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ChannelKingSeatView extends ConstraintLayoutMT {

    public static final String TAG = "ChannelKingSeatView";
    public static final String K_HAS_KING_SEAT_BEEN_CLICKED = "K_HAS_KING_SEAT_BEEN_CLICKED";
    public static final String K_SEND_KING_SEAT_GIFT = "K_SEND_KING_SEAT_GIFT";
    private Context mContext;
    private UserHeadView mAvatar;
    private TextView mUserName;
    private ChannelTitleTextView mStatusView;
    private View redDotView;
    private DialogManager mDialogManager;
    /**
     * Sent as the second argument of setChannelBossConfig whenever a price is confirmed.
     */
    private static int INVALID_TIME = 7;


    private CompositeDisposable mDisposables = new CompositeDisposable();
    private Disposable mGetKingSeatInfoDisposable;
    private Disposable kingSeatStatusObserver;


    public ChannelKingSeatView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelKingSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelKingSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Created lazily, one per view. Because every show goes through this one manager, the
     * dismissDialog call before each show closes whatever dialog this view opened last.
     */
    private DialogManager getDialogManager() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(mContext);
        }
        return mDialogManager;
    }

    /**
     * Both initView and onAttachedToWindow call this. Disposing a live observer first keeps one
     * subscription at a time, so each pushed boss runs updateUI only once.
     */
    private void initDataObserver() {
        if (kingSeatStatusObserver != null && !kingSeatStatusObserver.isDisposed()) {
            kingSeatStatusObserver.dispose();
        }
        // Updates are moved to the main thread because updateUI changes views.
        kingSeatStatusObserver = CoreManager.getCore(ChannelBossApi.class).observeChannelBoss()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ChannelBoss boss) -> {
                            MLog.info(TAG, "Received king seat status changed, boss: %s", boss.toString());
                            updateUI(boss);
                        },
                        (Throwable e) -> {
                            MLog.info(TAG, "Register king seat status observer error: msg: %s", e.getMessage());
                            // 注册监听器失败，重新注册
                            initDataObserver();
                        });
        mDisposables.add(kingSeatStatusObserver);
    }

    private void initView(Context context) {
        mContext = context;
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_king_seat_layout, this);
        mAvatar = root.findViewById(R.id.user_avatar);
        mUserName = root.findViewById(R.id.tv_king_seat_title);
        mStatusView = root.findViewById(R.id.tv_king_seat_sub_title);
        redDotView = root.findViewById(com.lib_zxing.R.id.red_dot);
        // The flag defaults to false, so the dot shows until onKingSeatClicked stores true.
        boolean hasKingSeatBeenClicked = CommonPref.instance().getBoolean(K_HAS_KING_SEAT_BEEN_CLICKED, false);
        redDotView.setVisibility(hasKingSeatBeenClicked ? GONE : VISIBLE); // 宝座还未被点击，显示小红点，否则不显示
        initDataObserver();
        // The one-off request fills the view before any push arrives. A tap does not reuse the
        // last pushed value; it fetches the boss again and routes it through the click logic.
        getKingSeat(new UpdateUICallback(this));
        root.setOnClickListener(v -> getKingSeat(new CheckBossStatusCallback(this)));
    }

    /**
     * Only one request runs at a time: a new call disposes the pending one, so of two quick taps
     * only the second's result is delivered. A null callback makes the result be ignored.
     */
    private void getKingSeat(final IGetKingSeatCallback callback) {
        if (mGetKingSeatInfoDisposable != null && !mGetKingSeatInfoDisposable.isDisposed()) {
            mGetKingSeatInfoDisposable.dispose();
        }
        mGetKingSeatInfoDisposable = CoreManager.getCore(ChannelBossApi.class)
                .requestChannelBoss()
                .subscribe((ChannelBoss boss) -> {
                            if (callback != null) {
                                MLog.info(TAG, "onGetKingSeatSuccess, seat info: %s", boss.toString());
                                callback.onSuccess(boss);
                            }
                        },
                        (Throwable e) -> {
                            if (callback != null) {
                                callback.onFailed(e);
                            }
                        });
        mDisposables.add(mGetKingSeatInfoDisposable);
    }

    /**
     * Caches the boss, records the click and hides the red dot, then chooses a dialog. When the
     * seat is empty (uid 0), an owner gets the pricing dialog if the amount is 0 and the edit
     * dialog otherwise. A user with another role gets a toast if the amount is 0, or the get-seat
     * dialog if it is above 0. When the role is null, or the amount is negative, no empty-seat
     * branch returns, so the code falls through to the occupied-seat handling below.
     */
    private void onKingSeatClicked(final ChannelBoss boss) {
        CoreManager.getCore(ChannelBossApi.class).setChannelBoss(boss);
        CommonPref.instance().putBoolean(K_HAS_KING_SEAT_BEEN_CLICKED, true);
        redDotView.setVisibility(GONE);
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        MobileChannelRole channelRole = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        // 判断宝座是否有人: 宝座空缺
        if (boss.getUid() == 0) {
            CoreManager.getCore(StatisticReport.class).reportKingSeatClick("2", String.valueOf(topSid), String.valueOf(subSid));
            //频道管理员
            if (channelRole != null && channelRole.isOwner()) {
                //没有定价,需要去定价
                if (boss.getAmount() == 0) {
                    setKingSeatPrice(boss);
                } else {
                    showEditKingSeatAmountDialog(boss);
                }
                return;
            } else if (channelRole != null && boss.getAmount() == 0) {
                //普通用户
                Toast.makeText(mContext, "管理员未开启宝座，快叫管理员开启吧", Toast.LENGTH_SHORT).show();
                return;
            } else if (channelRole != null && boss.getAmount() > 0) {
                //去赠送礼物
                CoreManager.getStatisticCore().reportKingSeatDialog("2", "2");
                showGetKingSeatDialog(boss);
                return;
            }
        }
        // 宝座已有人，或没有频道角色
        CoreManager.getCore(StatisticReport.class).reportKingSeatClick("1", String.valueOf(topSid), String.valueOf(subSid));
        //频道管理员
        if (channelRole != null && channelRole.isOwner()) {
            showEditKingSeatAmountDialog(boss);
        } else {
            // A non-owner who holds the seat gets the read-only dialog; anyone else gets the grab
            // dialog.
            if (boss.getUid() == CoreManager.getAuthCore().getUserId()) {
                CoreManager.getStatisticCore().reportKingSeatDialog("1", "1");
                showCurrentKingSeatDialog(true, boss);
            } else {
                //有人是宝座,而且不是当前用户
                CoreManager.getStatisticCore().reportKingSeatDialog("2", "1");
                showCurrentKingSeatDialog(false, boss);
            }
        }
    }

    @Override
    public void initTheme() {
        // A living theme maps to 1 (bg_round_shape); any other theme maps to 0 (light background).
        int themeId = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0;
        setThemeMode(themeId);
    }

    @Override
    public void setThemeMode(int themeId) {
        if (themeId == 0) {
            setBackgroundResource(R.drawable.bg_round_shape_light);
        } else {
            setBackgroundResource(R.drawable.bg_round_shape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The clear on detach disposes the observer, so it is subscribed again here. The one-off
        // boss request is not repeated.
        initDataObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear, unlike dispose, leaves the container usable, so subscriptions added after the
        // view is attached again still take effect.
        mDisposables.clear();
    }

    /**
     * The dialog passes back the chosen count, here named subsid. Both reported totals are count
     * times gift price: with amount 5 and gift price 10 the value before is 50, and choosing 8
     * makes the value after 80. The confirm dialog then sends the new value.
     */
    private void setKingSeatPrice(ChannelBoss mChannelBoss) {
        CoreManager.getStatisticCore().reportKingSeatPriceDialog("1");
        getDialogManager().dismissDialog();
        getDialogManager().showSetKingSeatDialog(mChannelBoss,
                (int subsid) -> {
                    long priceBeforeChange = mChannelBoss.getAmount() * mChannelBoss.getGiftPrice();
                    long priceAfterChange = mChannelBoss.getGiftPrice() * subsid;
                    CoreManager.getStatisticCore().reportKingSeatPriceChange(String.valueOf(priceBeforeChange), String.valueOf(priceAfterChange));
                    showSetPriceConfirmDialog(subsid);

                });
    }


    /**
     * For another user's seat, the chosen gift id is pushed on K_SEND_KING_SEAT_GIFT through
     * RxUtils so a subscriber elsewhere can send it; the holder's own dialog takes no callback.
     */
    private void showCurrentKingSeatDialog(boolean isKingSeatLord, ChannelBoss seat) {
        getDialogManager().dismissDialog();
        if (isKingSeatLord) {
            getDialogManager().showCurrentKingSeatDialog(seat);
        } else {
            getDialogManager().showGrabOthersKingSeatDialog(seat, (int id) -> {
                CoreManager.getStatisticCore().reportKingSeatGiftSend();
                RxUtils.instance().push(K_SEND_KING_SEAT_GIFT, id);
            });
        }
    }

    /**
     * The edit dialog's callback ignores the id it receives and reopens the pricing dialog.
     */
    private void showEditKingSeatAmountDialog(ChannelBoss mChannelBoss) {
        CoreManager.getStatisticCore().reportKingSeatPriceDialog("2");
        getDialogManager().dismissDialog();
        getDialogManager().showEditKingSeatAmountDialog(mChannelBoss, (int id) -> {
            setKingSeatPrice(mChannelBoss);
        });
    }

    private void showGetKingSeatDialog(ChannelBoss mChannelBoss) {
        getDialogManager().dismissDialog();
        getDialogManager().showGetKingSeatDialog(mChannelBoss, (int id) -> {
            CoreManager.getStatisticCore().reportKingSeatGiftSend();
            RxUtils.instance().push(K_SEND_KING_SEAT_GIFT, id);
        });
    }

    /**
     * onOk checks the boss again as cached in ChannelBossApi by updateUI and onKingSeatClicked,
     * and refuses the change if someone now holds the seat. In that case only a toast shows and
     * the dialog stays open. Otherwise the config request joins mDisposables, so detaching cancels
     * it, and success shows a toast.
     */
    private void showSetPriceConfirmDialog(final int count) {
        getDialogManager().dismissDialog();
        getDialogManager().showNewStyleDialog("定价提醒", "本次定价后，若有用户上宝座则不可以修改。是否确认？", 2, "确认", "取消", new DialogManager.OkCancelDialogListener() {
            @Override
            public void onOk() {
                if (CoreManager.getCore(ChannelBossApi.class).getChannelBoss() != null
                        && CoreManager.getCore(ChannelBossApi.class).getChannelBoss().getUid() != 0) {
                    Toast.makeText(mContext, "当前有人在宝座上，不可以修改底价哦", Toast.LENGTH_SHORT).show();
                } else {
                    mDisposables.add(CoreManager.getCore(ChannelBossApi.class)
                            .setChannelBossConfig(count, INVALID_TIME)
                            .subscribe((PbResponse resp) -> Toast.makeText(getContext(), "已开启频道宝座", Toast.LENGTH_SHORT).show(),
                                    RxUtils.errorConsumer("setChannelKingSeat error")));
                    getDialogManager().dismissDialog();
                }
            }

            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }
        });
    }

    /**
     * Lets one request path serve both the redraw after inflation and the tap handling.
     */
    interface IGetKingSeatCallback {
        void onSuccess(ChannelBoss boss);

        void onFailed(Throwable e);
    }

    /**
     * Caches the boss before drawing so the confirm dialog checks the latest holder. An empty seat
     * shows placeholder texts, the default avatar and no ornament. An occupied seat shows the logo
     * passed through replaceAvatar, or the default avatar when the logo is empty, the ornament
     * from imgUrl or none, and the nick, or "" when it is empty.
     */
    private void updateUI(ChannelBoss boss) {
        CoreManager.getCore(ChannelBossApi.class).setChannelBoss(boss);
        if (boss.getUid() == 0) {
            mStatusView.setText("赶紧抢夺");
            mUserName.setText("宝座虚位以待");
            mAvatar.setAvatarSrc(R.drawable.ic_king_seat_default);
            mAvatar.setOrnamentSrc("", null);
        } else {
            if (!FP.empty(boss.getLogo())) {
                String logo = ZYChannelUtils.INSTANCE.replaceAvatar(boss.getLogo());
                mAvatar.setAvatarSrc(0, logo);
            } else {
                mAvatar.setAvatarSrc(R.drawable.ic_king_seat_default);
            }

            if (!FP.empty(boss.getImgUrl())) {
                mAvatar.setOrnamentSrc(boss.getImgUrl(), null);
            } else {
                mAvatar.setOrnamentSrc("", null);
            }

            mStatusView.setText("已占宝座");
            mUserName.setText(FP.empty(boss.getNick()) ? "" : boss.getNick());
        }
    }

    /**
     * Holds the view weakly; if the view has been collected by the time the result arrives, the
     * boss is dropped.
     */
    public static class UpdateUICallback implements IGetKingSeatCallback {
        private WeakReference<ChannelKingSeatView> mView;

        UpdateUICallback(ChannelKingSeatView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void onSuccess(ChannelBoss boss) {
            if (mView.get() != null) {
                mView.get().updateUI(boss);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            MLog.info(TAG, "get Channel boss failed， error: %s", e.getMessage());
        }
    }

    /**
     * Same weak hold as UpdateUICallback, but routes the result to the click logic. A failed
     * request is only logged, so the tap shows nothing.
     */
    public static class CheckBossStatusCallback implements IGetKingSeatCallback {
        private WeakReference<ChannelKingSeatView> mView;

        CheckBossStatusCallback(ChannelKingSeatView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void onSuccess(ChannelBoss boss) {
            if (mView.get() != null) {
                mView.get().onKingSeatClicked(boss);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            MLog.info(TAG, "get Channel boss failed， error: %s", e.getMessage());
        }
    }
}
