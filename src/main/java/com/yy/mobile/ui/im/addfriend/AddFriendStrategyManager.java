/*
 * Drives the add-friend flow for one target user on behalf of an activity.
 * requestAddFriendStrategy first asks the blacklist service to remove that user. Only when the
 * reply matches the stored uid and task id with code 200 does it ask the friend core for the add
 * strategy. The strategy callback then opens the validation page, sends a score check, shows a
 * dialog or shows a toast. The singleton holds the target uid, the task id and a weak activity
 * reference across these asynchronous steps, and each step that touches the UI checks the activity
 * first. start must run before any reply can arrive, because it registers the two listener
 * objects; stop unregisters them and drops the activity.
 */
package com.yy.mobile.ui.im.addfriend;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.im.ImDialogUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.blackList.IImBlackListClient;
import com.garvato.business.blackList.BlackListService;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.UniqueIdGenerator;
import com.garvato.common.core.ICoreClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddFriendStrategyManager implements ICoreClient {

    private static final String TAG = "AddFriendStrategyManager";
    /**
     * Value checked both as a strategy code in toValidate and as a result code in
     * onReqAddBuddyVerifyRes; in both places it shows the same refusal toast.
     */
    public static final int UI_CABRT_BLACKLIST = 761;
    /**
     * Created lazily on the first getInstance call and kept for the life of the process, so the
     * fields below carry over from one request to the next.
     */
    private static AddFriendStrategyManager mInstance = null;

    /**
     * Target of the current request. requestAddFriendStrategy sets it, and each strategy callback
     * overwrites it. The blacklist reply is compared against it before the strategy request is
     * sent.
     */
    private long mUid;
    /**
     * Id of the pending blacklist-removal call; a removal reply with any other task id is ignored.
     */
    private int addFriendTaskID;
    /**
     * Fetched once in the constructor and used by the blacklist listener to send the strategy
     * request.
     */
    private IImFriendCore mFriendCore;

    private long mLastRequestTime;

    /**
     * Held weakly so the singleton does not keep a closed activity reachable; isActivityValid
     * guards every use of it.
     */
    private WeakReference<BaseActivity> mActivityReference;

    public static AddFriendStrategyManager getInstance() {
        if (mInstance == null) {
            mInstance = new AddFriendStrategyManager();
        }
        return mInstance;
    }


    /**
     * Entry point for the strategy callback. It closes the dialog still open from the request,
     * usually the progress dialog, before toValidate may open its own. It returns silently when
     * the activity is gone.
     */
    private void handleAddFriendStrategy(
            final long uid, final int tactics, final int qId, final String question, final String key,
            final String imgData) {
        if (!isActivityValid()) {
            return;
        }
        DialogManager dm = mActivityReference.get().getDialogManager();
        if (dm != null && dm.isDialogShowing()) {
            dm.dismissDialog();
            MLog.info(this, "devtrace dismissDialog");
        }
        mUid = uid;
        toValidate(uid, tactics, qId, question, key, imgData);
    }

    private AddFriendStrategyManager() {
        mFriendCore = CoreManager.getCore(IImFriendCore.class);
    }

    /**
     * Returns false when no activity was ever set, when it has been collected or cleared, when it
     * is finishing, or, on API 17 and later, when it is destroyed. The version check is needed
     * because isDestroyed only exists from API 17.
     */
    private boolean isActivityValid() {
        if (mActivityReference == null) {
            return false;
        }

        if (mActivityReference.get() == null) {
            return false;
        }

        if (mActivityReference.get().isFinishing()) {
            MLog.warn(this, "activity is finishing");
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mActivityReference.get().isDestroyed()) {
                MLog.warn(this, "activity is isDestroyed");
                return false;
            }
        }
        return true;
    }

    /**
     * Acts on the add-friend strategy returned for the given user: opens the validation page,
     * shows a dialog or a toast, or sends the score check.
     */
    private void toValidate(
            final long uid, final int tactics, final int qId, final String question, final String key,
            final String imgData) {

        MLog.debug(this, "zs-- tovalidate-----");

        if (!isActivityValid()) {
            return;
        }

        // This may return null when the user is not known locally. The bundles below then fall
        // back to the callback uid and folder 0.
        UserOfIm ub = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(uid);
        DialogManager dm = mActivityReference.get().getDialogManager();

        // 1 and 4 open the validation page with modes 1 and 2; only 4 passes the question text. 3
        // calls addBuddyByScoreVerify with key and imgData. 303 to 305 show the same dialogs as
        // the search and verify results. Any code not listed gets the generic error toast.
        switch (tactics) {
            case 1: {// 直接去验证
                Bundle data = new Bundle();
                // Prefers the cached user's id and folder. Example: if no cached user exists for
                // uid 42, the bundle gets uid 42 and fldId 0. The value field is left empty.
                if (ub != null) {
                    data.putLong("uid", ub.getId());
                    data.putInt("fldId", ub.getFolderId());
                } else {
                    data.putLong("uid", uid);
                    data.putInt("fldId", 0);
                }
                data.putString("key", key);
                data.putString("value", "");
                data.putString("image_data", imgData);
                data.putInt("questionId", qId);
                data.putInt("gid", 0);

                NavigationUtils.toValidationActivity(mActivityReference.get(), 3, 1, data);
                break;
            }
            case 2:// 拒绝添加好友
                SuccessAndFailToast.show(mActivityReference.get(), "对方拒绝添加好友", false);
                break;
            case 303:
                ImDialogUtil.showBindMobilePhoneDialog(dm, mActivityReference.get());
                break;
            case 304:
                ImDialogUtil.showVerfityCodeDialog(dm, mActivityReference.get(), uid);
                break;
            case 305:
                ImDialogUtil.showDenyDialog(dm, mActivityReference.get());
                break;
            case 4: {// 答案提示
                MLog.debug(this, "zs-- onRequestAddFriendStrategy UI_CHECKQUESTION question " + question);
                Bundle bunde = new Bundle();
                // Same fallback as case 1. This bundle also carries the question text for the
                // validation page to show.
                if (ub != null) {
                    bunde.putLong("uid", ub.getId());
                    bunde.putInt("fldId", ub.getFolderId());
                } else {
                    bunde.putLong("uid", uid);
                    bunde.putInt("fldId", 0);
                }
                bunde.putString("key", key);
                bunde.putString("value", "");
                bunde.putString("image_data", imgData);
                bunde.putInt("questionId", qId);
                bunde.putString("question", question);
                bunde.putInt("gid", 0);

                NavigationUtils.toValidationActivity(mActivityReference.get(), 3, 2, bunde);
                break;
            }

            case UI_CABRT_BLACKLIST: {
                SuccessAndFailToast.show(mActivityReference.get(), "对方拒绝添加好友", false);
                break;
            }
            case 301:
                SuccessAndFailToast.show(mActivityReference.get(), "请求过快，请稍后再试", false);
                break;
            case 512:
                SuccessAndFailToast.show(mActivityReference.get(), "对方的好友数量超过限制", false);
                break;
            // No page opens here; the outcome arrives later through onSearchAddBuddyByJiFenRes or
            // onSearchAddBuddyByScoreRes.
            case 3: {
                MLog.debug(this, "zs-- onRequestAddFriendStrategy UI_CHECKJIFEN ");
                CoreManager.getCore(IImFriendCore.class).addBuddyByScoreVerify(uid, key, imgData);
                break;
            }
            default:
                SuccessAndFailToast.show(mActivityReference.get(), "未知错误", false);
                break;
        }
    }

    /**
     * The parameter shadows the field, so this.mUid is the field. A uid of zero or less, or a null
     * activity, returns before any state changes. The removal reply then triggers the strategy
     * request.
     */
    public void requestAddFriendStrategy(BaseActivity activity, long mUid) {
        if (mUid <= 0) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Replaces any earlier activity, so only the most recent caller receives dialogs and
        // toasts.
        mActivityReference = new WeakReference<>(activity);

        this.mUid = mUid;
        DialogManager dm = mActivityReference.get().getDialogManager();
        if (dm != null && dm.isDialogShowing()) {
            dm.dismissDialog();
        }
        // The progress dialog stays up until a later callback dismisses it, either
        // handleAddFriendStrategy or one of the result handlers.
        if (dm != null) {
            dm.showProgressDialog(mActivityReference.get(), "处理中...");
        }
        // 请求到result的时间。
        mLastRequestTime = SystemClock.uptimeMillis();

        List<Long> list = new ArrayList<>();
        list.add(this.mUid);
        // nextId is cast to int, which keeps the low 32 bits, so it can be compared with the int
        // taskId the removal reply carries.
        addFriendTaskID = (int) UniqueIdGenerator.getInstance().nextId();

        MLog.info(this, "devtrace requestAddFriendStrategy");
        // Starts the chain. Nothing further happens until onImDelBlackListBatchRes reports success
        // for this task id.
        CoreFactory.getCore(BlackListService.class).removeFromBlackList(list, addFriendTaskID);
    }

    /**
     * Calls stop first so that calling start twice does not register the listeners twice. stop
     * also dismisses a dialog and clears the activity when one is still valid.
     */
    public void start() {
        stop();
        CoreManager.registerAnnotatedClient(mImFriendClient);
        CoreManager.registerAnnotatedClient(mBlackListClient);
    }

    /**
     * The activity reference is cleared only when the activity is still valid; otherwise it is
     * left as is, and later checks in isActivityValid reject it anyway.
     */
    public void stop() {
        CoreManager.unregisterClient(mImFriendClient);
        CoreManager.unregisterClient(mBlackListClient);
        if (isActivityValid()) {
            DialogManager dm = mActivityReference.get().getDialogManager();
            if (dm != null && dm.isDialogShowing()) {
                dm.dismissDialog();
            }
            mActivityReference.clear();
        }
    }

    /**
     * Listener for blacklist batch-removal replies. It is registered by start and removed by stop.
     */
    private Object mBlackListClient = new Object() {
        @CoreClientListener(coreClientClass = IImBlackListClient.class)
        public void onImDelBlackListBatchRes(List<Long> list, int taskId, int res) {
            MLog.info(this, "onImDelBlackListBatchRes list = " + list.toString() + "  taskId = " + taskId + " resCode = " + res);
            // Only the first uid of the batch is compared. mUid is a primitive long, so the boxed
            // element is unboxed and compared by value. A reply for an older request, with a
            // different task id, is dropped.
            if (list.get(0) == mUid && res == 200 && taskId == addFriendTaskID) {
                mFriendCore.requestAddFriendStrategy(mUid);
            }
        }
    };

    private Object mImFriendClient = new Object() {

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onRequestAddFriendStrategy(long uid, int tactics, int qid, String question, String key, String imgData) {
            MLog.info(this, "onRequestAddFriendStrategy uid = " + uid + "  tactics = " + tactics
                    + " questionId = " + qid + " question = " + question + "  key = " + key + " imgData = " + imgData);
            // The strategy is acted on only through handleAddFriendStrategy, which repeats the
            // activity and dialog checks.
            handleAddFriendStrategy(uid, tactics, qid, question, key, imgData);
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchBuddyResVer2(int resCode,
                                         long Uid,
                                         int Stat,
                                         String Key,
                                         String ImgData,
                                         int Size) {
            MLog.info(this, "onSearchBuddyResVer2 ResCode = " + resCode + "  Uid = " +
                    Uid + " Stat = " + Stat + " Key = " + Key +
                    "  ImgData = " + ImgData + " Size = " + Size);
            // This handler ignores the stored mUid and uses the uid from the callback for the
            // verify-code dialog and the later score verify.
            if (!isActivityValid()) {
                return;
            }
            DialogManager dialogManager = mActivityReference.get().getDialogManager();
            if (dialogManager != null && dialogManager.isDialogShowing()) {
                dialogManager.dismissDialog();
            }

            // The codes 303 to 305 show the same three dialogs as toValidate. Any other code shows
            // the picture dialog only when both Key and ImgData are non-empty; otherwise nothing
            // is shown.
            switch (resCode) {
                case 303:
                    ImDialogUtil.showBindMobilePhoneDialog(dialogManager, mActivityReference.get());
                    break;
                case 304:
                    ImDialogUtil.showVerfityCodeDialog(dialogManager, mActivityReference.get(), Uid);
                    break;
                case 305:
                    ImDialogUtil.showDenyDialog(dialogManager, mActivityReference.get());
                    break;
                default:
                    if (!TextUtils.isEmpty(Key) && !TextUtils.isEmpty(ImgData)) {
                        try {
                            // The Base64 text is decoded to the image bytes; decodeByteArray
                            // returns null for data it cannot decode, which skips the dialog.
                            byte[] decodedByte = Base64.decode(ImgData, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
                            if (bitmap != null) {
                                dialogManager.showPicAddFriendGroupDialog("", "", "", 0, bitmap, new DialogManager.PicLoginDialogListener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm(Dialog dialog, EditText etLoginPwd) {
                                        // The text the user typed is sent as the third argument to
                                        // addBuddyByScoreVerify together with the uid and key from
                                        // this callback.
                                        CoreManager.getCore(IImFriendCore.class).addBuddyByScoreVerify(Uid, Key, etLoginPwd.getText().toString());
                                    }

                                    @Override
                                    public void onChangePic(Dialog dialog) {

                                    }
                                });
                            }
                        } catch (Throwable e) {
                            MLog.error(TAG, e);
                        }
                    }
            }

        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onReqAddBuddyVerifyRes(int resCode,
                                           long buddyUid,
                                           int fldId,
                                           String intro,
                                           String key,
                                           String imgData, int imgSize) {
            MLog.info(this, " onReqAddBuddyVerifyRes resCode = " + resCode +
                    " buddyUid = " + buddyUid + " fldId = " + fldId
                    + " question  key = " + key + " imgData = " + imgData +
                    " size = " + imgSize);
            if (!isActivityValid()) {
                return;
            }
            // The dialog is not dismissed first here, unlike the other handlers, so a new dialog
            // is shown through whatever dialog state is current.
            DialogManager dialogManager = mActivityReference.get().getDialogManager();
            // 添加成功
            if (resCode == 202) {
                SuccessAndFailToast.show(mActivityReference.get(),
                        "成功添加好友,等待对方确认", true);
            } else if (resCode == 303) {
                ImDialogUtil.showBindMobilePhoneDialog(dialogManager,
                        mActivityReference.get());
            } else if (resCode == 304) {
                ImDialogUtil.showVerfityCodeDialog(dialogManager,
                        mActivityReference.get(), buddyUid);
            } else if (resCode == 305) {
                ImDialogUtil.showDenyDialog(dialogManager,
                        mActivityReference.get());
            } else if (resCode == UI_CABRT_BLACKLIST) {
                SuccessAndFailToast.show(mActivityReference.get(), "对方拒绝添加好友", false);
            } else {
                SuccessAndFailToast.show(mActivityReference.get(), "添加好友失败", false);
            }
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchAddBuddyByScoreRes(long friendId,
                                               boolean isOk,
                                               int score) {
            MLog.debug(this, "onSearchAddBuddyByScoreRes friendId = " + friendId + " isOk = " + isOk + " score = " + score);
            // A failed result shows nothing here; only success gives a toast, and only when the
            // activity is still valid.
            if (!isOk) {
                return;
            } else {
                if (isActivityValid()) {
                    SuccessAndFailToast.show(mActivityReference.get(),
                            "添加好友成功，等待对方确认", true);

                }
            }
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchAddBuddyByJiFenRes(long friendId,
                                               boolean isOk,
                                               int score) {
            MLog.info(this, " onSearchAddBuddyByJiFenRes friendId = " + friendId
                    + " isOk = " + isOk + " score = " + score);
            if (!isActivityValid()) {
                return;
            }
            DialogManager dm = mActivityReference.get().getDialogManager();
            if (dm != null && dm.isDialogShowing()) {
                dm.dismissDialog();
            }
            MLog.debug(this, "zs -- onSearchAddBuddyByJiFenRes ,isok , score= " + isOk + " score= " + score);
            // Only failure gives feedback, and the toast includes the required score. Example: a
            // score of 100 produces the message with 100 in it. Success shows nothing here, but
            // the dialog is still dismissed.
            if (!isOk) {
                SuccessAndFailToast.show(mActivityReference.get(),
                        "对方要求至少" + score + "积分才可加好友", false);
            }
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onAddFriendNotify(long friendId, int folderId, ImFriendInfo imFriendInfo) {
            MLog.info(this, " onAddFriendNotify uid = " + friendId + " folder = "
                    + folderId + " friendInfo = " + imFriendInfo.toString());
            MLog.debug(this, "zs -- onAddFriendNotify ");
            // Uses the application context instead of the activity, so this toast appears even
            // when no valid activity is held.
            SuccessAndFailToast.show(GarvaToApp.getContext(),
                    "添加好友成功", true);
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onAnswerByQuestionRes(long result, boolean isOk) {
            MLog.info(this, " onAnswerByQuestionRes FriendId = " + result + " IsOk = " + isOk);
            if (!isActivityValid()) {
                return;
            }
            MLog.debug(this, "zs -- onAnswerByQuestionRes isOK " + isOk);
            // A correct answer shows nothing here; only a wrong answer gives a toast.
            if (!isOk) {
                SuccessAndFailToast.show(mActivityReference.get(),
                        "回答问题错误", false);
            }
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onReqAddBuddyByQuestionRes(long friendId, boolean isOk, int errNo,
                                               String intro, String answer) {
            MLog.info(this, " onReqAddBuddyByQuestionRes friendId = " + friendId + " isOk = " + isOk + " addFriendRes = " + errNo +
                    "question = " + intro + " answer = " + answer);
            if (!isActivityValid()) {
                return;
            }
            // This check is independent of isOk. When errNo is 4, the verification-failed toast is
            // followed by the isOk toast as well, so two toasts appear.
            if (errNo == 4) {
                SuccessAndFailToast.show(mActivityReference.get(),
                        "验证失败", false);
            }
            MLog.debug(this, "zs -- onReqAddBuddyByQuestionRes isOK " + isOk);
            // Exactly one of these two toasts always follows, whatever errNo was.
            if (!isOk) {
                SuccessAndFailToast.show(mActivityReference.get(),
                        "回答问题不正确，添加好友失败", false);
            } else {
                SuccessAndFailToast.show(mActivityReference.get(),
                        "回答问题正确,等待对方确认", true);

            }
        }

    };

}
