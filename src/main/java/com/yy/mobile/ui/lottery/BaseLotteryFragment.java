/*
 * Shared base for the lottery screens. Subclasses validate their own input, override startLottery
 * and showError, and open the confirmation through showStartDialog. Confirming runs startLottery
 * and leaves a progress dialog on screen. The core-event handlers startLotteryFailed and
 * startLotterySuccess close that dialog: the first maps server codes onto the local error codes,
 * and the second finishes the host activity.
 */
package com.yy.mobile.ui.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.common.core.CoreEvent;

// 做一些抽奖的公用操作
public class BaseLotteryFragment extends BaseFragment {
    private static final String TAG = "BaseLotteryFragment";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 抽奖错误码
     */
    protected int errorCode = ERROR_CODE_NORMAL;

    /**
     * Codes 0 to 8 are shared by local validation in subclasses and by startLotteryFailed; 0 means
     * no error.
     */
    protected static final int ERROR_CODE_NORMAL = 0;

    /**
     * 钻石总金额不是正数
     */
    protected static final int ERROR_CODE_DIAMOND_COUNT_IS_NOT_POSITIVE_NUMBER = 1;

    /**
     * 钻石余额不足
     */
    protected static final int ERROR_CODE_REMAINDER_IS_NOT_ENOUGH = 2;

    /**
     * 频道抽奖本次钻石金额超过最大限制
     */
    protected static final int ERROR_CODE_THIS_TIME_DIAMOND_COUNT_BEYOND_LIMIT = 3;

    /**
     * 频道抽奖，每天累计钻石金额超过限制
     */
    protected static final int ERROR_CODE_TODAY_DIAMOND_COUNT_BEYOND_LIMIT = 4;

    /**
     * 钻石奖品份数不是合法正整数
     */
    protected static final int ERROR_CODE_SHARE_NUM_IS_NOT_POSITIVE_NUMBER = 5;

    /**
     * 钻石奖品份数大于限制
     */
    protected static final int ERROR_CODE_SHARE_NUM_IS_BEYOND_LIMIT = 6;

    /**
     * 钻石奖品份数大于钻石总金额
     */
    protected static final int ERROR_CODE_SHARE_NUM_BEYOND_DIAMOND = 7;

    /**
     * 超平台发放频次
     */
    protected static final int ERROR_CODE_PLATFORM_DIAMOND_TIMES_BEYOND_LIMIT = 8;

    /**
     * 开始抽奖，子类重写
     */
    protected void startLottery() {
    }

    /**
     * Empty here, so this class shows nothing for a mapped server failure. Subclasses render the
     * code, and tipFromServer is true only when the call comes from startLotteryFailed.
     */
    protected void showError(int errorCode, boolean tipFromServer) {
    }

    /**
     * 显示开始抽奖的dialog
     */
    protected void showStartDialog(long amount) {
        getDialogManager().showOkCancelDialog(String.format("本次操作将扣除%d钻石，确定要继续吗？", amount), "确定", "取消", new DialogManager.OkCancelDialogListener() {
            @Override
            public void onOk() {
                // When the network check fails, the method returns before startLottery and the
                // confirmation dialog stays open.
                if (!checkNetToast())
                    return;
                // The request is sent first, and then the confirmation is replaced by a progress
                // dialog that the two core-event handlers below dismiss.
                startLottery();
                getDialogManager().dismissDialog();
                getDialogManager().showProgressDialog(getContext(), "发起抽奖中");
            }

            // Cancel does nothing beyond closing the dialog in the usual way.
            @Override
            public void onCancel() {
            }
        });
    }

    @CoreEvent(coreClientClass = ILotteryClient.class)
    public void startLotteryFailed(int errorCode, String errorTip) {
        // Closes the progress dialog opened in showStartDialog before the error is reported.
        getDialogManager().dismissDialog();
        // A null or empty server tip falls back to the generic failure text, which only the
        // default branch uses.
        if (FP.empty(errorTip)) {
            errorTip = "发起抽奖失败";
        }
        MLog.info(TAG, "startLotteryFailed :%s", errorTip);
        // Known server codes become local codes: -1002 sets errorCode to 4 and calls showError(4,
        // true). Any other code, such as -5, only toasts errorTip.
        switch (errorCode) {
            case -23:
                this.errorCode = ERROR_CODE_REMAINDER_IS_NOT_ENOUGH;
                showError(this.errorCode, true);
                break;
            case -1001:
                this.errorCode = ERROR_CODE_THIS_TIME_DIAMOND_COUNT_BEYOND_LIMIT;
                showError(this.errorCode, true);
                break;
            case -1002:
                this.errorCode = ERROR_CODE_TODAY_DIAMOND_COUNT_BEYOND_LIMIT;
                showError(this.errorCode, true);
                break;
            case -1003:
                this.errorCode = ERROR_CODE_SHARE_NUM_IS_BEYOND_LIMIT;
                showError(this.errorCode, true);
                break;
            case -1004:
                this.errorCode = ERROR_CODE_PLATFORM_DIAMOND_TIMES_BEYOND_LIMIT;
                showError(this.errorCode, true);
                break;
            default:
                toast(errorTip);
                break;
        }
    }

    @CoreEvent(coreClientClass = ILotteryClient.class)
    public void startLotterySuccess(LotteryInfo info) {
        // Success closes the progress dialog and finishes the host activity, which closes the
        // lottery screen.
        getDialogManager().dismissDialog();
        MLog.info(TAG, "startLotterySuccess");
        getActivity().finish();
    }
}
