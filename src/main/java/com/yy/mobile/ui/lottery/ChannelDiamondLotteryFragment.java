/*
 * Form for starting a channel diamond lottery. The user enters a total diamond amount and a number
 * of prize shares, and both are checked against the live balance and the limits passed in through
 * newInstance. Every edit and every balance update re-runs showErrorTip, which picks one error
 * code and renders it through showError, and updateOkBtnState, which enables the confirm button
 * only when every limit holds. Confirming goes through OkButtonClickListener to showStartDialog
 * and then to startLottery, which saves the inputs for the next opening and sends them as a
 * one-entry JSON list.
 */
package com.yy.mobile.ui.lottery;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.router.Router;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// 钻石抽奖
public class ChannelDiamondLotteryFragment extends BaseLotteryFragment {

    private static final String TAG = "CommonDiamondLotteryFragment";
    private TextView inputDiamondErrorTip;
    private EditText editInputDiamondCount;
    private EditText editInputLotteryCount;

    private TextView btnOk;
    private TextView tvDiamondRemainder;

    /**
     * Left package-private so OkButtonClickListener can pass it to showStartDialog. It holds 0
     * whenever the field is empty or not numeric.
     */
    long inputDiamondCount = 0;
    private int inputDiamondShare = 0;
    /**
     * Stays 0 until the balance stream first emits, so until then any positive amount is flagged
     * as more than the balance.
     */
    private long diamondRemainder = 0;
    // 频道单次抽奖金额限制
    private long mTotalAmountLimit = 0;
    // 频道单次抽奖份数限制
    private long mShareLimit = 0;
    // 频道每天累计抽奖金额限制
    private long amountDayLimit = 0;

    /**
     * Matches an optional leading + or - followed by one or more digits. A sign alone fails, while
     * a signed value such as -5 passes here and is rejected later as not positive.
     */
    private static Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");

