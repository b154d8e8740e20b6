/*
 * Screen that lists the winners of one lottery. onCreate passes a closure to
 * ActivityLifeHook.onCreateAspect. When it runs, onCreateBody reads the lottery id from the
 * ID_MAIN_KEY intent extra, shows loading, sends GmStrategyApi.queryLottery and then binds the
 * views. The ILotteryClient callbacks getLotteryDetails and getLotteryDetailsFailed clear the
 * status and fill or hide the time and channel rows. On success, each gift's parallel winner lists
 * become one LotteryGift per winner for LotteryRecordAdapter. The close image finishes the screen,
 * and getLoadListener supplies a listener that repeats the query.
 */
package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.service.lottery.LotteryGift;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LotteryRecordActivity extends BaseActivity {
    /**
     * Intent extra key holding the lottery id as a long. onCreateBody reads the same literal
     * string directly.
     */
    public static final String ID_MAIN_KEY = "id_main_key";
    private static final String TAG = "LotteryRecordActivity";
    private static JoinPoint.StaticPart onCreateSignature = null;
    private View channelLayout;
    private ImageView imgClose;
    private LotteryRecordAdapter mAdapter;
    private ListView mListView;
    private View timeLayout;
    private TextView tvChannel;
    private TextView tvTime;
    /**
     * Lottery id being shown. -1 means no id was found, and onCreateBody finishes the screen for
     * any negative value.
     */
    long idMain = -1;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("LotteryRecordActivity.java", LotteryRecordActivity.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.lottery.LotteryRecordActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    /**
     * Adapter behind the winner ListView. It holds one LotteryGift per row and starts with an
     * empty list, so getCount is 0 until setData gets rows.
     */
    private class LotteryRecordAdapter extends BaseAdapter {
        private List<LotteryGift> mData;
        private LayoutInflater inflater;

        public LotteryRecordAdapter(Context context) {
            this.mData = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A null or empty list is ignored and the current rows stay. A non-empty list is kept by
         * reference, not copied, and the list is then redrawn.
         */
        public void setData(List<LotteryGift> data) {
            if (!FP.empty(data)) {
                this.mData = data;
                notifyDataSetChanged();
            }
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return FP.empty(this.mData) ? 0 : this.mData.size();
        }

        @Override // android.widget.Adapter
        public LotteryGift getItem(int i) {
            // Returns null only while the list is empty; otherwise the item comes straight from
            // List.get at that index.
            if (FP.empty(this.mData)) {
                return null;
            }
            return this.mData.get(i);
        }

        @Override // android.widget.Adapter
        public long getItemId(int i) {
            // Every row reports id 0, so item ids do not tell rows apart.
            return 0L;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // Only a freshly inflated row gets a new ViewHolder stored in its tag. A recycled row
            // reuses the holder already in its tag, so every view returned here must carry one.
            if (convertView == null) {
                view = this.inflater.inflate(R.layout.item_lottery_record_list, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            LotteryGift lotteryGift = getItem(position);
            if (lotteryGift != null) {
                TextView textView = viewHolder.tvYyId;
                String str = lotteryGift.giftYY;
                // Null winner fields are replaced with empty strings before setText, and the same
                // is done for the nickname and gift name below.
                if (str == null) {
                    str = "";
                }
                textView.setText(str);
                TextView textView2 = viewHolder.tvName;
                String str2 = lotteryGift.giftNick;
                if (str2 == null) {
                    str2 = "";
                }
                textView2.setText(str2);
                // If diamondGiftResult is non-empty, the row shows a diamond count looked up with
                // this winner's giftUid. If it is null or empty, the row shows the plain gift
                // name.
                if (lotteryGift.diamondGiftResult == null || lotteryGift.diamondGiftResult.size() <= 0) {
                    TextView textView3 = viewHolder.tvGift;
                    String str3 = lotteryGift.giftName;
                    if (str3 == null) {
                        str3 = "";
                    }
                    textView3.setText(str3);
                } else {
                    // Example: if diamondGiftResult gives 5 for this row's giftUid, the %d
                    // placeholder receives 5.
                    viewHolder.tvGift.setText(String.format("钻石*%d个", lotteryGift.diamondGiftResult.get(lotteryGift.giftUid)));
                }
            }
            return view;
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new LotteryRecordActivity$2(this);
    }

    /**
     * Holds a row's gift, nickname and YY id TextViews so getView finds them once per inflated
     * view.
     */
    static class ViewHolder {
        public TextView tvGift;
        public TextView tvName;
        public TextView tvYyId;

        public ViewHolder(View view) {
            this.tvGift = (TextView) view.findViewById(R.id.tv_gift_name);
            this.tvName = (TextView) view.findViewById(R.id.tv_nick);
            this.tvYyId = (TextView) view.findViewById(R.id.tv_yy_id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            ActivityLifeHook aspect = ActivityLifeHook.aspectOf();
            // The element order must match the casts in LotteryRecordActivity$OnCreateClosure.run:
            // activity, bundle, join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.onCreateAspect(this, new LotteryRecordActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Throwables from the advice or body, including checked ones, are rethrown as-is
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it; the advice may throw checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateBody a path to the framework onCreate, which it cannot call with
     * super.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static final void onCreateBody(LotteryRecordActivity lotteryRecordActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        lotteryRecordActivity.callSuperOnCreate(savedInstanceState);
        lotteryRecordActivity.setContentView(R.layout.activity_lottery_record);
        // With no intent, idMain keeps its -1 default, and the negative check below closes the
        // screen.
        if (lotteryRecordActivity.getIntent() != null) {
            lotteryRecordActivity.idMain = lotteryRecordActivity.getIntent().getLongExtra("id_main_key", -1L);
        }
        MLog.info(TAG, "idMain :%s", lotteryRecordActivity.idMain);
        // finish only asks for the activity to close and does not return from this method. The
        // loading state, the query and initView below still run for a negative id.
        if (lotteryRecordActivity.idMain < 0) {
            lotteryRecordActivity.toast("数据获取失败");
            lotteryRecordActivity.finish();
        }
        lotteryRecordActivity.showLoading();
        // The query goes out before initView sets mAdapter and the row views, and both callbacks
        // dereference those fields.
        CoreManager.getCore(GmStrategyApi.class).queryLottery(lotteryRecordActivity.idMain);
        lotteryRecordActivity.initView();
    }

    /**
     * Binds the list, the close button and the time and channel rows, and gives the ListView a
     * new, empty adapter. Both ILotteryClient callbacks use the fields set here.
     */
    private void initView() {
        this.mListView = (ListView) findViewById(R.id.lottery_record_list);
        this.imgClose = (ImageView) findViewById(R.id.img_close);
        this.imgClose.setOnClickListener(new LotteryRecordActivity$1(this));
        // The time TextView id comes from com.yy.pushsvc.R, not from the app's own R class.
        this.tvTime = (TextView) findViewById(com.yy.pushsvc.R.id.tv_time);
        this.tvChannel = (TextView) findViewById(R.id.tv_channel);
        this.timeLayout = findViewById(R.id.ll_record_time);
        this.channelLayout = findViewById(R.id.ll_record_channel);
        this.mAdapter = new LotteryRecordAdapter(this);
        this.mListView.setAdapter(this.mAdapter);
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void getLotteryDetailsFailed() {
        MLog.info(TAG, "getLotteryDetailsFailed");
        hideStatus();
        this.timeLayout.setVisibility(View.INVISIBLE);
        this.channelLayout.setVisibility(View.INVISIBLE);
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void getLotteryDetails(LotteryInfo info) {
        hideStatus();
        if (info == null) {
            this.timeLayout.setVisibility(View.INVISIBLE);
            this.channelLayout.setVisibility(View.INVISIBLE);
            MLog.info(TAG, "getLotteryDetails info is null");
            return;
        }
        // startTime is shown as given. If it is null or empty, the time row is hidden.
        if (!FP.empty(info.startTime)) {
            this.timeLayout.setVisibility(View.VISIBLE);
            this.tvTime.setText(info.startTime);
        } else {
            this.timeLayout.setVisibility(View.INVISIBLE);
        }
        // The channel label comes from the channel game voice support holds right now, not from
        // info. With no current channel, the channel row is hidden.
        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (channelInfo != null) {
            // The label joins the app name, channelId passed through
            // ZYChannelUtils.INSTANCE.filterM and channelName, with one space between each.
            this.tvChannel.setText(getString(R.string.gv_app_name) + " " + ZYChannelUtils.INSTANCE.filterM(channelInfo.channelId) + " " + channelInfo.channelName);
        } else {
            this.channelLayout.setVisibility(View.INVISIBLE);
        }
        if (!FP.empty(info.gift)) {
            List<LotteryGift> mInfos = new ArrayList<>();
            // Flattens gifts into rows. Each gift carries parallel winner lists of YY ids,
            // nicknames and uids, and index j of yys becomes one row with the gift name and the
            // gift's shared diamondGiftResult. Example: a gift whose yys hold two entries yields
            // two rows. nicks and uids must each be at least as long as yys, or get throws.
            for (int i = 0; i < info.gift.size(); i++) {
                LotteryGift item = info.gift.get(i);
                // A gift is skipped if it is null or has no winner uids; one with an empty YY or
                // nickname list is skipped by the check below.
                if (item != null && !FP.empty(item.getGiftUid())) {
                    List<String> yys = item.getGiftYY();
                    List<String> nicks = item.getGiftNick();
                    List<String> uids = item.getGiftUid();
                    String giftN = item.giftName;
                    if (!FP.empty(yys) && !FP.empty(nicks)) {
                        for (int j = 0; j < yys.size(); j++) {
                            LotteryGift lotteryGift = new LotteryGift();
                            lotteryGift.giftName = giftN;
                            lotteryGift.giftYY = yys.get(j);
                            lotteryGift.giftNick = nicks.get(j);
                            lotteryGift.giftUid = uids.get(j);
                            lotteryGift.diamondGiftResult = item.diamondGiftResult;
                            mInfos.add(lotteryGift);
                        }
                        // Called after each qualifying gift with the same growing list, so the
                        // adapter ends up with every gift's winners. If no gift qualifies, the
                        // adapter keeps its old rows.
                        this.mAdapter.setData(mInfos);
                    }
                }
            }
        }
    }
}
