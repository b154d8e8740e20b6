/*
 * Builds and shows the instant-messaging dialogs for phone binding, ignoring all system messages,
 * add-friend rate limits, friend verification settings and SMS verification codes. Each static
 * method returns silently when the DialogManager or Context is null. Otherwise it styles a fixed
 * message with spans and hands it to the DialogManager along with a listener. OK handlers dismiss
 * the dialog and then navigate or call the IImFriendCore obtained from CoreManager, while Cancel
 * handlers do nothing. The SMS-code flow also registers a temporary core client that reacts to the
 * add-buddy verification result for one uid.
 */
package com.yy.mobile.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

public class ImDialogUtil {
    public static String TAG = ImDialogUtil.class.getSimpleName();

    /**
     * Shows msg as passed, with no spans added. OK dismisses the dialog and then opens the
     * phone-binding screen; Cancel does nothing.
     */
    public static void showBindPhoneDialog(final DialogManager dialogManager, final Context context, CharSequence msg) {
        if (dialogManager == null || context == null) {
            return;
        }
        dialogManager.showOkCancelDialog(msg, "立刻绑定", "取消",
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        if (dialogManager != null) {
                            dialogManager.dismissDialog();
                        }
                        NavigationUtils.toBindPhoneNumberActivity(context);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static void showBindMobilePhoneDialog(final DialogManager dialogManager, final Context context) {
        if (dialogManager == null || context == null) {
            return;
        }
        final String bindPhoneContent = "你的操作过于频繁\n请绑定手机后再进行下一步的操作";
        SpannableString spantemp = new SpannableString(bindPhoneContent);
        // 第一行为标题，其余为说明
        int pos = 8;
        // pos 8 is the length of the first line 你的操作过于频繁, so [0,8) becomes the 16sp bold title.
        // The range [8,24), which is the newline plus the 15-character second line, becomes the
        // 14sp #333333 body. Changing the text requires recounting pos.
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 16.0f)), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new StyleSpan(Typeface.BOLD), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Because SpannableString text cannot be edited after creation, the
        // SPAN_EXCLUSIVE_INCLUSIVE flag's handling of insertions at a span end has no effect here.
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 14.0f)), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogManager.showOkCancelDialog(spantemp, "立刻绑定", "取消",
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        if (dialogManager != null) {
                            dialogManager.dismissDialog();
                        }
                        NavigationUtils.toBindPhoneNumberActivity(context);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Unlike the other helpers, the caller's listener is passed straight through, so what OK and
     * Cancel do, dismissing included, is left to the caller.
     */
    public static void showDeleteSysMsgDialog(final DialogManager dialogManager, final Context context, final DialogManager.OkCancelDialogListener listener) {
        if (dialogManager == null || context == null) {
            return;
        }
        final String msg = "确定全部忽略";
        SpannableString deleteAll = new SpannableString(msg);
        int end = deleteAll.length();

        // end is 6, the full length of 确定全部忽略, so the whole one-line message is both 16sp and
        // bold.
        deleteAll.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 16.0f)), 0, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        deleteAll.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        dialogManager.showOkCancelDialog(deleteAll, "确定", "取消", true, listener);
    }

    public static void showDenyDialog(final DialogManager dialogManager, final Context context) {
        if (dialogManager == null || context == null) {
            return;
        }
        final String denyMsg = "操作过于频繁\n24小时内不允许添加好友";
        SpannableString spantemp = new SpannableString(denyMsg);
        // 第一行为标题，其余为说明
        int pos = 6;
        // pos 6 is the length of 操作过于频繁. That title gets 16sp bold, and everything from the
        // newline onward gets 14sp grey.
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 16.0f)), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new StyleSpan(Typeface.BOLD), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 14.0f)), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // OK only dismisses the dialog; nothing is sent to the core.
        dialogManager.showOkCancelDialog(spantemp, "确定", "取消",
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        if (dialogManager != null) {
                            dialogManager.dismissDialog();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static void showSettingDialog(final DialogManager dialogManager, final Context context) {
        if (dialogManager == null || context == null) {
            return;
        }
        final String denyMsg = "你当前的好友请求过多,不想接收申请,\n可设置好友验证条件";
        SpannableString spantemp = new SpannableString(denyMsg);

        // The styling is reversed here: both parts are 14sp, the first 20 characters are grey, and
        // the text from index 20 to the end is bold. pos is a fixed index, so it must be recounted
        // if the message changes.
        int pos = 20;
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 14.0f)), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 14.0f)), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new StyleSpan(Typeface.BOLD), pos, spantemp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogManager.showOkCancelDialog(spantemp, "马上设置", "取消",
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        if (dialogManager != null) {
                            dialogManager.dismissDialog();
                        }
                        if (context != null) {
                            // The verification policy is requested from IImFriendCore before the
                            // add-friend settings screen is opened.
                            CoreManager.getCore(IImFriendCore.class).getMyFriendVerificationPolicy();
                            NavigationUtils.toAddFriendSetting(context);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static void showVerfityCodeDialog(final DialogManager dialogManager, final Context context, final long buddyUid) {
        if (dialogManager == null || context == null) {
            return;
        }
        final String denyMsg = "你的操作过于频繁\n请输入手机验证码进行下一步操作";
        SpannableString spantemp = new SpannableString(denyMsg);
        // 第一行为标题，其余为说明
        int pos = 8;
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 16.0f)), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new StyleSpan(Typeface.BOLD), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new AbsoluteSizeSpan(DimenConverter.sp2px(context, 14.0f)), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spantemp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), pos, spantemp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogManager.showVerifyDialog(spantemp, "确定",
                "取消", false, true, new DialogManager.VerifyDialogListener() {
                    @Override
                    public void onOk(String code) {
                        MLog.info(TAG, "[ok] code=" + code);
                        // An empty code returns early, so no client is registered and no request
                        // is sent.
                        if (FP.empty(code)) {
                            return;
                        }
                        // The client is registered before addFriendWithVerify is called, so it is
                        // already listening when the verification result arrives. CoreManager
                        // dispatches to the annotated method of this anonymous object for
                        // IImFriendClient events.
                        CoreManager.registerAnnotatedClient(new Object() {
                            @CoreClientListener(coreClientClass = IImFriendClient.class)
                            public void onReqAddBuddyVerifyResSms(int resultCode, long touid, int validate, String topMsg,
                                                           String errMsg, String wording, int reqCode) {
                                // Results for any other uid are ignored and leave the client
                                // registered; only a result for buddyUid unregisters it. Each OK
                                // press with a non-empty code therefore adds one listener, which
                                // stays registered until its matching reply arrives.
                                if (touid != buddyUid) {
                                    return;
                                }
                                MLog.info(TAG, "[showVerifyDialog] resCode=" + resultCode);
                                CoreManager.unregisterClient(this);
                                // After unregistering, result code 307 updates the verify_tips
                                // view through updateUI with ACTION_ONE, and 306 dismisses the
                                // dialog. Any other code only ends the listening.
                                if (resultCode == 307) {
                                    updateUI(R.id.verify_tips, ACTION_ONE);
                                } else if (resultCode == 306) {
                                    dialogManager.dismissDialog();
                                }
                            }
                        });
                        // The entered code is passed as the last argument, with 0, three empty
                        // strings and true filling the other parameters.
                        CoreManager.getCore(IImFriendCore.class).addFriendWithVerify(buddyUid, 0, "", "", "", true, code);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void reqVerfityCode() {
                        Long timestamp = System.currentTimeMillis();
                        MLog.info(TAG, "[reqVerfityCode] timestamp=" + timestamp.intValue());
                        CoreManager.getCore(IImFriendCore.class).setFriendListSort(timestamp.intValue());
                    }
                });
    }

}