    /**
     * Loads the limits before restoring the saved inputs, because setText fires the watchers from
     * initUI and they validate against these limits. Missing arguments leave every limit at 0, and
     * then any positive amount fails the per-lottery check.
     */
    @SuppressLint("CheckResult")
    private void initData() {
        if(getArguments() != null) {
            mTotalAmountLimit = getArguments().getLong("totalAmountLimit", 0);
            mShareLimit = getArguments().getLong("shareLimit", 0);
            amountDayLimit = getArguments().getLong("amountDayLimit", 0);
        }
        // Restores the values cached by startLottery; a value of zero or below leaves the field
        // empty.
        inputDiamondCount = CommonPref.instance().getLong("inputDiamondCount", 0);
        inputDiamondShare = CommonPref.instance().getInt("inputDiamondShare", 0);
        if(inputDiamondCount > 0){
            editInputDiamondCount.setTextColor(Color.parseColor("#1d1d1d"));
            editInputDiamondCount.setText(String.valueOf(inputDiamondCount));
        }
        if(inputDiamondShare > 0){
            editInputLotteryCount.setTextColor(Color.parseColor("#1d1d1d"));
            editInputLotteryCount.setText(String.valueOf(inputDiamondShare));
        }
        // Balance updates arrive on the main thread and stop with the fragment's lifecycle.
        // Negative values are skipped, and each accepted value updates the label and re-runs both
        // checks. The subscription is made before the refresh is requested.
        CoreManager.getCore(ChargeCore.class).balanceStream()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long current) throws Exception {
                        if (current >= 0) {
                            diamondRemainder = current;
                            tvDiamondRemainder.setText("钻石余额：" + current);
                            showErrorTip();
                            updateOkBtnState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "get balance throwable: %s", throwable);
                    }
                });
        // 触发更新账户余额
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
    }

    /**
     * Binds the views and installs the watchers. It must run before initData, whose setText calls
     * reach these watchers and the tip and button views.
     */
    private void initUI(View view) {
        inputDiamondErrorTip = (TextView) view.findViewById(R.id.lottery_tip);
        tvDiamondRemainder = (TextView) view.findViewById(R.id.diamond_remainder);
        editInputDiamondCount = (EditText) view.findViewById(R.id.edit_diamond_count);
        // A five-character limit keeps any value within five digits, so Long.parseLong here and
        // Integer.parseInt on the share field cannot overflow.
        editInputDiamondCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editInputDiamondCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputCount = s.toString();
                // Non-numeric text such as a lone - resets the amount to 0 while the field is
                // non-empty, and showErrorTip then reports it as not positive.
                if(!FP.empty(inputCount) && isNumeric(inputCount)){
                    inputDiamondCount = Long.parseLong(inputCount);
                }else{
                    inputDiamondCount = 0;
                }
                showErrorTip();
                updateOkBtnState();
            }
        });
        editInputLotteryCount = (EditText) view.findViewById(R.id.edit_lottery_count);
        editInputLotteryCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editInputLotteryCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputCount = s.toString();
                // Parsed the same way as the amount field, but stored as an int share count.
                if(!FP.empty(inputCount) && isNumeric(inputCount)){
                    inputDiamondShare = Integer.parseInt(inputCount);
                }else{
                    inputDiamondShare = 0;
                }
                showErrorTip();
                updateOkBtnState();
            }
        });
        btnOk = (TextView) view.findViewById(R.id.tv_btn_ok);
        btnOk.setOnClickListener(new OkButtonClickListener(ChannelDiamondLotteryFragment.this));
        // Runs while every limit is still 0, so the button starts disabled until initData loads
        // the limits and inputs.
        updateOkBtnState();
    }

    public static boolean isNumeric(String str){
        return pattern.matcher(str).matches();
    }

    /**
     * These argument keys must match the ones read in initData; absent keys read back as 0.
     */
    public static ChannelDiamondLotteryFragment newInstance(long totalAmountLimit, long shareLimit, long amountDayLimit) {
        ChannelDiamondLotteryFragment fragment = new ChannelDiamondLotteryFragment();
        Bundle args = new Bundle();
        args.putLong("totalAmountLimit", totalAmountLimit);
        args.putLong("shareLimit", shareLimit);
        args.putLong("amountDayLimit" , amountDayLimit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Amount checks run first, in the order not positive, above balance, above the per-lottery
     * limit. Share checks run only when the amount passes or its field is empty. With the amount
     * field empty, inputDiamondCount is 0, so a share count of 3 under a limit of 10 gives
     * ERROR_CODE_SHARE_NUM_BEYOND_DIAMOND.
     */
    private void showErrorTip() {
        inputDiamondErrorTip.setVisibility(View.VISIBLE);
        // Emptiness is judged on the field text, not the parsed value, so an empty field is never
        // reported as not positive.
        if (!FP.empty(editInputDiamondCount.getText())) {
            if (inputDiamondCount <= 0) {
                errorCode = ERROR_CODE_DIAMOND_COUNT_IS_NOT_POSITIVE_NUMBER;
            } else if (inputDiamondCount > diamondRemainder) {
                errorCode = ERROR_CODE_REMAINDER_IS_NOT_ENOUGH;
            } else if (inputDiamondCount > mTotalAmountLimit) {
                errorCode = ERROR_CODE_THIS_TIME_DIAMOND_COUNT_BEYOND_LIMIT;
            } else {
                if (!FP.empty(editInputLotteryCount.getText())) {
                    if (inputDiamondShare <= 0) {
                        errorCode = ERROR_CODE_SHARE_NUM_IS_NOT_POSITIVE_NUMBER;
                    } else if (inputDiamondShare > mShareLimit) {
                        errorCode = ERROR_CODE_SHARE_NUM_IS_BEYOND_LIMIT;
                    } else if (inputDiamondShare > inputDiamondCount){
                        errorCode = ERROR_CODE_SHARE_NUM_BEYOND_DIAMOND;
                    } else {
                        errorCode = ERROR_CODE_NORMAL;
                    }
                } else {
                    errorCode = ERROR_CODE_NORMAL;
                }
            }
        } else {
            if (!FP.empty(editInputLotteryCount.getText())) {
                if (inputDiamondShare <= 0) {
                    errorCode = ERROR_CODE_SHARE_NUM_IS_NOT_POSITIVE_NUMBER;
                } else if (inputDiamondShare > mShareLimit) {
                    errorCode = ERROR_CODE_SHARE_NUM_IS_BEYOND_LIMIT;
                } else if (inputDiamondShare > inputDiamondCount){
                    errorCode = ERROR_CODE_SHARE_NUM_BEYOND_DIAMOND;
                } else {
                    errorCode = ERROR_CODE_NORMAL;
                }
            } else {
                errorCode = ERROR_CODE_NORMAL;
            }
        }
        // Rendered with tipFromServer false, so limit messages quote the locally configured limit
        // numbers.
        showError(errorCode, false);
    }

    /**
     * Mirrors the checks in showErrorTip but also requires both fields to be positive, so empty
     * fields disable the button without showing a tip. The daily limit is not checked. For
     * example, an amount of 100 against a balance of 80 disables it.
     */
    private void updateOkBtnState() {
        if((inputDiamondCount > 0)
                && (inputDiamondShare > 0)
                && (inputDiamondCount <= diamondRemainder)
                && (inputDiamondCount <= mTotalAmountLimit)
                && (inputDiamondShare <= mShareLimit)
                && (inputDiamondShare <= inputDiamondCount)){
            btnOk.setBackgroundResource(com.ixnofen.R.drawable.shape_normal_btn_bg);
            btnOk.setTextColor(Color.parseColor("#1d1d1d"));
            btnOk.setEnabled(true);
        }else{
            btnOk.setBackgroundResource(R.drawable.shape_start_lottery_gray);
            btnOk.setTextColor(Color.parseColor("#ffffff"));
            btnOk.setEnabled(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated here instead of through the base onCreateView, and initUI must
        // run before initData.
        View view = inflater.inflate(R.layout.fragment_common_diamond_lottery, container, false);
        initUI(view);
        initData();
        return view;
    }

    @Override
    protected void showError(int errorCode, boolean tipFromServer) {
        // Both fields return to the normal color and the tip is made visible first, so each call
        // clears the previous highlight before marking the field at fault.
        editInputDiamondCount.setTextColor(Color.parseColor("#1d1d1d"));
        editInputLotteryCount.setTextColor(Color.parseColor("#1d1d1d"));
        inputDiamondErrorTip.setVisibility(View.VISIBLE);
        switch (errorCode) {
            case ERROR_CODE_NORMAL:
                // No error hides the tip row.
                inputDiamondErrorTip.setVisibility(View.GONE);
                break;
            case ERROR_CODE_DIAMOND_COUNT_IS_NOT_POSITIVE_NUMBER:
                editInputDiamondCount.setTextColor(Color.parseColor("#ff4f4f"));
                inputDiamondErrorTip.setText(String.format("钻石总金额必须为正整数", mTotalAmountLimit));
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
            case ERROR_CODE_REMAINDER_IS_NOT_ENOUGH:
                editInputDiamondCount.setTextColor(Color.parseColor("#ff4f4f"));
                SpannableString tip = new SpannableString("钻石余额不足，请前往充值");
                // The message is twelve characters long. The first seven, up to and including the
                // comma, are red, and the last five form a blue, underlined link.
                tip.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f4f")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setSpan(new ForegroundColorSpan(Color.parseColor("#499DFF")), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setSpan(new UnderlineSpan(), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A tap routes to the account page with tab 0.
                        Router.go(String.format("/GVJump/Jump/user/account?tab=%s", "0"));
                    }}, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inputDiamondErrorTip.setText(tip);
                // The ClickableSpan receives taps only with LinkMovementMethod set on the
                // TextView.
                inputDiamondErrorTip.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case ERROR_CODE_THIS_TIME_DIAMOND_COUNT_BEYOND_LIMIT:
                editInputDiamondCount.setTextColor(Color.parseColor("#ff4f4f"));
                // Server errors use fixed wording, while local ones quote the configured limit.
                if(tipFromServer){
                    inputDiamondErrorTip.setText("该次发放总数达到上限");
                }else {
                    inputDiamondErrorTip.setText(String.format("单次抽奖金额不可超过%d钻石", mTotalAmountLimit));
                }
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
            // Only startLotteryFailed produces this code; local validation never compares against
            // amountDayLimit.
            case ERROR_CODE_TODAY_DIAMOND_COUNT_BEYOND_LIMIT:
                editInputDiamondCount.setTextColor(Color.parseColor("#ff4f4f"));
                if(tipFromServer){
                    inputDiamondErrorTip.setText("每日发放总数达到上限");
                }else {
                    inputDiamondErrorTip.setText(String.format("频道钻石抽奖每天累计金额不可超过%d钻石", amountDayLimit));
                }
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
            case ERROR_CODE_SHARE_NUM_IS_NOT_POSITIVE_NUMBER:
                editInputLotteryCount.setTextColor(Color.parseColor("#ff4f4f"));
                inputDiamondErrorTip.setText("奖品数量必须为正整数");
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
            case ERROR_CODE_SHARE_NUM_IS_BEYOND_LIMIT:
                editInputLotteryCount.setTextColor(Color.parseColor("#ff4f4f"));
                if (tipFromServer) {
                    inputDiamondErrorTip.setText("该次发放份数达到上限");
                }else{
                    inputDiamondErrorTip.setText(String.format("单次抽奖数量不可超过%d份", mShareLimit));
                }
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
            case ERROR_CODE_SHARE_NUM_BEYOND_DIAMOND:
                editInputLotteryCount.setTextColor(Color.parseColor("#ff4f4f"));
                inputDiamondErrorTip.setText("钻石奖品数量不能大于钻石总金额");
                inputDiamondErrorTip.setTextColor(Color.parseColor("#ff4f4f"));
                break;
        }
    }

    /**
     * Called from the confirmation dialog's OK handler. The result comes back through
     * startLotteryFailed or startLotterySuccess in the base class.
     */
    @Override
    protected void startLottery() {
        // 缓存本次输入的钻石总金额和分享份数
        CommonPref.instance().putLong("inputDiamondCount", inputDiamondCount);
        // These are the keys initData reads back on the next opening.
        CommonPref.instance().putInt("inputDiamondShare", inputDiamondShare);
        // 打点
        CoreManager.getCore(StatisticReport.class).reportStartLottery(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(),
                2, inputDiamondCount, inputDiamondShare);
        // 开始抽奖
        List<CommonLotteryFragment.Info> jsonData = new ArrayList<>();
        // The request carries one Info: giftName holds the diamond total as text and giftNumber
        // holds the share count. An amount of 500 with 10 shares serializes to a single-element
        // JSON array with those two values.
        CommonLotteryFragment.Info info = new CommonLotteryFragment.Info();
        info.giftName = String.valueOf(inputDiamondCount);
        info.giftNumber = inputDiamondShare;
        jsonData.add(info);
        String gsonStr = JsonParser.toJson(jsonData);
        CoreManager.getCore(GmStrategyApi.class).startLottery(false, false , gsonStr, 1);
    }
}
