/*
 * Runs the bottom-sheet gift panel of a voice channel. Prop pages from IPropCore feed a paged
 * ChannelGiftAdapter under Normal, Magic and Package tabs. The user picks a receiver: one person,
 * or "all mic" shown by the userId -1 entry. That picker is a horizontal list of mic users when
 * the cached play-type check is true, and a single user row with a popup list otherwise. Sends go
 * through ChargeCore single-user or multi-user consume requests. Tab, gift id, amount and
 * per-channel receiver ids persist in CommonPref, and lifecycle-bound Rx streams keep data,
 * balances and charge results current.
 */
package com.yy.mobile.ui.gift;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.ext.UserInfoExtKt;
import com.yy.mobile.ui.widget.MarqueeTextView;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.ui.widget.pager.NoScrollViewPager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.channelboss.ChannelBossApi;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropPageInfo;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.ConsumeAndUseRequest;
import com.garvato.business.revenue.ConsumeMultiUserRequest;
import com.garvato.business.revenue.RevenueUserInfo;
import com.garvato.business.security.ParentModeModel;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.StatisticService;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 礼物对话框
 */

public class ChannelGiftDialog extends RxDialogFragment implements View.OnClickListener {

    public static final String TAG = "ChannelGiftDialog";
    /**
     * CommonPref key for the last amount picked in the amount popup. It is only reused for the
     * gift id stored under KEY_SELECTED_GIFT_ID.
     */
    private static final String KEY_GIFT_COUNT = "key_gift_count";
    /**
     * CommonPref key for the gift to preselect on open. recoverGiftPageType and recoveryHistory
     * read it, and mDefaultGiftId overrides it when positive.
     */
    public static final String KEY_GIFT_PROP_ID = "key_gift_propId";
    /**
     * CommonPref key for the gift id the stored KEY_GIFT_COUNT belongs to. Selecting any other
     * gift resets the shown amount to 1.
     */
    private static final String KEY_SELECTED_GIFT_ID = "key_selected_gift_id";
    /**
     * One-shot flag that defaults to true. initFirstGuideView clears it after the first-open guide
     * is shown.
     */
    private static final String KEY_FIRST_OPEN_GIFT_DIALOG = "key_first_open_gift_dialog";

    /**
     * These values arrive as the channelType argument. NORMAL_CHANNEL_TYPE is also the value
     * passed to TemplateCore.isPlayType throughout, and that check picks the list-style receiver
     * picker.
     */
    public static final int NORMAL_CHANNEL_TYPE = 1;
    public static final int CALL_ROOM_TYPE = 2;
    public static final int AMUSE_ROOM_TYPE = 3;

    /**
     * Stores mPagerType.getValue() on every tab change so onCreateView can reopen the same tab.
     */
    private static final String KEY_LAST_PAGER_TYPE = "key_last_pager_type";
    /**
     * One-shot guide flags, each cleared by the guide that reads it. checkPopTips then moves on to
     * the next guide.
     */
    private static final String KEY_FIRST_SHOW_KING_SEAT_DIALOG = "KEY_FIRST_SHOW_KING_SEAT_DIALOG";
    private static final String KEY_FIRST_SHOW_PACKAGE_GUID_DIALOG = "KEY_FIRST_SHOW_PACKAGE_GUID_DIALOG";
    /**
     * Latch that lets checkShowPackageTab redirect away from an empty package tab only once per
     * dialog instance. A user can still return to the empty tab by hand.
     */
    boolean checkShowPackageTab = false;

    /**
     * The current receiver. Its userId must be positive or exactly -1; -1 is the shared all-mic
     * entry from resetAllMicChannelUserInfo.
     */
    private ChannelUserInfo curUserInfo;
    /**
     * Reused buffer for the popup user list. showPopupUserList clears and refills it and patches
     * missing names into its entries in place.
     */
    private List<ChannelUserInfo> channelUserInfoList;

    /**
     * Created lazily by getGiftBarDialogManager and released in onDismiss.
     */
    private GiftBarDialogManager mGiftBarDialogManager;
    private GiftUserManager mGiftUserManager;
    private RadioGroup mGiftTypeRadioGroup;
    private RadioButton mGiftNormalRadioButton, mGiftMagicRadioButton ,mGiftPackageRadioButton;
    private ChannelGiftAdapter mAdapter;
    /**
     * Gift last reported by the adapter through selectGiftListener. It stays null until the
     * adapter selects one, and sendGiftAction refuses to send while it is null.
     */
    private PropsModel selectGiftInfo;
    private NoScrollViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    /**
     * Page indicator dots, rebuilt by updateIndicatorViews. Index i is the dot for pager position
     * i, which the page-change listener relies on.
     */
    private List<ImageView> mIndicatorViews = new ArrayList<>();
    private TextView tvRecharge;
    private TextView tvFirstRecharge;
    private TextView tvBalance;
    private TextView mSendGift;
    private View mDismissView;
    private View loadView;
    private View emptyView;

    /**
     * Used when the arguments carry no channelType.
     */
    private int mChannelType = NORMAL_CHANNEL_TYPE;

