/*
 * Lets a user pick a platform-diamond lottery option, checks it against the live diamond balance,
 * and starts the lottery. onCreateView runs initView, which binds the views and the OK listener,
 * then initData, which fills the list from the "diamondOptions" argument or from three built-in
 * defaults and subscribes to the balance stream. The selected option (mSelectedInfo) and the last
 * balance (diamondRemainder) are shared state. showErrorTip compares them whenever either one
 * changes and passes the outcome to showError, which enables or disables the OK button and sets
 * the tip.
 */
package com.yy.mobile.ui.lottery;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.router.Router;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.service.lottery.PlatformDiamondLotteryInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PlatformDiamondLotteryFragment extends BaseLotteryFragment {
    private static final String TAG = "PlatformDiamondFragment";
    private ListView diamondListView;
    private ArrayListAdapter mAdapter;
    private TextView tvDiamondRemainder;
    private TextView btnOk;
    private TextView inputDiamondErrorTip;
    /**
     * -1 means no balance has been received yet; showErrorTip treats any negative value as unknown
     * and does not block the OK button.
     */
    private long diamondRemainder = -1;
    /**
     * Package-private so OkClickListener can read it; null makes showErrorTip disable the OK
     * button.
     */
    PlatformDiamondLotteryInfo mSelectedInfo;
    private ArrayList<PlatformDiamondLotteryInfo> mDiamondOptions;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_platform_diamond_lottery, container, false);
        initView(contentView);
        initData();
        return contentView;
    }

    private void initData() {
        // Without arguments the list stays empty and mSelectedInfo stays null, so the first
        // showErrorTip call disables the OK button.
        if (getArguments() != null) {
            mDiamondOptions = getArguments().getParcelableArrayList("diamondOptions");
            // Notification is switched off while the items are replaced, so the list is refreshed
            // once, by the notifyDataSetChanged call below.
            mAdapter.setNotifyOnChange(false);
            mAdapter.clear();
            // The first option is preselected both as mSelectedInfo and, below, as the highlighted
            // first list item.
            if (!FP.empty(mDiamondOptions)) {
                mSelectedInfo = mDiamondOptions.get(0);
                for (PlatformDiamondLotteryInfo info : mDiamondOptions) {
                    mAdapter.addItem(new PlatformDiamondItem(getContext(), 0, info, mCallBack));
                }
            } else {
                // Null or empty options fall back to three built-in ones, and the first of them is
                // preselected.
                PlatformDiamondLotteryInfo info = new PlatformDiamondLotteryInfo(500, 50);
                PlatformDiamondLotteryInfo info2 = new PlatformDiamondLotteryInfo(1000, 150);
                PlatformDiamondLotteryInfo info3 = new PlatformDiamondLotteryInfo(2000, 300);
                mSelectedInfo = info;
                mAdapter.addItem(new PlatformDiamondItem(getContext(), 0, info, mCallBack));
                mAdapter.addItem(new PlatformDiamondItem(getContext(), 0, info2, mCallBack));
                mAdapter.addItem(new PlatformDiamondItem(getContext(), 0, info3, mCallBack));
            }
            if (mAdapter != null && mAdapter.getCount() > 0) {
                ((PlatformDiamondItem) mAdapter.getItem(0)).setSelected(true);
            }

            mAdapter.notifyDataSetChanged();
        }

        // Each balance emission updates diamondRemainder and re-runs the balance check; observing
        // on the main thread is needed because the consumer changes views.
        CoreManager.getCore(ChargeCore.class).balanceStream()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long balance) throws Exception {
                        diamondRemainder = balance;
                        showErrorTip();
                        // A negative balance leaves the remainder label unchanged.
                        if (balance >= 0) {
                            tvDiamondRemainder.setText("钻石余额：" + balance);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "get balance throwable: %s", throwable);
                    }
                });

        // Requested after the balanceStream subscription is set up, so the subscriber is already
        // attached when the accounts are refreshed.
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
    }


    private void initView(View contentView) {
        inputDiamondErrorTip = contentView.findViewById(R.id.lottery_tip);
        diamondListView = contentView.findViewById(R.id.platform_diamond_listView);
        mAdapter = new ArrayListAdapter<>();
        diamondListView.setAdapter(mAdapter);
        tvDiamondRemainder = contentView.findViewById(R.id.diamond_remainder);
        btnOk = contentView.findViewById(R.id.tv_btn_ok);
        btnOk.setOnClickListener(new OkClickListener(PlatformDiamondLotteryFragment.this));
    }

    public PlatformDiamondLotteryFragment() {
    }

    /**
     * Created along with the fragment instance, so it already exists when initData passes it to
     * each PlatformDiamondItem.
     */
    PlatformDiamondItem.OnClickCallBack mCallBack = new PlatformDiamondItem.OnClickCallBack() {

        @Override
        public void onClick(PlatformDiamondLotteryInfo info, int position) {
            mSelectedInfo = info;
            showErrorTip();
            // Only the item at the clicked position stays selected; every other item is cleared,
            // and then the list is refreshed once.
            if (mSelectedInfo != null && mAdapter != null) {
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    ((PlatformDiamondItem) mAdapter.getItem(i)).setSelected(i == position);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Stores the options under the "diamondOptions" key that initData reads when the view is
     * created.
     */
    public static PlatformDiamondLotteryFragment newInstance(ArrayList<PlatformDiamondLotteryInfo> diamondOptions) {
        PlatformDiamondLotteryFragment fragment = new PlatformDiamondLotteryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("diamondOptions", diamondOptions);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Derives the inherited errorCode from the selection and the balance. With a balance of 800
     * and a selected total of 1000 the code is 2 and the button is disabled; while the balance is
     * still -1 the code is 0.
     */
    private void showErrorTip() {
        if (mSelectedInfo != null) {
            long totalAmountNum = mSelectedInfo.totalAmountNum;
            if (diamondRemainder >= 0 && totalAmountNum > diamondRemainder) {
                errorCode = 2;
            } else {
                errorCode = 0;
            }
            showError(errorCode, false);
        } else {
            // With no selection, the OK button is greyed and disabled directly, without going
            // through showError.
            btnOk.setBackgroundResource(R.drawable.shape_start_lottery_gray);
            btnOk.setTextColor(Color.parseColor("#ffffff"));
            btnOk.setEnabled(false);
        }

    }

    @Override
    protected void showError(int errCode, boolean timeOut) {
        // Handles codes 0, 2 and 8, and any other code changes nothing; code 8 only shows the tip
        // and does not touch the button.
        switch (errCode) {
            case 0:
                //正常的余额
                btnOk.setBackgroundResource(com.ixnofen.R.drawable.shape_normal_btn_bg);
                btnOk.setTextColor(Color.parseColor("#1d1d1d"));
                btnOk.setEnabled(true);
                inputDiamondErrorTip.setVisibility(View.GONE);
                break;
            case 2:
                //钻石余额不足
                btnOk.setBackgroundResource(R.drawable.shape_start_lottery_gray);
                btnOk.setTextColor(Color.parseColor("#ffffff"));
                btnOk.setEnabled(false);
                inputDiamondErrorTip.setVisibility(View.VISIBLE);
                // The 12-character message is split at index 7: characters 0 to 6, up to and
                // including the comma, are red, and characters 7 to 11 are blue, underlined and
                // clickable.
                final SpannableString chargeSpan = new SpannableString("钻石余额不足，请前往充值");
                chargeSpan
                        .setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f4f")),
                                0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                chargeSpan
                        .setSpan(new ForegroundColorSpan(Color.parseColor("#499DFF")), 7, 12,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                chargeSpan
                        .setSpan(new UnderlineSpan(), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                chargeSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Tapping the blue part routes to the user account page with tab 0.
                        Router.go(String.format("/GVJump/Jump/user/account?tab=%s", "0"));
                    }


                }, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inputDiamondErrorTip.setText(chargeSpan);
                // LinkMovementMethod is what lets the ClickableSpan receive taps inside the
                // TextView.
                inputDiamondErrorTip.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 8:
                //每日次数达到上限
                inputDiamondErrorTip.setVisibility(View.VISIBLE);
                inputDiamondErrorTip.setText("频道每日发起平台钻石次数达到上限");
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
            default:
                break;

        }
    }

    @Override
    protected void startLottery() {
        // Without a selection, nothing is reported or started.
        if (mSelectedInfo == null) {
            MLog.warn(TAG, "startLottery error...not select diamond");
            return;
        }
        // Reports the current sub-channel sid together with the selected total and share number
        // before the lottery request is sent.
        CoreManager.getCore(StatisticReport.class).reportStartLottery(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(),
                3, mSelectedInfo.totalAmountNum, mSelectedInfo.shareNum);

        // The request carries a one-element JSON list. For a total of 1000 and a share number of
        // 150, giftName is "1000" and giftNumber is 150.
        List<CommonLotteryFragment.Info> infoList = new ArrayList<>();
        CommonLotteryFragment.Info info = new CommonLotteryFragment.Info();
        info.giftName = String.valueOf(mSelectedInfo.totalAmountNum);
        info.giftNumber = mSelectedInfo.shareNum;
        infoList.add(info);
        String json = JsonParser.toJson(infoList);
        int conditionType = 2;
        CoreManager.getCore(GmStrategyApi.class).startLottery(false, false, json, conditionType);
    }

}
