/*
 * Shows the details of one auction. The activity reads the auction id from its launch intent,
 * builds a header that fills the screen above a record list, requests channel info and shows
 * loading. When the auction data callback fires, it fills the header, blurs the picture into the
 * background and rebuilds the list rows. Null or empty data shows the reload state instead, and
 * getLoadListener supplies a listener that repeats the request. onCreate goes through a lifecycle
 * aspect, which runs the setup in onCreateBody by way of a closure.
 */
package com.yy.mobile.ui.auction;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.business.strategy.service.response.AuctionStatusText;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuctionDetailsActivity extends BaseActivity {
    private final static String TAG = "AuctionDetailsActivity";

    private static final String KEY_ID = "id";
    /**
     * Built once in the static initializer and reused for every onCreate call.
     */
    private static JoinPoint.StaticPart methodJoinPoint = null;
    private ImageView mResImg;
    private TextView mResNameTv;
    private TextView mTimeTv;
    private TextView mPriceTv;
    private TextView mChannelTv;
    private TextView mNickTv;
    private View mCloseBtn;
    private View mHeader;
    private ImageView mBlurBg;
    private View mBlackBg;
    /**
     * Stays 0 when the launching intent carries no id extra, and that 0 is still passed to
     * requestChannelInfo. The field is package-private so the reload listener can read it.
     */
    long auctionId;
    private ListView mListView;
    private AuctionRecordAdapter mAdapter;
    /**
     * Holds the last value passed to onGetAuctionDetails, and it is stored even when that value is
     * null or empty.
     */
    AuctionData mCurrentData;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("AuctionDetailsActivity.java", AuctionDetailsActivity.class);
        methodJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.auction.AuctionDetailsActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 76);
    }

    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, AuctionDetailsActivity.class);
        // The id goes under KEY_ID, the same key initParams reads back with a default of 0.
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    @Override
    protected boolean ignoreStatusBar() {
        return true;
    }

    // onCreate is routed through the lifecycle aspect, which then runs onCreateBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target, with the bundle as its
            // argument. The same three values go into the closure state in the order onCreateBody
            // expects.
            JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new AuctionDetailsActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The order of steps matters. The superclass onCreate must run before setContentView.
     * initParams sets auctionId before initViews sends the request with it. findViews assigns
     * mCloseBtn, the list and the adapter before initViews and later callbacks use them.
     */
    static final void onCreateBody(AuctionDetailsActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_auction_details);
        activity.setTranslucentStatus();
        activity.initParams();
        activity.findViews();
        activity.initViews();
    }

    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void initParams() {
        auctionId = getIntent().getLongExtra(KEY_ID, 0);
    }


    private void findViews() {
        mListView = findViewById(R.id.list_view);
        mHeader = LayoutInflater.from(getContext()).inflate(R.layout.list_item_header_auction, mListView, false);
        int displayHeight = getWindow().getDecorView().getHeight();
        // If the decor view has not been laid out yet its height is 0, so the screen height is
        // used and the header still fills one full display height.
        if (displayHeight == 0) {
            displayHeight =ResolutionUtils.getScreenHeight(getContext());
        }
        mHeader.getLayoutParams().height = displayHeight;
        mResImg = mHeader.findViewById(R.id.res_img);
        mBlurBg = mHeader.findViewById(R.id.blur_img);
        mResNameTv = mHeader.findViewById(R.id.name_title);
        mTimeTv = mHeader.findViewById(R.id.time_tv);
        mPriceTv = mHeader.findViewById(R.id.price_tv);
        mChannelTv = mHeader.findViewById(R.id.channel_tv);
        mNickTv = mHeader.findViewById(R.id.user_tv);
        mBlackBg = mHeader.findViewById(R.id.black_bg);

        mCloseBtn = findViewById(R.id.close_btn);

        mListView.addHeaderView(mHeader);
        // The blank footer and the header are both attached before the adapter is set, so the
        // record rows sit between them.
        mListView.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.list_item_footer_blank, mListView, false));
        mAdapter = new AuctionRecordAdapter();
        mListView.setAdapter(mAdapter);

        mResImg.setOnClickListener(new AuctionDetailsActivity$Anon1(this));
    }

    private void initViews() {
        mCloseBtn.setOnClickListener(new AuctionDetailsActivity$Anon2(this));
        // Starts the first load. The reload listener repeats this same request and showLoading
        // pair.
        CoreManager.getCore(GameVoiceAuctionClient.class).requestChannelInfo(auctionId);
        showLoading();
    }

    static class AuctionRecordAdapter extends ArrayListAdapter {
        /**
         * There are two view types, TYPE_TEXT for the title row and TYPE_ITEM for record rows.
         * Every item added must report a type below TOTAL.
         */
        private static final int TOTAL = 2;
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_ITEM = 1;

        @Override
        public int getViewTypeCount() {
            return TOTAL;
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new AuctionDetailsActivity$3(this);
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onGetAuctionDetails(AuctionData data) {
        // Null or empty data leaves the current rows untouched and shows the reload state. Only
        // valid data clears and rebuilds the list.
        if (data != null && !data.isEmpty()) {
            mAdapter.clear();
            applyAuctionHeader(data);
            // Notifications are switched off while rows are added, so the list refreshes once,
            // through notifyDataSetChanged at the end.
            mAdapter.setNotifyOnChange(false);
            // Rows are built in this order: a title row, a status row from the data with code 0,
            // one row per bid item, then a status row with code 2. With three items the adapter
            // ends up with six rows.
            mAdapter.addItem(new SimpleTextItem(getContext(), AuctionRecordAdapter.TYPE_TEXT, "详细拍记录"));
            AuctionRecordItem item = new AuctionRecordItem(getContext(), AuctionRecordAdapter.TYPE_ITEM, new AuctionStatusText(data, 0));
            mAdapter.addItem(item);
            List<AuctionData.Item> items = data.item;
            if (!FP.empty(items)) {
                // Sorts data.item in place, so the data object's own list order changes too. The
                // order comes from the items' own comparison.
                Collections.sort(items);
                for (AuctionData.Item aDate : items) {
                    mAdapter.addItem(new AuctionRecordItem(getContext(), AuctionRecordAdapter.TYPE_ITEM, new AuctionStatusText(data.idMain, aDate, data.unitStr)));
                }
            }
            mAdapter.addItem(new AuctionRecordItem(getContext(), AuctionRecordAdapter.TYPE_ITEM, new AuctionStatusText(data, 2)));
            mAdapter.notifyDataSetChanged();
            hideStatus();
        } else {
            showReload();
        }
        this.mCurrentData = data;
    }

    private void applyAuctionHeader(@NonNull AuctionData data) {
        mResNameTv.setText(String.format("%s拍记录", data.name));
        mTimeTv.setText(getTimeStr(data.startTime, data.endTime));
        // A lastUid of 0 puts the same in-progress text in both the price and nick views.
        // Otherwise the price is lastPrice followed by unitStr, so 500 with unit U shows 500U.
        if (data.lastUid == 0) {
            mPriceTv.setText("拍卖正在进行..");
            mNickTv.setText("拍卖正在进行..");
        } else {
            mPriceTv.setText(String.format("%d%s", data.lastPrice, data.unitStr));
            mNickTv.setText(data.lastNickName);
        }
        mChannelTv.setText(getChannelLoc());
        String url = data.pic;
        ImageManager.instance().loadImage(getContext(), url, mResImg, R.drawable.auction_default, R.drawable.auction_default);
        // The same url feeds both the sharp image and the blurred background.
        loadBlurBg(url, mBlurBg);
    }

    private void loadBlurBg(final String url, final ImageView blurImg) {
        // Fades the dark overlay from alpha 0.6 to 0.2 over 1.5 seconds. It starts only from
        // onResourceReady, so the fade follows the arrival of the blurred image.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBlackBg, View.ALPHA, 0.6f, 0.2f);
        alphaAnimator.setDuration(1500);
        int radius = 5, sampling = 2;
        // An empty url blurs the default drawable with radius 5 and sampling 2, and a non-empty
        // url is loaded with the default blur settings.
        if (TextUtils.isEmpty(url)) {
            ImageManager.instance().drawableReqBuilder(this)
                    .load(R.drawable.auction_default)
                    .transform(new BlurTransformation(radius, sampling))
                    .into(new CustomTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  blurImg.setImageDrawable(resource);
                                  alphaAnimator.start();
                              }

                              @Override
                              public void onLoadCleared(@Nullable Drawable placeholder) {
                              }
                          }
                    );
        } else {
            ImageManager.instance().drawableReqBuilder(this)
                    .load(url)
                    .transform(new BlurTransformation())
                    .into(new CustomTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  blurImg.setImageDrawable(resource);
                                  alphaAnimator.start();
                              }

                              @Override
                              public void onLoadCleared(@Nullable Drawable placeholder) {
                              }
                          }
                    );
        }
    }

    private String getTimeStr(String start, String end) {
        // Joins the two strings with a hyphen, so 10:00 and 12:00 give 10:00-12:00.
        return String.format("%s-%s", start, end);
    }

    private String getChannelLoc() {
        // The location comes from the channel core's current channel, not from the auction data.
        MobileChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentMobileChannelInfo();
        if (channelInfo != null) {
            String cid = ZYChannelUtils.INSTANCE.filterM(channelInfo.getChannelId());
            String subName = channelInfo.subChannelName;
            // An empty sub-channel name falls back to the trimmed channel name, which may itself
            // be null, hence the null check below.
            if (TextUtils.isEmpty(subName)) {
                subName = channelInfo.getTrimChannelName();
            }
            // Names longer than 20 characters are cut to their first 20, so a 25-character name
            // keeps characters 0 to 19.
            if (subName != null && subName.length() > 20) {
                subName = subName.substring(0, 20);
            }
            return String.format("追音 %s %s", cid, subName);
        } else {
            // Without channel info only the fixed prefix is returned, with no id or name.
            return "追音";
        }
    }
}