    /**
     * Current tab. It drives the adapter's data, the all-mic button's visibility, the package
     * count check and the fixed amount for magic gifts.
     */
    private IPropCore.PropPagerType mPagerType = IPropCore.PropPagerType.NORMAL;
    /**
     * Evaluated once, when the instance is built. It chooses the amuse layout or the single-row
     * layout for the dialog's whole life, while checkAllMicVisible and others query TemplateCore
     * again on each call.
     */
    private boolean isChannelAmuseType = CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE);
    /**
     * True while the selected gift reports isBaozuo and a channel boss exists. The amount picker
     * then sends at once, and the amount is rescaled whenever the receiver changes.
     */
    private boolean isChoosingKingGift = false;
    /**
     * Set in onCreate when the defaultAmount argument is not -1. It makes updateGiftViewPager
     * select the throne gift instead of restoring history.
     */
    private boolean isOpenFromKingDialog = false;
    private TextView tvPinkDiamondCount;
    private TextView tvGiftNum;
    private MarqueeTextView packageExpireTips;
    private MarqueeTextView rollTicketTips;
    /**
     * Base amount for the throne gift. It comes from the defaultAmount argument or the boss's
     * giftNum, and dismiss resets it to -1.
     */
    private int mDefaultAmount = -1;
    /**
     * Gift to preselect; any value above zero wins over the persisted KEY_GIFT_PROP_ID. selectGift
     * overwrites it.
     */
    private long mDefaultGiftId = -1;

    /**
     * Delegates with giftId -1 and writes no defaultAmount. The dialog therefore neither
     * preselects a gift nor enters throne mode.
     */
    public static ChannelGiftDialog newInstance(long userId, String userName, String logoUrl, int logoIndex, int channelType) {
        return newInstanceWithGift(userId, userName, logoUrl, logoIndex, channelType, -1L);
    }

    /**
     * The only factory that writes defaultAmount. Any value other than -1 opens the dialog in
     * throne mode, and giftId is absent so mDefaultGiftId stays -1.
     */
    public static ChannelGiftDialog newInstance(long userId, String userName, String logoUrl, int logoIndex, int channelType, int defaultAmount) {
        ChannelGiftDialog channelGiftDialog = new ChannelGiftDialog();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        args.putString("logoUrl", logoUrl);
        args.putInt("logoIndex", logoIndex);
        args.putInt("channelType", channelType);
        args.putInt("defaultAmount", defaultAmount);
        channelGiftDialog.setArguments(args);
        return channelGiftDialog;
    }

    /**
     * Writes giftId for recoverGiftPageType and recoveryHistory to preselect. Without
     * defaultAmount, onCreate leaves isOpenFromKingDialog false.
     */
    public static ChannelGiftDialog newInstanceWithGift(long userId, String userName, String logoUrl, int logoIndex, int channelType, long giftId) {
        ChannelGiftDialog channelGiftDialog = new ChannelGiftDialog();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        args.putString("logoUrl", logoUrl);
        args.putInt("logoIndex", logoIndex);
        args.putInt("channelType", channelType);
        args.putLong("giftId", giftId);
        channelGiftDialog.setArguments(args);
        return channelGiftDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every field read below belongs to this layout. Both receiver picker layouts inflate into
        // the ViewStub choose_user_container, which can be inflated only once.
        View view = inflater.inflate(R.layout.layout_channel_gift_new, container, false);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.pager_gift);
        loadView = view.findViewById(R.id.loading_container);
        emptyView = view.findViewById(R.id.empty_container);
        tvGiftNum = (TextView) view.findViewById(R.id.tv_gift_num);
        tvRecharge = (TextView) view.findViewById(R.id.tv_recharge);
        tvFirstRecharge = (TextView) view.findViewById(R.id.tv_first_recharge);
        mSendGift = (TextView) view.findViewById(R.id.tv_send_gift);
        mDismissView = view.findViewById(R.id.view_dismiss);
        tvBalance = (TextView) view.findViewById(R.id.tv_diamond_count);
        tvPinkDiamondCount = (TextView) view.findViewById(R.id.tv_pink_diamond_count);
        mIndicatorLayout = (LinearLayout) view.findViewById(R.id.ll_indicators);
        packageExpireTips = (MarqueeTextView) view.findViewById(R.id.package_expire_tips);
        rollTicketTips = (MarqueeTextView) view.findViewById(R.id.roll_ticket_tips);
        mChooseUserContainer = (ViewStub) view.findViewById(R.id.choose_user_container);
        viewUserChooseEmpty = view.findViewById(R.id.choose_user_empty);
        mGiftTypeRadioGroup = view.findViewById(R.id.rg_gift_type);
        mGiftMagicRadioButton = view.findViewById(R.id.rb_gift_magic);
        mGiftPackageRadioButton = view.findViewById(R.id.rb_gift_package);
        mGiftNormalRadioButton = view.findViewById(R.id.rb_gift_normal);
        mViewStubEmptyPackageView = view.findViewById(R.id.gift_package_empty_container);
        tvRecharge.setOnClickListener(ChannelGiftDialog.this);
        tvBalance.setOnClickListener(ChannelGiftDialog.this);
        mSendGift.setOnClickListener(ChannelGiftDialog.this);
        tvGiftNum.setOnClickListener(ChannelGiftDialog.this);
        mDismissView.setOnClickListener(ChannelGiftDialog.this);
        tvPinkDiamondCount.setOnClickListener(this);
        // One of these two must inflate the stub before initBlackUserView and checkAllMicVisible
        // run, since both touch tvAllMic and the row views they create.
        if (isChannelAmuseType) {
            initAmuseUserContainerView();
        } else {
            initBlackUserContainerView();
        }
        // This returns at once in amuse mode, where the list picker already set curUserInfo.
        initBlackUserView();
        initBalanceView();
        // Schedules at most one guide popup, shown after a one-second delay.
        checkPopTips();

        // In throne mode the send button shows the throne label from the first frame.
        if (isOpenFromKingDialog) {
            mSendGift.setText("抢宝座");
        }
        // Registered before the restore block below so that setChecked and check there fire it.
        // The chosen tab's side effects then run at open as well.
        mGiftTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_gift_magic:
                    mPagerType = IPropCore.PropPagerType.MAGIC;
                    // Magic gifts are always sent as a single unit.
                    tvGiftNum.setText("1");
                    //1 黑模，神奇礼物不能送全麦，记录之前选中的全麦，并改选一个默认用户
                    if (curUserInfo != null && curUserInfo.userId == -1) {
                        // Keeps the all-mic entry so switching back to the Normal or Package tab
                        // can restore it. The entry is cleared when the magic tab is entered with
                        // a single receiver.
                        cacheBlackAllMicUserInfo = curUserInfo;
                        chooseBlackDefaultUser();
                    } else {
                        cacheBlackAllMicUserInfo = null;
                    }
                    //2部落模式，神奇礼物只能选择一个，未单选时改选第一个
                    if (isChannelAmuseType) {
                        // In amuse mode, unless exactly one user is chosen, this clears every flag
                        // and picks item 0. The last argument false keeps this forced pick out of
                        // the persisted receiver.
                        if (!isChooseOne()) {
                            chooseAmuseAllMic(false);
                            chooseAmuseUserItem(0, true, false);
                        }
                    }
                    checkAllMicVisible();
                    break;
                case R.id.rb_gift_normal:
                    //1 黑模，普通礼物，如果之前有记录的（神奇礼物的时候）全麦。那么就显示这条数据
                    mPagerType = IPropCore.PropPagerType.NORMAL;
                    if (cacheBlackAllMicUserInfo != null && !isChannelAmuseType) {
                        curUserInfo = cacheBlackAllMicUserInfo;
                        initBlackUserView();
                    }
                    checkAllMicVisible();
                    break;
                case R.id.rb_gift_package:
                    //1 黑模，背包礼物，如果之前有记录的（神奇礼物的时候）全麦。那么就显示这条数据
                    mPagerType = IPropCore.PropPagerType.PACKAGE;
                    if (cacheBlackAllMicUserInfo != null && !isChannelAmuseType) {
                        curUserInfo = cacheBlackAllMicUserInfo;
                        initBlackUserView();
                    }
                    checkAllMicVisible();
                    CoreManager.getStatisticCore().reportPackageTabClick();
                    break;
                default:
                    break;
            }
            // Persisted on every tab change, including the ones fired by the restore below.
            CommonPref.instance().put(KEY_LAST_PAGER_TYPE, mPagerType.getValue());
            // The adapter is null until the first prop data arrives. Later, updateGiftViewPager
            // builds it from mPagerType, so the tab choice is not lost.
            if (mAdapter != null) {
                mAdapter.setPagerType(mPagerType);
                // Jumps to the page the adapter remembers for the new tab, then rebuilds the dots
                // for that tab's page count.
                mViewPager.setCurrentItem(mAdapter.getCurrentPage(), true);
                updateIndicatorViews(mAdapter.getTotalPage());
            }
            checkShowPackageExpireGiftTip();
            checkShowPackageEmptyView();

        });
        // The prop-page and user subscriptions are set up before queryData triggers the reload
        // they listen for.
        initRxJava();
        queryData();

        String lastType = CommonPref.instance().get(KEY_LAST_PAGER_TYPE);
        // Starts as the magic id, so the final check below also covers the MAGIC branch, which
        // does not assign it.
        int checkedRadioId = R.id.rb_gift_magic;
        if (IPropCore.PropPagerType.MAGIC.getValue().equals(lastType)) {
            mGiftMagicRadioButton.setChecked(true);
        } else if (IPropCore.PropPagerType.PACKAGE.getValue().equals(lastType)) {
            // The package branch sets the type and pushes the cached pager map first. The adapter
            // then already shows package data when the radio change fires.
            mPagerType = IPropCore.PropPagerType.PACKAGE;
            Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource = CoreManager.getCore(IPropCore.class).getPagerMap();
            if (mAdapter != null) {
                mAdapter.setData(dataSource, mPagerType, selectGiftInfo);
                updateIndicatorViews(mAdapter.getTotalPage());
                checkShowPackageExpireGiftTip();
            } else {
                updateGiftViewPager(dataSource);
            }
            mGiftPackageRadioButton.setChecked(true);
            checkedRadioId = R.id.rb_gift_package;
        } else {
            mGiftNormalRadioButton.setChecked(true);
            checkedRadioId = R.id.rb_gift_normal;
        }
        // Checks the chosen radio once more. RadioGroup ignores a check on an id that is already
        // current, so this fires the listener only when setChecked did not.
        mGiftTypeRadioGroup.check(checkedRadioId);

        checkAllMicVisible();
        checkShowPackageTab();
        checkShowPackageEmptyView();

        // Recharge and balance entries stay disabled for one second after the view is built.
        // Success and error both re-enable them, and bindToLifecycle drops the timer if the view
        // goes first.
        tvRecharge.setEnabled(false);
        tvPinkDiamondCount.setEnabled(false);
        tvBalance.setEnabled(false);
        Maybe.just(Boolean.TRUE).delay(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((ignored) -> {
            tvRecharge.setEnabled(true);
            tvPinkDiamondCount.setEnabled(true);
            tvBalance.setEnabled(true);
        }, (e) -> {
            tvRecharge.setEnabled(true);
            tvPinkDiamondCount.setEnabled(true);
            tvBalance.setEnabled(true);
        });
        return view;
    }

    /**
     * On the package tab, a null or empty package list inflates the empty view and disables the
     * amount and send buttons. A filled list hides the view and enables them. With no adapter or
     * map, the method changes nothing. Other tabs always hide the view and enable sending.
     */
    private void checkShowPackageEmptyView() {
        if (mPagerType == IPropCore.PropPagerType.PACKAGE) {
            if (mAdapter == null) {
                return;
            }
            Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource = mAdapter.getGiftMap();
            if (dataSource == null) {
                return;
            }
            List<PropPageInfo> packagePropList = dataSource.get(IPropCore.PropPagerType.PACKAGE);
            if (packagePropList == null || packagePropList.size() == 0) {
                //显示用户背包空提示
                if (mViewEmptyPackageView == null) {
                    // A ViewStub inflates only once, so the inflated view is kept and reused
                    // afterwards.
                    mViewEmptyPackageView = mViewStubEmptyPackageView.inflate();
                }
                mViewEmptyPackageView.setVisibility(View.VISIBLE);
                enableSendGift(false);
            } else {
                if (mViewEmptyPackageView != null) {
                    mViewEmptyPackageView.setVisibility(View.GONE);
                }
                enableSendGift(true);
            }
        } else {
            if (mViewEmptyPackageView != null) {
                mViewEmptyPackageView.setVisibility(View.GONE);
            }
            enableSendGift(true);
        }
    }

    /**
     * Blocks both opening the amount picker and sending.
     */
    private void enableSendGift(boolean enable) {
        tvGiftNum.setEnabled(enable);
        mSendGift.setEnabled(enable);
    }

    private void initRxJava() {
        // Each emission refreshes an existing adapter and keeps selectGiftInfo selected. Tips,
        // dots, the package-tab redirect and the empty view are then recomputed, so all of them
        // follow the latest data.
        CoreManager.getCore(IPropCore.class).observePropPages().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<IPropCore.PropPagerType, List<PropPageInfo>>>() {
            @Override
            public void accept(Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource) {
                if (mAdapter != null) {
                    mAdapter.setData(dataSource, mPagerType, selectGiftInfo);
                    checkShowPackageExpireGiftTip();
                    updateIndicatorViews(mAdapter.getTotalPage());
                    checkShowPackageTab();
                    checkShowPackageEmptyView();
                } else {
                    // The first emission builds the pager. It reads the core's cached map, not the
                    // emitted one.
                    updateGiftViewPager(CoreManager.getCore(IPropCore.class).getPagerMap());
                }
            }
        }, e -> {
        });
        CoreManager.getCore(IPropCore.class).observeChannelUserInfo().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChannelUserInfo>() {
            @Override
            public void accept(ChannelUserInfo userInfo) throws Exception {
                // A user event without a name is ignored with a toast, so the row never shows an
                // empty receiver.
                if (userInfo == null || FP.empty(userInfo.name)) {
                    safeToast("用户信息获取失败");
                    return;
                }
                // initBlackUserView redraws the row and persists this id. In amuse mode it returns
                // early, leaving only curUserInfo updated.
                curUserInfo = userInfo;
                initBlackUserView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.info(TAG, " SelectUserEventArgs throwable: %s", throwable);
            }
        });
    }

    /**
     * 刷新ViewPager
     *
     * @param dataSource 礼物数据
     */
    private void updateGiftViewPager(Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource) {
        // Builds a fresh adapter on every call, including calls from selectGift.
        // recoverGiftPageType runs first so the adapter is built for the tab that holds the
        // default gift.
        loadView.setVisibility(View.GONE);
        // Empty data, or a fragment that is no longer attached, leaves only the empty view and no
        // adapter.
        if (dataSource == null || dataSource.isEmpty() || getActivity() == null) {
            MLog.info(TAG, "updateGiftViewPager propPageInfo is empty");
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        recoverGiftPageType(dataSource);
        mAdapter = new ChannelGiftAdapter(getActivity(), selectGiftListener, mPagerType);
        mAdapter.setData(dataSource, mPagerType);
        mViewPager.setAdapter(mAdapter);
        checkShowPackageExpireGiftTip();
        // The listener mirrors the selected page onto the dots by index. This depends on
        // updateIndicatorViews having built one dot per page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mAdapter.onPageSelected(position);
                for (int i = 0; i < mIndicatorViews.size(); i++) {
                    if (i == position) {
                        mIndicatorViews.get(i).setImageResource(R.drawable.ic_gift_page_indicator_current_new);
                    } else {
                        mIndicatorViews.get(i).setImageResource(R.drawable.ic_gift_page_indicator_new);
                    }
                }
            }
        });
        // Keeps every page alive, so switching pages never rebuilds gift grids.
        mViewPager.setOffscreenPageLimit(mAdapter.getTotalPage());
        updateIndicatorViews(mAdapter.getTotalPage());
        // Throne mode selects the throne gift; otherwise the persisted or argument gift is
        // restored along with the stored amount.
        if (isOpenFromKingDialog) {
            showKingSeatGift(dataSource);
        } else {
            recoveryHistory(dataSource);
        }
    }

    /**
     * Searches every tab for the default gift id and stops at the first match, in the map's
     * iteration order. For example, with mDefaultGiftId -1 and stored id 1005 found in the MAGIC
     * list, mPagerType becomes MAGIC and rb_gift_magic is checked, which fires the tab listener.
     * With no positive id, or no match, the tab stays as it was.
     */
    private void recoverGiftPageType(Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource) {
        long recoveryGiftId = CommonPref.instance().getLong(KEY_GIFT_PROP_ID, 0);
        final long defaultGiftId = mDefaultGiftId > 0 ? mDefaultGiftId : recoveryGiftId;
        if (defaultGiftId <= 0) {
            return;
        }
        IPropCore.PropPagerType pageType = null;
        outer:
        for (Map.Entry<IPropCore.PropPagerType, List<PropPageInfo>> entry : dataSource.entrySet()) {
            List<PropPageInfo> list = entry.getValue();
            if (list == null) {
                continue;
            }
            for (PropPageInfo propPageInfo : list) {
                if (propPageInfo == null) {
                    continue;
                }
                if (FP.empty(propPageInfo.propInfoList)) {
                    continue;
                }
                for (PropsModel prop : propPageInfo.propInfoList) {
                    if (prop != null) {
                        if (defaultGiftId == prop.getPropsId()) {
                            pageType = entry.getKey();
                            break outer;
                        }
                    }
                }
            }
        }
        if (pageType != null) {
            mPagerType = pageType;
            int radioButtonId =  R.id.rb_gift_normal;
            if (IPropCore.PropPagerType.MAGIC.equals(pageType)) {
                radioButtonId =  R.id.rb_gift_magic;
            } else if (IPropCore.PropPagerType.PACKAGE.equals(pageType)) {
                radioButtonId =  R.id.rb_gift_package;
            }
            mGiftTypeRadioGroup.check(radioButtonId);
            // Writes the found id back, so an id that came from the arguments also becomes the
            // stored default for the next open.
            CommonPref.instance().putLong(KEY_GIFT_PROP_ID, defaultGiftId);
        }

    }

    /**
     * Amuse mode shows the all-mic button only when more than one other user is on mic, and never
     * on the magic tab. The other mode defers to checkBlackAllMicVisible.
     */
    private void checkAllMicVisible() {
        if (CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)) {
            //1 部落模式  如果麦上其他用户不超过1人，全麦就不显示了
            if (FP.size(getAmuseMicUser()) > 1) {
                if (IPropCore.PropPagerType.MAGIC != mPagerType) {
                    tvAllMic.setVisibility(View.VISIBLE);
                } else {
                    tvAllMic.setVisibility(View.GONE);
                }

            } else {
                tvAllMic.setVisibility(View.GONE);
            }
        } else {
            //2、黑模，麦序为麦序模式的在麦上人数大于等于 2  就显示，或者 大于等3 上面已经有自己的情况，同时神奇礼物不能送全麦，
            checkBlackAllMicVisible();
        }

    }


    /**
     * 2、黑模，麦序为麦序模式的在麦上人数大于等于 2  就显示 全麦
     * ，如果上面已经有自己，要大于等于3
     * 1、普通礼物，要大于等于2 才显示全麦按钮， 之前的模式不变；
     * 2、神奇礼物，不能送全麦
     */
    private void checkBlackAllMicVisible() {
        // Only the MicQueue speak mode can show all-mic. The threshold is 2 mic users, or 3 when
        // the current user is on mic, because getMicUsers includes the current user.
        MobileChannelInfo curChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (curChannelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
            int micNum = 2;
            boolean isInAnchorMic = CoreManager.getCore(ChannelUserService.class).isUserOnMic(CoreManager.getAuthCore().getUserId());
            // For example, the current user plus one other makes 2, below 3, so the button is
            // hidden. The current user plus two others makes 3, so it is shown unless the magic
            // tab is active.
            if (isInAnchorMic) {
                micNum = 3;
            }
            List<ChannelUserInfo> list = CoreManager.getCore(ChannelUserService.class).getMicUsers();
            if (list.size() >= micNum) {
                if (IPropCore.PropPagerType.MAGIC != mPagerType) {
                    tvAllMic.setVisibility(View.VISIBLE);
                } else {
                    tvAllMic.setVisibility(View.GONE);
                }
            } else {
                tvAllMic.setVisibility(View.GONE);
            }
        } else {
            tvAllMic.setVisibility(View.GONE);
        }
    }


    /**
     * All-mic receiver parked while the magic tab forces a single receiver. The Normal and Package
     * tab branches restore it in the single-row mode.
     */
    private ChannelUserInfo cacheBlackAllMicUserInfo;
    /**
     * Callbacks from the popups that GiftBarDialogManager owns: user list, amount list and the
     * amount input.
     */
    private GiftBarDialogManager.GiftBarListener mGiftBarListener = new GiftBarDialogManager.GiftBarListener() {

        @Override
        public void onSelectUserClick(ChannelUserInfo userInfo) {
            curUserInfo = userInfo;
            initBlackUserView();
        }

        @Override
        public void onSelectAmountClick(int amount) {
            // The amount is stored together with the gift it was chosen for. The next time that
            // same gift is selected, the amount comes back.
            CommonPref.instance().putInt(KEY_GIFT_COUNT, amount);
            if (selectGiftInfo != null) {
                CommonPref.instance().putLong(KEY_SELECTED_GIFT_ID, selectGiftInfo.getPropsId());
            }
            // In throne mode the chosen amount goes straight to sendGift, with no separate tap on
            // send.
            tvGiftNum.setText(String.valueOf(amount));
            if (isChoosingKingGift) {//抢宝座礼物选完数量后直接赠送
                sendGift();
            }
        }

        @Override
        public void onInputAmount(String amount) {
            // Only validates the text and shows a toast; tvGiftNum is not changed here.
            handlerGiftNum(amount);
        }
    };

    private IPropCore.OnGiftSelectListener selectGiftListener = new IPropCore.OnGiftSelectListener() {
        @Override
        public void onSelectGiftInfo(PropsModel gift) {
            MLog.debug(TAG, "onSelectGiftInfo: %s", gift);
            selectGiftInfo = gift;

            // The throne branch needs a current boss from ChannelBossApi. Without one, or with uid
            // -1, it returns after storing the gift, leaving isChoosingKingGift and the labels as
            // they were.
            if (selectGiftInfo.isBaozuo()) {//选择抢宝座礼物
                YypSyRoomplay.ChannelBoss curKing = CoreManager.getCore(ChannelBossApi.class).getChannelBoss();
                if (curKing == null || curKing.getUid() == -1L) {
                    return;
                }
                isChoosingKingGift = true;
                // The boss's giftNum becomes the base amount. getKingGiftAmount divides it among
                // receivers when all-mic is selected.
                mDefaultAmount = (int) (curKing.getGiftNum());
                tvGiftNum.setText(String.valueOf(getKingGiftAmount()));
                mSendGift.setText("抢宝座");
            } else {

                isChoosingKingGift = false;
                int num = CommonPref.instance().getInt(KEY_GIFT_COUNT, 1);
                // The stored amount is shown only if it was chosen for this same gift; otherwise
                // the amount resets to 1.
                if (selectGiftInfo.getPropsId() == CommonPref.instance().getLong(KEY_SELECTED_GIFT_ID, -1)) {
                    tvGiftNum.setText(String.valueOf(num));
                } else {
                    tvGiftNum.setText("1");
                }
                mSendGift.setText("赠送");
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom of the screen at full width and content height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void queryData() {
        //获取gift数据
        CoreManager.getCore(IPropCore.class).reloadPropList();
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
        // Asks for free lottery tickets; a positive count shows the ticket tip.
        // bindUntilEvent(DESTROY) drops the answer once the fragment is destroyed.
        CoreManager.getCore(DiversionApi.class).requestRollTicket(CoreManager.getAuthCore().getUserId()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(response -> {
            MLog.info(TAG, "getRollTicket suc count:%s", response.getCount());
            if (response.getCount() > 0) {
                checkShowRollTicketTip(response);
            }
        }, (throwable) -> {
            MLog.error(TAG, "get balance throwable:", throwable);
        });
        // The first-charge entry replaces the recharge entry only when the banner switch is on and
        // the user is a first consumer.
        CoreManager.getCore(ChargeCore.class).getFirstConsumeBannerConfig2().compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(response -> {
            if (response != null && response.getIsOpenSwitch() && response.getIsFirstConsumer()) {
                MLog.info(TAG, "isFirstConsumer true");
                showFirstChargeView(true, response);
            } else {
                showFirstChargeView(false, response);
            }
        }, (throwable) -> {
            MLog.error(TAG, "getFirstConsumeBanner throwable:", throwable);
        });

        // A successful charge event restores the plain recharge entry. The payload is cast to
        // Boolean, and anything that is not TRUE is ignored.
        RxUtils.instance().addObserver("CHARGE_RESULT_EVENT").compose(this.bindUntilEvent(FragmentEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
            Boolean isSuc = (Boolean) object;
            MLog.info(TAG, "CHARGE_RESULT_EVENT isSuc:" + isSuc);
            if (isSuc != null && isSuc) {
                showFirstChargeView(false, null);
            }
        }, e -> MLog.error(TAG, "CHARGE_RESULT_EVENT err:", e));
    }

    /**
     * The ticket tip and the package expiry tip share one spot: this hides the expiry tip, and
     * checkShowPackageExpireGiftTip backs off while this tip is visible. A tap opens the ticket
     * URL, reports the click and closes the dialog.
     */
    private void checkShowRollTicketTip(MobservDiversion.YypRollTicketResp response) {
        if (response == null || response.getCount() <= 0) {
            return;
        }

        String text = String.format("你有%s张免费抽奖券，快来试试手气！", response.getCount());
        if (packageExpireTips != null && packageExpireTips.getVisibility() == View.VISIBLE) {
            packageExpireTips.setVisibility(View.GONE);
        }

        if (rollTicketTips != null) {
            rollTicketTips.setVisibility(View.VISIBLE);
            rollTicketTips.setEnabled(true);
            rollTicketTips.setOnClickListener(view -> {
                NavigationUtils.navTo(getActivity(), response.getActUrl());
                CoreManager.getStatisticCore().reportRollTicketClick("1");
                dismiss();
            });
            rollTicketTips.setText(text);
            CoreManager.getStatisticCore().reportRollTicketShow("1");
        }
    }

    /**
     * Both balance streams ignore negative values and abbreviate large ones with formatAmount. The
     * diamond count abbreviates from 1,000,000 and the pink count from 10,000. Each call adds new
     * lifecycle-bound subscriptions, and OnSendGiftSuccess calls it again after a successful send.
     */
    @SuppressLint("CheckResult")
    private void initBalanceView() {
        CoreManager.getCore(ChargeCore.class).balanceStream().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((Long integer) -> {
            MLog.info(TAG, "getBalance[] integer : " + integer);
            if (integer >= 0) {
                String balance = "";
                if (integer >= 1000000) {
                    balance = formatAmount(integer);
                } else {
                    balance = integer.toString();
                }

                tvBalance.setText(balance);
            }
        }, (throwable) -> {
            MLog.error(TAG, "get balance throwable:", throwable);
        });
        CoreManager.getCore(ChargeCore.class).giftBalanceStream().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((Long integer) -> {
            if (integer >= 0) {
                String balance = "";
                if (integer >= 10000) {
                    balance = formatAmount(integer);
                } else {
                    balance = integer.toString();
                }

                tvPinkDiamondCount.setText(balance);
            }
        }, (throwable) -> {
            MLog.info(TAG, "get pink diamond throwable: %s", throwable);
        });
    }

    /**
     * Converts to units of ten thousand, cuts to one decimal without rounding up and appends "w".
     * For example, 1,234,567 becomes 123.4567, is truncated to 123.4, and prints as "123.4w".
     * Locale.CHINA fixes the decimal separator as a dot.
     */
    private String formatAmount(Long amount) {
        BigDecimal divide = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(10000));//单位：万
        return String.format(Locale.CHINA, "%.1fw", divide.setScale(1, BigDecimal.ROUND_DOWN).floatValue());
    }

    private TimeOutProgressDialog timeOutProgressDialog;

    /**
     * Created on first use. onDestroy hides it and drops the reference.
     */
    private TimeOutProgressDialog getTimeOutProgressDialog() {
        if (timeOutProgressDialog == null) {
            this.timeOutProgressDialog = new TimeOutProgressDialog(getActivity());
        }
        return timeOutProgressDialog;
    }

    /**
     * Builds the receiver list from GiftUserManager for the current type, tab and receiver. It
     * then fetches names for positive ids that have none, waiting at most five seconds behind a
     * progress dialog. Success and error both end by showing the popup under mViewUserContainer,
     * so a failed lookup only leaves those names blank.
     */
    @SuppressLint("CheckResult")
    private void showPopupUserList() {
        channelUserInfoList.clear();
        if (mGiftUserManager == null) {
            mGiftUserManager = new GiftUserManager();
        }
        List<ChannelUserInfo> list = mGiftUserManager.getGiftUserList(mChannelType, mPagerType, curUserInfo);
        channelUserInfoList.addAll(list);
        HashSet<Long> uids = new HashSet<>();
        for (int i = 0; i < channelUserInfoList.size(); i++) {
            // The all-mic entry (-1) and named users are skipped; only real ids with empty names
            // are queried.
            if (channelUserInfoList.get(i) != null && channelUserInfoList.get(i).userId > 0 && FP.empty(channelUserInfoList.get(i).name)) {
                uids.add(channelUserInfoList.get(i).userId);
            }
        }

        if (uids.size() > 0) {
            getTimeOutProgressDialog().showProcessProgress("加载中...", 5000);
            CoreManager.getCore(ChatRoomGroupService.class).queryUserInfos(uids).compose(bindToLifecycle()).timeout(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UserInfo>>() {
                @Override
                public void accept(List<UserInfo> userInfos) throws Exception {
                    getTimeOutProgressDialog().hideProcessProgress();
                    for (int i = 0; i < userInfos.size(); i++) {
                        UserInfo userInfo = userInfos.get(i);
                        if (userInfo == null || FP.empty(userInfo.nickName)) {
                            continue;
                        }
                        for (int j = 0; j < channelUserInfoList.size(); j++) {
                            // Only the first entry with a matching id gets the nickname; returned
                            // entries with no nickname change nothing.
                            if (channelUserInfoList.get(j) != null && channelUserInfoList.get(j).userId == userInfo.userId) {
                                channelUserInfoList.get(j).name = userInfo.nickName;
                                break;
                            }
                        }
                    }
                    getGiftBarDialogManager().showPopupUserList(mViewUserContainer, channelUserInfoList);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    getTimeOutProgressDialog().hideProcessProgress();
                    getGiftBarDialogManager().showPopupUserList(mViewUserContainer, channelUserInfoList);
                }
            });
        } else {
            getGiftBarDialogManager().showPopupUserList(mViewUserContainer, channelUserInfoList);
        }

    }

    private GiftBarDialogManager getGiftBarDialogManager() {
        if (mGiftBarDialogManager == null) {
            mGiftBarDialogManager = new GiftBarDialogManager(getActivity(), mGiftBarListener);
        }
        return mGiftBarDialogManager;
    }

    /**
     * Reads DialogFragment's private mDismissed and mShownByMe fields by reflection. It returns
     * true only when this fragment showed the dialog and it has not been dismissed, and any
     * reflection failure yields false.
     */
    public boolean isShow() {
        try {
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            if (mDismissedField != null && mShownByMeField != null) {
                mDismissedField.setAccessible(true);
                mShownByMeField.setAccessible(true);
                boolean mDismissed = (boolean) mDismissedField.get(this);
                boolean mShownByMe = (boolean) mShownByMeField.get(this);
                return !mDismissed && mShownByMe;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Tapping outside cancels the dialog. If the current user's profile lacks a nickname, a
        // detail request is sent, because getNickName later reads that profile for the sender
        // name.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (userInfo == null || FP.empty(userInfo.nickName)) {
            MLog.info(TAG, "getCacheLoginUserInfo empty request");
            CoreManager.getUserCore().requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), true);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Rebuilds the receiver from the factory arguments. The receiver id must be positive or
        // exactly -1; for example, a missing userId reads as 0, which shows a toast and dismisses.
        // A missing name does the same.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
        if (getArguments() != null) {
            curUserInfo = new ChannelUserInfo();
            curUserInfo.userId = getArguments().getLong("userId", 0);
            curUserInfo.name = getArguments().getString("userName", "");
            curUserInfo.logo = getArguments().getString("logoUrl", "");
            curUserInfo.logoIndex = getArguments().getInt("logoIndex", 0);
            mChannelType = getArguments().getInt("channelType", NORMAL_CHANNEL_TYPE);
            mDefaultAmount = getArguments().getInt("defaultAmount", -1);
            mDefaultGiftId = getArguments().getLong("giftId", -1);
        }
        // Only the defaultAmount factory can make this true, since the other factories leave the
        // key absent and it reads as -1.
        if (mDefaultAmount != -1) {
            isOpenFromKingDialog = true;
        }
        channelUserInfoList = new ArrayList<>();
        if (curUserInfo != null) {
            if (curUserInfo.userId <= 0 && curUserInfo.userId != -1) {
                safeToast("获取用户信息失败");
                dismiss();
            } else if (FP.empty(curUserInfo.name)) {
                safeToast("获取用户信息失败");
                dismiss();
            }
        } else {
            safeToast("获取用户信息失败");
            dismiss();
        }

        // Registers for @CoreClientListener callbacks such as onGetMicList; onDestroy unregisters.
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Accepts 1 to 99999. For example "0" and "100000" each only show a toast, and empty text asks
     * for an amount. Nothing is written back to tvGiftNum.
     */
    private void handlerGiftNum(String numText) {
        if (!FP.empty(numText)) {
            long number = Long.valueOf(numText);
            if (number == 0) {
                safeToast("礼物数量不能为0");
            } else if (number > 99999) {
                safeToast(String.format("礼物数量不能为超过%d", 99999));
            }
        } else {
            safeToast("请输入礼物数量");
        }
    }

    /**
     * Swaps the recharge entry for the first-charge entry, using the banner text when it has any.
     * The click does nothing while response is null, which is the case when a charge event calls
     * this with false.
     */
    private void showFirstChargeView(boolean isFirstConsumer, YypView.FirstConsumeBannerConfig response) {
        if (isFirstConsumer) {
            tvRecharge.setVisibility(View.GONE);
            tvFirstRecharge.setVisibility(View.VISIBLE);
            if (response != null && !TextUtils.isEmpty(response.getHalfWindowsTxt())) {
                tvFirstRecharge.setText(response.getHalfWindowsTxt());
            }
            tvFirstRecharge.setOnClickListener(v -> {
                if (response != null) {
                    dismiss();
                    NavigationUtils.navTo(getActivity(), response.getHalfWindowsJumpUrl());
                    CoreManager.getStatisticCore().reportFirstRechargeClick("2");
                }
            });
            CoreManager.getStatisticCore().reportFirstRechargeShow("2");
        } else {
            tvRecharge.setVisibility(View.VISIBLE);
            tvFirstRecharge.setVisibility(View.GONE);

        }
    }

    /**
     * Builds cacheAmuseMicUser from TemplateCore's mic list, without the current user, filling in
     * a missing logo or name through UserInfoExtKt. It then inflates the list layout into the stub
     * and binds an adapter whose chosen flags come from isChooseAmuseUser against the starting
     * receiver.
     */
    private void initAmuseUserContainerView() {
        List<YypTemplateMic.Mic> micList = CoreManager.getCore(TemplateCore.class).getMicList();
        long curId = CoreManager.getAuthCore().getUserId();
        cacheAmuseMicUser.clear();
        if (!FP.empty(micList)) {
            for (YypTemplateMic.Mic mic : micList) {
                if (curId == mic.getUid()) {
                    continue;
                }
                ChannelUserInfo info = new ChannelUserInfo(mic);
                if (TextUtils.isEmpty(info.logo)) {
                    info.logo = UserInfoExtKt.undertakeUserLogoUrl(info.logo, info.userId);
                    MLog.info(TAG, "undertakeUserLogoUrl userId:%s", info.userId);
                }
                if (TextUtils.isEmpty(info.name)) {
                    info.name = UserInfoExtKt.undertakeUserName(info.name,info.userId);
                    MLog.info(TAG, "undertakeUserName userId:%s", info.userId);
                }
                cacheAmuseMicUser.add(info);
            }
        }

        mChooseUserContainer.setLayoutResource(R.layout.layout_channel_gift_amuse_template_chosse_user);
        viewUserContainer = mChooseUserContainer.inflate();
        mChooseAmuseRecyclerView = (RecyclerView) viewUserContainer.findViewById(R.id.rl_choose_recyclerview);
        tvAllMic = (TextView) viewUserContainer.findViewById(R.id.tv_all_mic);
        mChooseAmuseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        amuseChannelGiftChooseAdapter = new AmuseChannelGiftChooseAdapter();
        amuseChannelGiftChooseAdapter.setNewData(getAmuseMicUser());
        mChooseAmuseRecyclerView.setAdapter(amuseChannelGiftChooseAdapter);
        mChooseAmuseRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 12dp gap to the left of every item.
                outRect.left = ResolutionUtils.dip2px(getContext(), 12f);
            }
        });
        // With all mic chosen, tapping one person narrows the choice to that person. Otherwise,
        // tapping an unchosen person switches to them, and tapping the chosen one does nothing, so
        // at least one stays chosen.
        amuseChannelGiftChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AmuseChannelGiftModel item = amuseChannelGiftChooseAdapter.getItem(position);
            if (item != null) {
                if (isAmuseAllChoose()) {//全麦状态下选中某个人
                    chooseAmuseAllMic(false);
                    chooseAmuseUserItem(position, true);
                } else { ////正常状态下某一个选中后点击另一个
                    final boolean chooseThis = !isChooseAmuseUser(item.getUserId());
                    if (chooseThis) {//点击未选中的用户，改为只选中该用户
                        chooseAmuseAllMic(false);
                        chooseAmuseUserItem(position, chooseThis);
                    }
                }
            }
        });

        // An all-mic starting receiver (-1) selects every item. Otherwise the item with the same
        // uid is picked, falling back to position 0. Indexes match because the cache and
        // getAmuseMicUser both exclude the current user.
        long uid = curUserInfo != null ? curUserInfo.userId : 0;
        boolean isCheck = curUserInfo != null && curUserInfo.userId == -1;
        updateAmuseBtnAllMicStyle(isCheck);
        if (isCheck) {
            chooseAmuseAllMic(true);
        } else {
            int pos = 0;
            for (int i = 0, n = cacheAmuseMicUser.size(); i < n; i++) {
                if (!FP.empty(cacheAmuseMicUser)) {
                    ChannelUserInfo userInfo = cacheAmuseMicUser.get(i);
                    if (userInfo != null) {
                        if (uid == userInfo.userId) {
                            pos = i;
                        }
                    }
                }
            }
            // Passing true stores this starting choice under the amuse key for the current
            // channel.
            chooseAmuseUserItem(pos, true, true);
        }
        // Toggles all-mic. Leaving all-mic picks the first person; entering it switches to the
        // all-mic entry. The resulting id is then stored per channel.
        tvAllMic.setOnClickListener(v -> {
            boolean isClickAllMic = false;
            if (curUserInfo != null && curUserInfo.userId == -1) {//点击全麦按钮之前是全麦
                isClickAllMic = false;
            } else {
                isClickAllMic = true;
            }
            updateAmuseBtnAllMicStyle(isClickAllMic);
            chooseAmuseAllMic(isClickAllMic);
            if (!isClickAllMic) {
                chooseAmuseUserItem(0, true);
                curUserInfo = cacheAmuseMicUser.get(0);
            } else {
                resetAllMicChannelUserInfo();
            }
            CommonPref.instance().putLong(getGiftKey(GiftKey.KEY_AMUSE), curUserInfo.userId);
        });
        checkChooseViewEmpty();
    }

    /**
     * With no other mic users, the list is hidden and the empty-picker view is shown instead.
     * Otherwise the all-mic label gets the adapter's item count.
     */
    private void checkChooseViewEmpty() {
        if (!isChannelAmuseType) {
            return;
        }
        if (FP.empty(cacheAmuseMicUser) || cacheAmuseMicUser.size() == 1 && CoreManager.getAuthCore().getUserId() == cacheAmuseMicUser.get(0).userId) {
            viewUserContainer.setVisibility(View.GONE);
            viewUserChooseEmpty.setVisibility(View.VISIBLE);
        } else {
            viewUserContainer.setVisibility(View.VISIBLE);
            viewUserChooseEmpty.setVisibility(View.GONE);
            updateAmuseAllMicText(amuseChannelGiftChooseAdapter.getData().size());
        }
    }

    private void updateAmuseAllMicText(int count) {
        tvAllMic.setText("全麦(" + count + ")");
        if (isChoosingKingGift) {
            mSendGift.setText("抢宝座");
        } else {
            mSendGift.setText("赠送");
        }
    }

    /**
     * The selected style pairs the selected background with white text, and the unselected style
     * pairs the plain background with the list text colour. The row layout uses it for the all-mic
     * button too.
     */
    private void updateAmuseBtnAllMicStyle(boolean isCheck) {
        tvAllMic.setBackgroundResource(isCheck ? R.drawable.shape_gift_dialog_user_selected_bg : R.drawable.shape_gift_dialog_user_bg);
        int textColor = isCheck ? com.lib_zxing.R.color.white : R.color.channel_gift_amuse_text_all;
        tvAllMic.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * Reached from onGetMicList outside amuse mode. While all-mic is active it refreshes the row
     * name and the other-user count on the button.
     */
    private void updateAllMicText(int count) {
        if (curUserInfo != null && curUserInfo.userId == -1) {
            tvUserName.setText(curUserInfo.name);
            tvAllMic.setText("全麦(" + count + ")");
            updateAmuseBtnAllMicStyle(true);
        } else {
            updateAmuseBtnAllMicStyle(false);
        }
        if (isChoosingKingGift) {
            MLog.info(TAG, "onGetMicList, userID:%s count:%s", curUserInfo.userId, count);
            mSendGift.setText("抢宝座");
        } else {
            mSendGift.setText("赠送");
        }
    }

    /**
     * In CALL_ROOM_TYPE the receiver is fixed: the row gets no click listener and its arrow is
     * hidden. Otherwise a row tap opens the popup user list.
     */
    private void initBlackUserContainerView() {
        mChooseUserContainer.setLayoutResource(R.layout.layout_channel_gift_black_template_chosse_user);
        viewUserContainer = mChooseUserContainer.inflate();
        tvAllMic = (TextView) viewUserContainer.findViewById(R.id.tv_all_mic);
        imgUserIcon = (CircleImageView) viewUserContainer.findViewById(R.id.img_user_icon);
        tvUserName = (TextView) viewUserContainer.findViewById(R.id.tv_username);
        mViewUserContainer = viewUserContainer.findViewById(R.id.ll_user_container);
        mNameGoView = (ImageView) viewUserContainer.findViewById(R.id.iv_name_go);
        if (mChannelType == CALL_ROOM_TYPE) {
            mNameGoView.setVisibility(View.GONE);
        } else {
            mViewUserContainer.setOnClickListener(ChannelGiftDialog.this);
            mNameGoView.setVisibility(View.VISIBLE);
        }
        // All-mic toggle for the row layout. From all-mic it falls back to the first valid user;
        // otherwise it switches to the all-mic entry and redraws the row.
        tvAllMic.setOnClickListener(v -> {
            if (curUserInfo != null && curUserInfo.userId == -1) {
                chooseBlackDefaultUser();
            } else {
                resetAllMicChannelUserInfo();
                initBlackUserView();
            }
        });
    }

    /**
     * A single all-mic entry with id -1 is created on first use and reused, so every all-mic
     * choice refers to the same object.
     */
    private void resetAllMicChannelUserInfo() {
        if (mAllMicChannelUserInfo == null) {
            mAllMicChannelUserInfo = new ChannelUserInfo();
            mAllMicChannelUserInfo.userId = -1;
            mAllMicChannelUserInfo.name = "所有麦上用户";
        }
        curUserInfo = mAllMicChannelUserInfo;
    }

    /**
     * Sets every item's flag and rebinds each one with payload 1. It does not change curUserInfo,
     * which callers set themselves.
     */
    private void chooseAmuseAllMic(boolean check) {
        List<AmuseChannelGiftModel> datas = amuseChannelGiftChooseAdapter.getData();
        for (int i = 0, n = datas.size(); i < n; i++) {
            datas.get(i).setChoose(check);
            amuseChannelGiftChooseAdapter.notifyItemChanged(i, 1);
        }
    }

    private void chooseAmuseUserItem(int position, boolean check) {
        chooseAmuseUserItem(position, check, true);
    }

    /**
     * Sets one item's flag, then derives the receiver from the whole list. If every item is chosen
     * and there is more than one, the receiver is the all-mic entry; otherwise it is the cached
     * user at the same position. For example, after clearing all and choosing position 2,
     * curUserInfo becomes cacheAmuseMicUser.get(2). The last flag decides whether that id is
     * stored.
     */
    private void chooseAmuseUserItem(int position, boolean check, boolean selectReObserver) {
        AmuseChannelGiftModel item = amuseChannelGiftChooseAdapter.getItem(position);
        if (item != null) {
            item.setChoose(check);
        }

        amuseChannelGiftChooseAdapter.notifyItemChanged(position, 1);
        boolean isAllChoose = isAmuseAllChoose();
        updateAmuseBtnAllMicStyle(isAllChoose);
        if (isAllChoose) {
            resetAllMicChannelUserInfo();
        } else if (!FP.empty(cacheAmuseMicUser)) {
            curUserInfo = cacheAmuseMicUser.get(position);
        }
        if (selectReObserver) {
            CommonPref.instance().putLong(getGiftKey(GiftKey.KEY_AMUSE), curUserInfo.userId);
        }
    }

    /**
     * True only when more than one item exists and all are chosen, so a one-person list never
     * becomes all-mic.
     */
    private boolean isAmuseAllChoose() {
        if (amuseChannelGiftChooseAdapter == null) {
            return false;
        }
        List<AmuseChannelGiftModel> datas = amuseChannelGiftChooseAdapter.getData();
        if (FP.empty(datas)) {
            return false;
        }
        boolean isAllChoose = true;
        for (AmuseChannelGiftModel model : datas) {
            if (!model.isChoose()) {
                isAllChoose = false;
                break;
            }
        }
        return isAllChoose && datas.size() > 1;
    }

    /**
     * When curUserInfo is the all-mic entry, no real uid matches. initAmuseUserContainerView then
     * marks all items through chooseAmuseAllMic(true).
     */
    private boolean isChooseAmuseUser(long uid) {
        return (curUserInfo != null && (uid == -1 | curUserInfo.userId == uid));
    }


    /**
     * Draws the row layout for curUserInfo. All-mic hides the avatar, bolds the name and swaps the
     * background. It also refreshes the other-user count and, in throne mode, rescales the amount.
     * The receiver id is stored under a key for the current speak mode and, when TemplateCore
     * reports play type 1 at call time, also under the amuse key.
     */
    private void initBlackUserView() {
        if (isChannelAmuseType) {
            return;
        }
        if (curUserInfo == null) {
            return;
        }
        FaceHelper.loadFace(curUserInfo.logo, curUserInfo.logoIndex, FaceHelper.FaceType.FriendFace, imgUserIcon);
        // The all-mic entry has no avatar; the face is loaded before this check and then hidden.
        if (curUserInfo.userId == -1) {
            imgUserIcon.setVisibility(View.GONE);
            tvUserName.getPaint().setFakeBoldText(true);
            mViewUserContainer.setBackgroundResource(R.drawable.shape_gift_dialog_user_all_mic_bg);
        } else {
            imgUserIcon.setVisibility(View.VISIBLE);
            tvUserName.getPaint().setFakeBoldText(false);
            mViewUserContainer.setBackgroundResource(R.drawable.shape_gift_dialog_user_bg);
        }

        if (!FP.empty(curUserInfo.name)) {
            String userName = curUserInfo.name;
            List<ChannelUserInfo> userInfos = CoreManager.getCore(ChannelUserService.class).getMicUsers();
            int count = getOtherMicCount(userInfos);
            if (curUserInfo.userId == -1) {
                updateAmuseBtnAllMicStyle(true);
            } else {
                updateAmuseBtnAllMicStyle(false);
            }
            tvUserName.setText(userName);
            if (isChoosingKingGift) {//抢宝座礼物按当前送礼对象重新计算数量
                tvGiftNum.setText(String.valueOf(getKingGiftAmount()));
            }
            tvAllMic.setText("全麦(" + count + ")");
        }
        if (CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)) {
            CommonPref.instance().putLong(getGiftKey(GiftKey.KEY_AMUSE), curUserInfo.userId);
        }
        MobileChannelInfo curChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (curChannelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue) {//麦序模式与其他模式分别记录选中的用户
            CommonPref.instance().putLong(getGiftKey(GiftKey.KEY_MICQUENE), curUserInfo.userId);
        } else {
            CommonPref.instance().putLong(getGiftKey(GiftKey.KEY_NORMAL), curUserInfo.userId);
        }
    }

    /**
     * 抢宝座礼物数量，送全麦时按麦上其他用户人数平分
     */
    private int getKingGiftAmount() {
        // For a single receiver, mDefaultAmount is returned as is, with 0 raised to 1. For all-mic
        // with others on mic, it is split and rounded up; for example, 10 across 3 others gives
        // ceil(3.33) = 4. With no others on mic the split is skipped.
        int count = getOtherMicCount(CoreManager.getCore(ChannelUserService.class).getMicUsers());
        MLog.info(TAG, "currentUserId:%s, mic user count: %s", curUserInfo.userId, count);
        if (curUserInfo.userId == -1 && count != 0) {
            int amount = (int) Math.ceil((float) mDefaultAmount / count);
            if (amount == 0) {
                return 1;
            }
            return amount;
        }
        if (mDefaultAmount == 0) {
            return 1;
        }
        return mDefaultAmount;
    }

    /**
     * Builds adapter items from the cache, without the current user, with each chosen flag taken
     * from the current receiver.
     */
    private List<AmuseChannelGiftModel> getAmuseMicUser() {
        List<AmuseChannelGiftModel> list = new ArrayList<>();
        if (!FP.empty(cacheAmuseMicUser)) {
            for (ChannelUserInfo item : cacheAmuseMicUser) {//过滤自己
                if (CoreManager.getAuthCore().getUserId() == item.userId) {
                    continue;
                }
                list.add(new AmuseChannelGiftModel(item.userId, item.logo, item.amuseMicId, isChooseAmuseUser(item.userId), item.name));
            }
        }
        return list;
    }

    /**
     * Parent mode blocks every send and shows the teenager dialog instead. Otherwise amuse mode
     * sends from the list's chosen flags, and the row layout sends to curUserInfo.
     */
    @SuppressLint("CheckResult")
    private void sendGift() {
        if (isChoosingKingGift) {
            CoreManager.getStatisticCore().reportKingSeatGiftSend();
        }

        CoreManager.getCore(SecurityCore.class).getParentModeObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((ParentModeModel model) -> {
            if (model != null && model.getState()) {
                CoreManager.getCore(SecurityCore.class).showTeenagerDialog();
            } else if (isChannelAmuseType) {
                sendAmuseGiftAction();
            } else {
                sendGiftAction();
            }
        }, RxUtils.errorConsumer("sendGift"));
    }

    /**
     * Receivers are the chosen list items, without the current user. An empty set shows a toast
     * that depends on isSpeakingAllowed. A magic gift with more than one receiver is refused. With
     * network, the package count is checked against the amount times the number of receivers.
     * Several receivers send a multi-user request and report the seat revenue with receiver -1;
     * one receiver sends a single request.
     */
    private void sendAmuseGiftAction() {
        List<RevenueUserInfo> receiveUsers = getCurrentAmuseChooseUserFromAdapter();
        if (FP.empty(receiveUsers)) {
            if (CoreManager.getCore(TemplateCore.class).isSpeakingAllowed()) {
                safeToast("不能给自己送礼哦");
            } else {
                safeToast("请选择送礼对象");
            }
            return;
        }
        if (IPropCore.PropPagerType.MAGIC == mPagerType && FP.size(receiveUsers) > 1) {
            safeToast("神奇礼物每次只能送给一个人哦");
            return;
        }
        if (NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
            StatisticService.EventSink reporter = CoreManager.getCore(StatisticService.class).getSinkByName("android:SendGift");
            PropsModel selectGiftInfo = this.selectGiftInfo;
            // The amount sent is what tvGiftNum currently shows.
            int num = StringUtils.safeParseInt(tvGiftNum.getText().toString());
            long senderUid = CoreManager.getAuthCore().getUserId();
            long sid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            long ssid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            ChannelUserInfo receiveUser = new ChannelUserInfo();
            // This entry is only used for the log line built by getNickName. Several receivers are
            // logged under id -1.
            if (FP.size(receiveUsers) == 1) {
                receiveUser.userId = receiveUsers.get(0).getUid();
                receiveUser.name = receiveUsers.get(0).getNickName();
            } else {
                receiveUser.userId = -1L;
                receiveUser.name = "全麦";
            }
            if (checkPackageCountLimit(selectGiftInfo, num, receiveUsers.size())) {
                return;
            }
            String sendName = getNickName("sendAmuseGiftAction", selectGiftInfo, num, senderUid, receiveUser, sid, ssid);

            OnSendGiftSuccess onSendGiftSuccess = new OnSendGiftSuccess(selectGiftInfo, num, senderUid, receiveUsers, sid, ssid, reporter);
            OnSendGiftFailed onSendGiftFailed = new OnSendGiftFailed(reporter, selectGiftInfo, receiveUsers);
            long receiveUid = 0L;
            if (receiveUsers.size() > 1) {
                sendMultiGift(selectGiftInfo, num, senderUid, sendName, receiveUsers, sid, ssid, onSendGiftSuccess, onSendGiftFailed);
                receiveUid = -1;
                MLog.info(TAG, "sendAmuseGiftAction multi,sendName = " + sendName + ",count = " + num + ",gift = " + selectGiftInfo.toString());
            } else if (receiveUsers.size() == 1) {
                RevenueUserInfo sUser = receiveUsers.get(0);
                receiveUid = sUser.getUid();
                sendGift(selectGiftInfo, num, senderUid, sendName, sUser.getUid(), sUser.getNickName(), sid, ssid, onSendGiftSuccess, onSendGiftFailed);
                MLog.info(TAG, "sendAmuseGiftAction single,sendName = " + sendName + ",receiveUser = " + sUser.getNickName() + ",count = " + num + ",gift = " + selectGiftInfo.toString());
            }
            CoreManager.getCore(VipSeatApi.class).reportSeatRevenue(selectGiftInfo.getPropsId(), selectGiftInfo.getDiamondPrice(), selectGiftInfo.getCurrencyType(),
                    num, senderUid, receiveUid, receiveUsers, sid, ssid);

        } else {
            safeToast("网络不给力");
        }
    }

    /**
     * The row path checks for a gift, a valid receiver id (positive, or -1 for all mic) and a
     * receiver other than the current user, then requires network before building the request.
     */
    private void sendGiftAction() {
        if (selectGiftInfo == null) {
            safeToast("请选择礼物");
            return;
        }

        if (curUserInfo == null || curUserInfo.userId <= 0 && curUserInfo.userId != -1) {
            safeToast("用户信息获取失败");
            return;
        }
        if (curUserInfo.userId == CoreManager.getAuthCore().getUserId()) {
            safeToast("不能赠送礼物给自己哦");
            return;
        }

        if (NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
            sendGift(selectGiftInfo, StringUtils.safeParseInt(tvGiftNum.getText().toString()),
                    CoreManager.getAuthCore().getUserId(), curUserInfo, CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                    CoreManager.getGameVoiceSupport().getCurrentTopSid());
        } else {
            safeToast("网络不给力");
        }
    }

    /**
     * A no-op when the fragment is detached or its activity destroyed, so async callbacks that
     * arrive after dismissal may call it.
     */
    private void safeToast(String msg) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Join-point description passed to ClickEventHook for every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("ChannelGiftDialog.java", ChannelGiftDialog.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gift.ChannelGiftDialog", "android.view.View", "v", "", "void"), 1348);
    }

    // Clicks pass the click filter aspect first; the body runs in onClick_aroundBody2.
    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // Every View.OnClickListener registration in this class points here.
        // ClickEventHook.clickFilterHook decides whether the closure, and so onClickBody, runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new ChannelGiftDialog$AjcClosure3(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Target of the closure built in onClick; it hands the click to onClickBody.
     */
    static final void onClick_aroundBody2(ChannelGiftDialog dialog, View v, JoinPoint joinPoint) {
        dialog.onClickBody(v);
    }

    /**
     * Dispatches by view identity. The recharge entry and the balance open account tab 0, and the
     * pink diamond count opens tab 1.
     */
    private void onClickBody(View v) {
        if (v == mSendGift) {
            sendGift();
        } else if (v == tvRecharge || v == tvBalance) {
            if (getActivity() != null) {
                Router.go(String.format("/GVJump/Jump/user/account?tab=%s", "0"));
            }
        } else if (v == tvGiftNum) {
            if (selectGiftInfo == null) {
                MLog.info(TAG, "selectGiftInfo==null");
                return;
            }
            // Magic gifts and gifts that report isInteract keep their amount, so no picker opens.
            if (mPagerType == IPropCore.PropPagerType.MAGIC || selectGiftInfo.isInteract()) {
                return;
            }
            if (isChoosingKingGift) {//弹出抢宝座数量输入框
                // In throne mode the amount input starts with the current split amount.
                getGiftBarDialogManager().showKingSeatNumberInputDialog("", getKingGiftAmount());
            } else {
                getGiftBarDialogManager().showPopupAmountList(v);
            }
        } else if (v == mDismissView) {
            dismiss();
        } else if (v == mViewUserContainer) {
            // Only the row layout sets this listener, so the popup user list is never shown in
            // amuse mode.
            showPopupUserList();
        } else if (v == tvPinkDiamondCount) {
            toMyPinkDiamondPage();
        }
    }

    /**
     * Opens the account page on tab 1, the tab used for the pink diamond count.
     */
    public void toMyPinkDiamondPage() {
        if (getActivity() != null) {
            final String TARGET_MYPROFIT = "/GVJump/Jump/user/account?tab=%s";
            String jumpMainPage = String.format(TARGET_MYPROFIT, "1");
            Router.go(jumpMainPage);
        }
    }

    /**
     * 当前为全麦时，从送礼用户列表中改选第一个不是自己的有效用户
     */
    private void chooseBlackDefaultUser() {
        // Acts only when all-mic is selected. It walks the receiver list for the first positive id
        // that is not the current user. If none qualifies, curUserInfo ends up as the last entry
        // checked, or null for an empty or null list, and initBlackUserView then returns early.
        if (curUserInfo != null && curUserInfo.userId == -1) {
            if (mGiftUserManager == null) {
                mGiftUserManager = new GiftUserManager();
            }
            //跳过无效用户和自己
            List<ChannelUserInfo> userInforList = mGiftUserManager.getGiftUserList(mChannelType, mPagerType, curUserInfo);
            boolean needNext = true;
            int i = 0;
            ChannelUserInfo newChannelUserInfo = null;
            while (userInforList != null && i < userInforList.size() && needNext) {
                newChannelUserInfo = userInforList.get(i);
                i++;
                if (newChannelUserInfo.userId > 0 && newChannelUserInfo.userId != CoreManager.getAuthCore().getUserId()) {
                    needNext = false;
                }
            }
            curUserInfo = newChannelUserInfo;
            initBlackUserView();
        }
    }

    /**
     * Ignored until the adapter exists. It sets the gift to preselect, closes the adapter's expiry
     * popup if it is showing, and rebuilds the pager from the adapter's current map. That way
     * recoverGiftPageType and recoveryHistory switch to the gift's tab and page.
     */
    public void selectGift(long giftId) {
        if (mAdapter != null) {
            mDefaultGiftId = giftId;
            if(mAdapter.getExpireGitPropPopWindow() != null && mAdapter.getExpireGitPropPopWindow().isShowing()){
                mAdapter.getExpireGitPropPopWindow().dismiss();
            }
            updateGiftViewPager(mAdapter.getGiftMap());
        }
    }

    @Override
    public void onDestroy() {
        // The progress dialog may still be showing from a user lookup, so it is hidden before the
        // fragment goes.
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
            timeOutProgressDialog = null;
        }
        CoreManager.unregisterClient(this);
        super.onDestroy();
    }

    private ViewStub mChooseUserContainer;
    private View mViewUserContainer;
    /**
     * The shared all-mic entry, created by resetAllMicChannelUserInfo.
     */
    ChannelUserInfo mAllMicChannelUserInfo;
    View viewUserChooseEmpty;

    View viewUserContainer;
    private TextView tvAllMic;
    private TextView tvUserName;
    private CircleImageView imgUserIcon;
    private ImageView mNameGoView;

    private RecyclerView mChooseAmuseRecyclerView;
    AmuseChannelGiftChooseAdapter amuseChannelGiftChooseAdapter;
    /**
     * Other mic users in amuse mode. Positions match the adapter items, which chooseAmuseUserItem
     * relies on.
     */
    List<ChannelUserInfo> cacheAmuseMicUser = new ArrayList<>();
    private ViewStub mViewStubEmptyPackageView;
    private View mViewEmptyPackageView;

    /**
     * One guide popup is shared by all three guides. Each guide's dismiss listener calls
     * checkPopTips so the next guide can follow.
     */
    private PopupWindow mGuideTipPopupView;

    /**
     * Guides in priority order: the throne guide in throne mode, then the first-open guide outside
     * CALL_ROOM_TYPE when TemplateCore does not report play type 1, then the package guide once
     * package data exists. Each shows one second later, and a pending timer or a visible popup
     * blocks another schedule. Each guide clears its own flag, so the same one is never offered
     * twice.
     */
    private void checkPopTips() {
        // PopupWindow 已显示
        if (mGuideTipPopupView != null && mGuideTipPopupView.isShowing()) {
            return;
        }

        if(mDisposableShowTips != null && !mDisposableShowTips.isDisposed()){
            return;
        }

        if(isOpenFromKingDialog && CommonPref.instance().getBoolean(KEY_FIRST_SHOW_KING_SEAT_DIALOG, true)){
            mDisposableShowTips = Maybe.just(Boolean.TRUE).delay(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((ignored) -> {
                MLog.info(TAG, "initFirstKingSeatGiftGuide suc");
                initFirstKingSeatGiftGuide();
            }, (e) -> MLog.error(TAG, "initFirstKingSeatGiftGuide err", e));
        } else if(mChannelType != CALL_ROOM_TYPE && CommonPref.instance().getBoolean(KEY_FIRST_OPEN_GIFT_DIALOG,true)
                && !CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)){
            mDisposableShowTips = Maybe.just(Boolean.TRUE).delay(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((ignored) -> {
                MLog.info(TAG, "initFirstGuideView suc");
                initFirstGuideView();
            }, (e) -> {
                MLog.error(TAG, "initFirstGuideView err", e);
            });

        }else if(CommonPref.instance().getBoolean(KEY_FIRST_SHOW_PACKAGE_GUID_DIALOG, true)){
            // The package guide waits for non-empty package data. Later calls, such as the ones
            // made through checkShowPackageExpireGiftTip, try again.
            if(mAdapter == null || mAdapter.getGiftMap() == null
                    || FP.empty(mAdapter.getGiftMap().get(IPropCore.PropPagerType.PACKAGE))){
                return;
            }
            mDisposableShowTips = Maybe.just(Boolean.TRUE).delay(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((ignored) -> {
                MLog.info(TAG, "initFirstPackageGiftGuide suc");
                initFirstPackageGiftGuide();
            }, (e) -> {
                MLog.error(TAG, "initFirstPackageGiftGuide err", e);
            });
        }
    }

    /**
     * Pending guide timer. Its presence stops checkPopTips from scheduling another, and onDismiss
     * disposes it.
     */
    Disposable mDisposableShowTips;

    /**
     * The popup is dismissed first, and its own listener calls checkPopTips, which may schedule
     * another guide. Disposing the timer last also cancels that new schedule.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mGuideTipPopupView != null && mGuideTipPopupView.isShowing()) {
            MLog.info(TAG, "onDismiss mDisposableShowTips");
            mGuideTipPopupView.dismiss();
        }
        super.onDismiss(dialog);
        if (mAdapter != null) {
            mAdapter.clearViewContainer();
        }
        if (mGiftBarDialogManager != null) {
            mGiftBarDialogManager.releaseManager();
        }
        if(mDisposableShowTips != null && !mDisposableShowTips.isDisposed()){
            mDisposableShowTips.dispose();
            MLog.info(TAG, "mDisposableShowTips.dispose");
        }


    }

    /**
     * Play type is checked again because one second has passed since scheduling. The popup gets a
     * background so that outside touches can dismiss it, and it drops down under the receiver row.
     */
    private void initFirstGuideView() {
        if (getActivity() == null) {
            return;
        }
        if (CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)){
            return;
        }
        View giftGuide = getActivity().getLayoutInflater().inflate(R.layout.layout_gift_first_guide, null);
        giftGuide.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuideTipPopupView = new PopupWindow(getActivity());
        mGuideTipPopupView.setContentView(giftGuide);
        mGuideTipPopupView.setBackgroundDrawable(new BitmapDrawable());
        mGuideTipPopupView.setOutsideTouchable(true);
        mGuideTipPopupView.setFocusable(true);
        mGuideTipPopupView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mGuideTipPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mGuideTipPopupView.setOnDismissListener(() -> {
            checkPopTips();
        });
        mGuideTipPopupView.showAsDropDown(mViewUserContainer);
        CommonPref.instance().putBoolean(KEY_FIRST_OPEN_GIFT_DIALOG, false);
    }

    /**
     * Anchored to the bottom-right of the window: 12dp in from the right and the amount view's
     * height plus 12dp up from the bottom.
     */
    private void initFirstKingSeatGiftGuide() {
        if (getActivity() == null) {
            return;
        }
        if (mGuideTipPopupView != null && mGuideTipPopupView.isShowing()) {
            return;
        }
        View giftGuide = getActivity().getLayoutInflater().inflate(R.layout.layout_king_first_guide, null);
        TextView tvGuide = giftGuide.findViewById(R.id.tv_guide);
        tvGuide.setText("点击可修改价格，一次赠送越多，宝座越不容易被抢走");
        giftGuide.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuideTipPopupView = new PopupWindow(getActivity());
        mGuideTipPopupView.setContentView(giftGuide);
        mGuideTipPopupView.setBackgroundDrawable(new BitmapDrawable());
        mGuideTipPopupView.setOutsideTouchable(true);
        mGuideTipPopupView.setFocusable(true);
        mGuideTipPopupView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mGuideTipPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mGuideTipPopupView.setOnDismissListener(() -> {
            checkPopTips();
        });
        int xOffset= ResolutionUtils.dip2px(getActivity(),12f);
        int yOffset=tvGiftNum.getHeight()+ResolutionUtils.dip2px(getActivity(),12f);
        mGuideTipPopupView.showAtLocation(tvGiftNum,Gravity.RIGHT|Gravity.BOTTOM, xOffset, yOffset);
        CommonPref.instance().putBoolean(KEY_FIRST_SHOW_KING_SEAT_DIALOG, false);
    }

    /**
     * Drops down under the magic tab button. Tapping the guide dismisses it and reports the click.
     */
    private void initFirstPackageGiftGuide() {
        if (mGuideTipPopupView != null && mGuideTipPopupView.isShowing()) {
            return;
        }
        View giftGuide = getActivity().getLayoutInflater().inflate(R.layout.layout_channel_gift_package_first_guide, null);
        giftGuide.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuideTipPopupView = new PopupWindow(getActivity());
        mGuideTipPopupView.setContentView(giftGuide);
        mGuideTipPopupView.setBackgroundDrawable(new BitmapDrawable());
        mGuideTipPopupView.setOutsideTouchable(true);
        mGuideTipPopupView.setFocusable(true);
        mGuideTipPopupView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mGuideTipPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftGuide.setOnClickListener(view -> {
            if(mGuideTipPopupView != null){
                mGuideTipPopupView.dismiss();
            }
            CoreManager.getStatisticCore().reportPackageGuideClick();
        });
        mGuideTipPopupView.setOnDismissListener(() -> {
            checkPopTips();
        });
        mGuideTipPopupView.showAsDropDown(mGiftMagicRadioButton);
        CommonPref.instance().putBoolean(KEY_FIRST_SHOW_PACKAGE_GUID_DIALOG, false);
        CoreManager.getStatisticCore().reportPackageGuideShow();
    }

    /**
     * Runs once per instance. On the package tab, when the package list exists but is empty, it
     * switches to the Normal tab. A null package list does not trigger the switch.
     */
    private void checkShowPackageTab() {
        if(checkShowPackageTab){
            return;
        }
        if (mPagerType == IPropCore.PropPagerType.PACKAGE) {
            if (mAdapter == null) {
                return;
            }
            Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource = mAdapter.getGiftMap();
            if (dataSource == null) {
                return;
            }
            List<PropPageInfo> packagePropList = dataSource.get(IPropCore.PropPagerType.PACKAGE);
            if (packagePropList != null && packagePropList.size() == 0) {
                checkShowPackageTab = true;
                mGiftTypeRadioGroup.check(R.id.rb_gift_normal);
            }
        }
    }

    /**
     * Shows this fragment again through a state-loss-tolerant transaction; it does nothing without
     * an activity.
     */
    private void showSelf() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(this).commitAllowingStateLoss();
    }


    /**
     * Hides the fragment without removing it. OnSendGiftSuccess does this before opening a charge
     * dialog on result -3.
     */
    private void hideSelf() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if(isAdded()){
            fragmentManager.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    /**
     * Handles request errors, including the five-second timeout. It reports code 3 through
     * reportSendGift, which maps to error code "3", shows a failure toast and sends "error_" plus
     * the message to the sink.
     */
    private class OnSendGiftFailed implements Consumer<Throwable> {
        List<RevenueUserInfo> receiveUsers;
        PropsModel propInfo;
        private StatisticService.EventSink reporter;

        public OnSendGiftFailed(StatisticService.EventSink reporter) {
            this.reporter = reporter;
        }

        public OnSendGiftFailed(StatisticService.EventSink reporter, PropsModel propInfo, List<RevenueUserInfo> list) {
            this.receiveUsers = list;
            this.propInfo = propInfo;
            this.reporter = reporter;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            reportSendGift(propInfo, 3, FP.size(receiveUsers));
            MLog.info(TAG, "sendGift throwable: %s", throwable);
            safeToast("礼物赠送失败");
            reporter.send("error_" + throwable.getMessage());
        }
    }

    /**
     * Handles the result pair of a consume request, whose first value is the result code. The code
     * is reported, then mapped to follow-up actions, and finally sent to the sink as "0" for 1 or
     * "Code_" plus the code.
     */
    public class OnSendGiftSuccess implements Consumer<Pair<Integer, String>> {
        private PropsModel propInfo;
        private int count;
        private long senderUid;
        private List<RevenueUserInfo> receiveUsers;
        private long sid;
        private long subSid;
        private StatisticService.EventSink reporter;

        public OnSendGiftSuccess(PropsModel propInfo, int count, long senderUid, List<RevenueUserInfo> receiveUsers, long sid, long subSid, StatisticService.EventSink reporter) {
            this.propInfo = propInfo;
            this.count = count;
            this.senderUid = senderUid;
            this.receiveUsers = receiveUsers;
            this.sid = sid;
            this.subSid = subSid;
            this.reporter = reporter;
        }

        @Override
        public void accept(Pair<Integer, String> result) throws Exception {
            MLog.info(TAG, "sendGift response result: %d", result);
            int resultCode = result.first;
            reportSendGift(propInfo, resultCode, FP.size(receiveUsers));
            // Code 1 re-subscribes to the balances and posts a SendGiftEvent with the gift, the
            // receivers and the diamond price.
            if (resultCode == 1) {
                initBalanceView();
                RxBus.getDefault().post(new SendGiftEvent(propInfo, senderUid, receiveUsers, sid, subSid, count, propInfo.getDiamondPrice()));
            } else if (resultCode == -3) {
                // Code -3 hides the dialog and opens a charge dialog: the pink diamond one for
                // currency type 43, the regular one otherwise.
                hideSelf();
                if (propInfo.getCurrencyType() == 43) {//粉钻不足
                    if (getFragmentManager() != null) {
                        LackOfPinkDiamondDialog.newInstance().show(getFragmentManager(), "ChargeDialog");
                    }
                } else {
                    int num = StringUtils.safeParseInt(tvGiftNum.getText().toString());
                    if (getFragmentManager() != null) {
                        int diamondPrice = ChannelGiftDialog.this.selectGiftInfo.getDiamondPrice();
                        int receiveNum = getRevenueUsers(curUserInfo).size();
                        MLog.info(TAG, "ChargeDialog show num = " + num + ",diamondPrice = " + diamondPrice + ",receiveNum = " + receiveNum);
                        // The amount passed is receivers × amount × price; for example, 3
                        // receivers × 10 gifts × 5 diamonds gives 150.
                        ChargeDialog.newInstance(receiveNum * num * diamondPrice).show(getFragmentManager(), "ChargeDialog");
                    }
                }

            } else if (resultCode == -12) {
                safeToast("该礼物列表已下架");
            } else if (resultCode == -6) {
                safeToast("数量不足或未知原因，无法送全麦");
            } else if (resultCode == -505) {
                safeToast("操作太频繁，请稍后再试");
            } else if (resultCode == -604) {
                // Code -604 shows the second value of the pair as the message, through
                // SingleToastUtil rather than safeToast.
                MLog.info(TAG, "" + result.second);
                SingleToastUtil.showToast("" + result.second);
            } else {
                safeToast("礼物赠送失败");
            }
            reporter.send(resultCode == 1 ? "0" : "Code_" + resultCode);
        }
    }

    /**
     * Finds the first gift that reports isBaozuo in the current tab, selects it and moves to its
     * page. pageIndex is 1-based, so for example pageIndex 2 gives pager item 1.
     */
    private void showKingSeatGift(Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource) {
        List<PropPageInfo> packagePropList = dataSource.get(mPagerType);
        if (packagePropList == null || packagePropList.isEmpty() || mAdapter == null) {
            return;
        }
        outer:
        for (int i = 0; i < packagePropList.size(); i++) {
            PropPageInfo propPageInfo = packagePropList.get(i);
            if (propPageInfo == null) {
                continue;
            }
            if (FP.empty(propPageInfo.propInfoList)) {
                continue;
            }
            for (int j = 0; j < propPageInfo.propInfoList.size(); j++) {
                PropsModel prop = propPageInfo.propInfoList.get(j);
                if (prop != null && prop.isBaozuo()) {
                    mAdapter.setData(dataSource, mPagerType, prop);
                    checkShowPackageExpireGiftTip();
                    mViewPager.setCurrentItem(propPageInfo.pageIndex - 1);
                    break outer;
                }
            }
        }
    }

    /**
     * Calls checkPopTips first, so every data or tab refresh can also advance the guides. The
     * expiry tip yields to a visible ticket tip and shows only on the package tab when some
     * package gift is expiring. INVISIBLE keeps its layout space.
     */
    private void checkShowPackageExpireGiftTip() {
        checkPopTips();
        if (packageExpireTips == null) {
            return;
        }
        if(rollTicketTips != null && rollTicketTips.getVisibility() == View.VISIBLE){
            return;
        }
        if (IPropCore.PropPagerType.PACKAGE != mPagerType) {
            packageExpireTips.setVisibility(View.INVISIBLE);
            return;
        }
        boolean isHasExpireInfo = checkPackageHasExpireGift();
        if (isHasExpireInfo) {
            packageExpireTips.setVisibility(View.VISIBLE);
            packageExpireTips.setNoInterceptTouch();
        } else {
            packageExpireTips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True as soon as any package gift passes GiftItemAdapter.isExpireProp; no adapter, no map or
     * no package pages give false.
     */
    private boolean checkPackageHasExpireGift() {
        ChannelGiftAdapter adapter = this.mAdapter;
        if (adapter == null) {
            return false;
        }
        Map<IPropCore.PropPagerType, List<PropPageInfo>> giftMap = adapter.getGiftMap();
        if (giftMap == null) {
            return false;
        }
        List<PropPageInfo> list = giftMap.get(IPropCore.PropPagerType.PACKAGE);
        if (FP.empty(list)) {
            return false;
        }
        for (PropPageInfo obj : list) {
            if (obj != null) {
                for (PropsModel gd : obj.propInfoList) {
                    if (GiftItemAdapter.isExpireProp(gd)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each prefix is followed by the current top channel id, so receivers are stored per channel.
     * For example, KEY_AMUSE in channel 12345 gives "key_gift_amuse_uid_12345".
     */
    public static String getGiftKey(GiftKey giftKey){
        String key = "";
        switch (giftKey){
            case KEY_NORMAL:
                key = "key_gift_select_uid_";
                break;
            case KEY_MICQUENE:
                key =  "key_gift_micquene_uid_";
                break;
            case KEY_AMUSE:
                key =  "key_gift_amuse_uid_";
                break;
        }
        key+= CoreManager.getGameVoiceSupport().getCurrentTopSid();
        return key;
    }


    /**
     * Selects the prefix getGiftKey uses: the other speak modes, MicQueue, and the amuse list.
     */
    public enum GiftKey{
        KEY_NORMAL,
        KEY_MICQUENE,
        KEY_AMUSE
    }

    /**
     * Looks for the default gift only in the current tab; a match is selected and its 1-based page
     * shown. Whenever a positive id and data exist, the amount is then restored, even if the gift
     * is not found: 1 on the magic tab, otherwise the stored amount or 1.
     */
    private void recoveryHistory(Map<IPropCore.PropPagerType, List<PropPageInfo>> dataSource) {
        List<PropPageInfo> packagePropList = dataSource.get(mPagerType);
        long defaultGiftId = CommonPref.instance().getLong(KEY_GIFT_PROP_ID, 0);
        long defaultTemplateGiftId = mDefaultGiftId > 0 ? mDefaultGiftId : defaultGiftId;
        if (defaultTemplateGiftId <= 0) {
            return;
        }
        if (packagePropList == null || packagePropList.isEmpty() || mAdapter == null) {
            return;
        }
        outer:
        for (int i = 0; i < packagePropList.size(); i++) {
            PropPageInfo propPageInfo = packagePropList.get(i);
            if (propPageInfo == null) {
                continue;
            }
            if (FP.empty(propPageInfo.propInfoList)) {
                continue;
            }
            for (int j = 0; j < propPageInfo.propInfoList.size(); j++) {
                PropsModel prop = propPageInfo.propInfoList.get(j);
                if (prop != null && defaultTemplateGiftId == prop.getPropsId()) {
                    mAdapter.setData(dataSource, mPagerType, prop);
                    mViewPager.setCurrentItem(propPageInfo.pageIndex - 1);
                    checkShowPackageExpireGiftTip();
                    break outer;
                }
            }
        }
        int num = 1;
        if (mPagerType != IPropCore.PropPagerType.MAGIC) {//神奇礼物数量固定为1
            num = CommonPref.instance().getInt(KEY_GIFT_COUNT, 1);
        }
        tvGiftNum.setText(String.valueOf(num));
    }

    /**
     * Mic list callback received through registerAnnotatedClient. It refreshes the all-mic text
     * only while all-mic is selected and TemplateCore does not report play type 1.
     */
    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onGetMicList(List<ChannelUserInfo> userInfos, @NonNull LongSparseArray<Long> allIds, boolean isSuc) {
        int count = getOtherMicCount(userInfos);
        if (curUserInfo.userId == -1) {
            if (!CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)) {
                updateAllMicText(count);
            }
        }
    }

    /**
     * List size minus every entry with the current user's id. For example, 4 users including the
     * current user give 3, and a null list gives 0.
     */
    private int getOtherMicCount(List<ChannelUserInfo> userInfos) {
        if (userInfos == null) {
            return 0;
        }
        int count = userInfos.size();
        long uid = CoreManager.getAuthCore().getUserId();
        for (ChannelUserInfo item : userInfos) {
            if (item.userId == uid) {
                count--;
            }
        }
        return count;
    }

    /**
     * Dots appear only for more than one page, with 4dp side padding. The current dot follows the
     * pager's current item. With one page or none, swiping is also turned off.
     */
    private void updateIndicatorViews(int size) {
        if (size > 1) {
            mIndicatorLayout.removeAllViews();
            mIndicatorViews.clear();
            int padding = (int) ResolutionUtils.convertDpToPixel(4, getActivity());
            for (int i = 0; i < size; i++) {
                if (getActivity() == null) {
                    continue;
                }
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setPadding(padding, 0, padding, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                if (i == mViewPager.getCurrentItem()) {
                    imageView.setImageResource(R.drawable.ic_gift_page_indicator_current_new);
                } else {
                    imageView.setImageResource(R.drawable.ic_gift_page_indicator_new);
                }
                mIndicatorViews.add(imageView);
                mIndicatorLayout.addView(imageView);
            }
        } else {
            mIndicatorLayout.removeAllViews();
            mIndicatorViews.clear();
        }

        mViewPager.setCanScroll(size > 1);
    }

    /**
     * Clears the throne base amount, so later amount calculations in this instance see -1.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mDefaultAmount = -1;
    }

    /**
     * roomType is "2" when TemplateCore reports play type 1, and receiverType is "2" for more than
     * one receiver. senderType is "1" only for code 1. The error code is "1" for -3, "2" for 2 or
     * -6, empty for 1 and "3" otherwise. For example, code -6 with 3 receivers reports senderType
     * "2", receiverType "2" and error "2".
     */
    public void reportSendGift(PropsModel propInfo, int dataCode, int receiveSize) {

        boolean isAmuseRoom = CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE);

        String roomType = isAmuseRoom ? "2" : "1";
        String receiverType = receiveSize > 1 ? "2" : "1";
        String propId = "0";
        if (propInfo != null) {
            propId = String.valueOf(propInfo.getPropsId());
        }
        String senderType = dataCode == 1 ? "1" : "2";
        String errorCode = "3";
        switch (dataCode) {
            case -3:
                errorCode = "1";
                break;
            case 2:
                errorCode = "2";
                break;
            case -6:
                errorCode = "2";
                break;
        }
        if (dataCode == 1) {
            errorCode = "";
        }
        CoreManager.getStatisticCore().reportSendGiftResult(roomType, receiverType, propId, senderType, errorCode);
    }


    /**
     * Send path for the row layout. Receivers are expanded from receiveUser and checked against
     * package stock. All-mic then needs checkCanSendMultiGift and sends one multi-user request;
     * any other id sends one single request. Seat revenue is reported right after the request
     * starts, before any result arrives.
     */
    @SuppressLint("CheckResult")
    private void sendGift(PropsModel info, int num, long senderUid, ChannelUserInfo receiveUser, long sid, long ssid) {
        if (info == null) {
            return;
        }
        StatisticService.EventSink reporter = CoreManager.getCore(StatisticService.class).getSinkByName("android:SendGift");
        String sendName = getNickName("sendGift", info, num, senderUid, receiveUser, sid, ssid);

        List<RevenueUserInfo> list = getRevenueUsers(receiveUser);
        OnSendGiftSuccess onSendGiftSuccess = new OnSendGiftSuccess(info, num, senderUid, list, sid, ssid, reporter);
        OnSendGiftFailed onSendGiftFailed = new OnSendGiftFailed(reporter, info, list);
        if (checkPackageCountLimit(selectGiftInfo, num, list.size())) return;
        if (receiveUser.userId == -1) {
            if (!checkCanSendMultiGift(list)) return;
            sendMultiGift(info, num, senderUid, sendName, list, sid, ssid, onSendGiftSuccess, onSendGiftFailed);
            MLog.info(TAG, "sendMultiGift,sendName = " + sendName + ",count = " + num + ",gift = " + info.toString());
        } else {
            sendGift(info, num, senderUid, sendName, receiveUser.userId, receiveUser.name, sid, ssid, onSendGiftSuccess, onSendGiftFailed);
            MLog.info(TAG, "sendGift,sendName = " + sendName + ",receiveUser = " + receiveUser.name + ",count = " + num + ",gift = " + info.toString());
        }

        CoreManager.getCore(VipSeatApi.class).reportSeatRevenue(info.getPropsId(), info.getDiamondPrice(), info.getCurrencyType(),
                num, senderUid, receiveUser.userId, list, sid, ssid);
    }

    /**
     * The list passed in never includes the current user. When TemplateCore reports play type 1 it
     * only needs to be non-empty; otherwise the channel must also be in MicQueue mode, and each
     * refusal shows a toast.
     */
    private boolean checkCanSendMultiGift(List<RevenueUserInfo> list) {
        if (CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)) {
            if (list.size() <= 0) {
                safeToast("麦上小于2，不能送全麦礼物");
                return false;
            }
        } else {//非部落化模式 黑模，只有麦序模式且麦上有其他用户时可以送全麦
            if (list.size() != 0 && CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo().speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
                return true;
            }
            safeToast("非麦序模式，或麦上其他用户小于2，不能送全麦礼物");
            return false;
        }
        return true;
    }

    /**
     * Returns true to block the send, and a null gift always blocks. On the package tab the total,
     * receivers × amount, must not exceed the owned count. For example, 3 × 5 = 15 against 12
     * owned is blocked, reported as code 2 and announced in a toast.
     */
    private boolean checkPackageCountLimit(PropsModel info, int num, int usersize) {
        if (info == null) {
            return true;
        }
        if (IPropCore.PropPagerType.PACKAGE == mPagerType) {
            int count = info.getCount();
            if (usersize * num > count) {
                MLog.info(TAG, "checkPackageCountLimit fail sendCount:%s,packageCount:%s receiveUsers.size:%s", num, count, usersize);
                reportSendGift(info, 2, usersize);
                safeToast("赠送失败，礼物数量不足");
                return true;
            }
        }
        return false;
    }

    /**
     * A multi-user consume request. The five-second timeout routes to the failure consumer, and
     * bindToLifecycle drops the result once the fragment ends.
     */
    private void sendMultiGift(PropsModel info, int count, long senderUid, String senderName, List<RevenueUserInfo> receiveUser, long sid, long ssid, Consumer<Pair<Integer, String>> success, Consumer<Throwable> failed) {
        ConsumeMultiUserRequest request = new ConsumeMultiUserRequest(info, count, senderUid, sid, ssid, senderName, receiveUser);
        CoreManager.getCore(ChargeCore.class).consumeMultiUser(request).timeout(5, TimeUnit.SECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(success, failed);
    }

    /**
     * A single-user consume request, with the same timeout and lifecycle binding as sendMultiGift.
     */
    private void sendGift(PropsModel info, int count, long senderUid, String senderName, long receiveUid, String receiverName, long sid, long ssid, Consumer<Pair<Integer, String>> success, Consumer<Throwable> failed) {
        ConsumeAndUseRequest request = new ConsumeAndUseRequest(info, count, senderUid, receiveUid, receiverName, sid, ssid, senderName);
        CoreManager.getCore(ChargeCore.class).consumeAndUse(request).timeout(5, TimeUnit.SECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(success, failed);
    }

    /**
     * The all-mic id -1 expands to every mic user except the current one. That list comes from
     * cacheAmuseMicUser when TemplateCore reports play type 1, and otherwise from
     * ChannelUserService with empty names replaced by "". Any other id yields a one-element list.
     */
    private List<RevenueUserInfo> getRevenueUsers(ChannelUserInfo receiveUser) {
        List<RevenueUserInfo> revenueUsers = new ArrayList<>();
        if (receiveUser.userId == -1) {//所有麦上用户
            if (CoreManager.getCore(TemplateCore.class).isPlayType(NORMAL_CHANNEL_TYPE)) {
                for (ChannelUserInfo item : cacheAmuseMicUser) {
                    if (item.userId != CoreManager.getAuthCore().getUserId()) {
                        revenueUsers.add(new RevenueUserInfo(item.userId, item.name));
                    }
                }
            } else {
                List<ChannelUserInfo> list = CoreManager.getCore(ChannelUserService.class).getMicUsers();
                for (ChannelUserInfo item : list) {
                    if (item.userId != CoreManager.getAuthCore().getUserId()) {
                        revenueUsers.add(new RevenueUserInfo(item.userId, TextUtils.isEmpty(item.name) ? "" : item.name));
                    }
                }
            }
        } else {
            revenueUsers.add(new RevenueUserInfo(receiveUser.userId, receiveUser.name));
        }
        return revenueUsers;
    }

    /**
     * Collects chosen list items except the current user. Without an adapter or data the list is
     * empty, and sendAmuseGiftAction treats that as no receiver.
     */
    private List<RevenueUserInfo> getCurrentAmuseChooseUserFromAdapter() {
        List<RevenueUserInfo> list = new ArrayList<>();
        if (amuseChannelGiftChooseAdapter != null) {
            List<AmuseChannelGiftModel> data = amuseChannelGiftChooseAdapter.getData();
            if (data != null) {
                for (AmuseChannelGiftModel item : data) {
                    if (item.isChoose()) {
                        if (CoreManager.getAuthCore().getUserId() != item.getUserId()) {
                            list.add(new RevenueUserInfo(item.getUserId(), item.getUserName()));
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the current user's nickname, or "" when no profile is cached, and logs every send
     * parameter. sendType only labels the log line.
     */
    private String getNickName(String sendType, PropsModel info, int num, long senderUid, ChannelUserInfo receiveUser, long sid, long ssid) {
        String nickname = "";
        UserInfo ui = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (ui != null) {
            nickname = ui.nickName;
        }
        MLog.info(TAG, "tag=%s propsId=%s count= %s  senderUid=%s  nickName=%s receiveUser.userId=%s  receiveUser.name=%s  sid=%s  ssid=%s", sendType, info.getPropsId(), num, senderUid, nickname, receiveUser.userId, receiveUser.name, sid, ssid);
        return nickname;
    }

    /**
     * True only when exactly one user, not the current one, is chosen; the magic tab switch forces
     * this state.
     */
    private boolean isChooseOne() {
        List<RevenueUserInfo> list = getCurrentAmuseChooseUserFromAdapter();
        return list != null && 1 == list.size();
    }
}
