/*
 * Drives a search-and-add screen for either a user or a group, turning core callbacks into calls
 * on an IMySearchAddView. The constructor registers one of two annotated listener objects, chosen
 * by isAddFriend, and onDestory unregisters that same one. A search starts with setSearchuid and
 * then requestSearchBuddyByYYCode or requestGroupByGroupAliasId. On the friend path,
 * onSearchBuddyResVer2 stores the returned id and asks for detail info, and
 * onRequestImDetailUserInfo fills the lists. Add-strategy replies go through toValidate.
 * baseImListinfos is the one-row list given to the view, while the friend and group lists are what
 * onSaveInstanceState saves and onCreateView restores.
 */
package com.yy.mobile.ui.im.addfriend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.im.ImDialogUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImConstants;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;

/**
 * <p> Presenter of MySearchAddView
 */
public class MySearchAddPresenter {

    /**
     * Bundle keys shared by onSaveInstanceState (writes both) and onCreateView (reads both).
     */
    public static final String FRIEND_INFO_LIST = "FRIEND_INFO_LIST";
    public static final String GROUP_INFO_LIST = "GROUP_INFO_LIST";
    private static final String TAG = "MySearchAddPresenter";
    /**
     * Id of the current search: set by setSearchuid, replaced by onSearchBuddyResVer2 with the
     * server's id, read by both request methods, the detail-reply filter and the statistics
     * reports.
     */
    private long searchuid;

    /**
     * Every path that fills this list clears it and then adds a single entry, so it holds at most
     * one row, which toValidate reads through index 0.
     */
    private ArrayList<ImConstants> baseImListinfos = new ArrayList();        //用于添加第一项
    private ArrayList<ImFriendInfo> friendImListinfos = new ArrayList();     //保存搜索的好友
    private ArrayList<ImGroupInfo> groupImListinfos = new ArrayList();       //保存搜索的群
    private IMySearchAddView mySearchAddView;
    /**
     * Fixed in the constructor; it picks which listener object is registered and unregistered.
     */
    private boolean isAddFriend = true;

    /**
     * Only the listener for the chosen mode is registered, so callbacks of the other kind never
     * reach this presenter.
     */
    public MySearchAddPresenter(IMySearchAddView mySearchAddView,boolean isAddFriend) {
        this.mySearchAddView = mySearchAddView;
        this.isAddFriend = isAddFriend;
        if (this.isAddFriend) {
            CoreManager.registerAnnotatedClient(mFriendClient);
        } else {
            CoreManager.registerAnnotatedClient(mGroupClient);
        }
    }
    /**
     * Both helpers defer to the view, so toasts and dialogs use whatever context the view gives at
     * callback time.
     */
    private Context getContext() {
        return mySearchAddView.getContext();
    }
    private DialogManager getDialogManager() {
        return mySearchAddView.getDialogManager();
    }

    //--------------------------------------------------------------------------------------------//
    /*注册core回调*/
    //好友
    public Object mFriendClient = new Object(){

        // Acts only on success (toast and list refresh); a failed result is ignored without any
        // message.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchAddBuddyByScoreRes(long stranger, boolean isOK, int score){
            MLog.debug(TAG, "zs -- onSearchAddBuddyByScoreRes ,isok , score= " + isOK + " score= " + score);
            if (isOK) {
                SuccessAndFailToast.show(getContext(), "\u6dfb\u52a0\u597d\u53cb\u6210\u529f\uff0c\u7b49\u5f85\u5bf9\u65b9\u786e\u8ba4", true);
                mySearchAddView.notifyDataSetChanged();
            }

        }

        // The loading dialog is dismissed in every case; on failure the toast text includes the
        // jifen value from the reply.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchAddBuddyByJiFenRes(long stranger, boolean isOK, int jifen){
            mySearchAddView.dismissDialog();
            MLog.debug(TAG, "zs -- onSearchAddBuddyByJiFenRes ,isok , score= " + isOK + " score= " + jifen);
            if (!isOK) {
                SuccessAndFailToast.show(getContext(), "\u5bf9\u65b9\u8981\u6c42\u81f3\u5c11" + jifen + "\u79ef\u5206\u624d\u53ef\u52a0\u597d\u53cb", false);
            }
        }

        // Always shows the toast, stores false under "validation_type" (onReqAddBuddyVerifyRes
        // stores true on its failure branch), and refreshes the list.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onAddFriendNotify(long friendYYId, int res, ImFriendInfo newFriend){
            MLog.debug(TAG, "zs -- onAddFriendNotify ");
            SuccessAndFailToast.show(getContext(), "\u6210\u529f\u6dfb\u52a0\u597d\u53cb", true);
            CommonPref.instance().putBoolean("validation_type", false);
            mySearchAddView.notifyDataSetChanged();
        }

        // A reply is shown only if there is no error, info is non-null and its id equals
        // searchuid, so a late reply for an earlier search is dropped. For example, with searchuid
        // 100 a reply for id 99 hides the list; because error is null there, no toast appears
        // either.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onRequestImDetailUserInfo(ImFriendInfo info, CoreError error){
            mySearchAddView.dismissDialog();
            mySearchAddView.removeCallbacks();
            if (error == null && info != null && (info.id == searchuid)) {
                mySearchAddView.setSearchListViewVisibility(View.VISIBLE);
                if (null != baseImListinfos) {
                    baseImListinfos.clear();
                    // The same info goes into both lists: baseImListinfos feeds the adapter and
                    // friendImListinfos is what onSaveInstanceState saves.
                    baseImListinfos.add(info);
                }
                if (null != friendImListinfos) {
                    friendImListinfos.clear();
                    friendImListinfos.add(info);
                    mySearchAddView.setSearchFragmentAdapterData(baseImListinfos);
                }
            } else {
                mySearchAddView.setSearchListViewVisibility(View.GONE);
                if (null != error) {
                    // Of all errors, only code -1 gives a toast; any other code just hides the
                    // list.
                    if (error.code == -1) {
                        SuccessAndFailToast.show(getContext(), "\u641c\u7d22\u4e0d\u5230\u597d\u53cb", false);
                    }
                }
            }
        }

        // Dismisses the dialog and hands every strategy field to toValidate, which decides what to
        // show or do.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onRequestAddFriendStrategy(long stranger, int strategy, int questionId, String question_answer, String key, String value){
            MLog.debug(TAG, "zs -- MySearchAddFragment Strategy = " + strategy + " key " + key + " imgData " + value + ", this = " + this);
            mySearchAddView.dismissDialog();
            toValidate(stranger, strategy, questionId, question_answer, key, value);
        }

        // Adapter data is cleared before the code is checked. 200 shows nothing, 404 has its own
        // toast, and every other code gets a generic failure toast.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchBuddyResReturn(int resCode, long stranger, int isNeedProc, byte isProc){
            MLog.debug(TAG, "zs -- onSearchBuddyResReturn searchRes " + resCode);
            mySearchAddView.dismissDialog();
            mySearchAddView.clearAdapterData();
            if (200 != resCode) {
                if (404 == resCode){
                    SuccessAndFailToast.show(getContext(), "\u641c\u7d22\u4e0d\u5230\u597d\u53cb", false);
                } else {
                    SuccessAndFailToast.show(getContext(), "\u641c\u7d22\u597d\u53cb\u5931\u8d25", false);
                }
            }
        }

        // 404 reports a failed search ("2", "1") and shows a toast. 303, 304 and 305 open the
        // bind-phone, verify-code and deny dialogs. Any other code counts as found.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onSearchBuddyResVer2(int resCode, long stranger, int isNeedProc, String question, String key, int value){
            //根据服务器返回结果做相应UI处理
            MLog.debug("ly", "zs --ResCode = " + resCode + " Uid " + stranger + " Stat " + isNeedProc + " Key " + question + " ImgData " + key + " Size " + value);
            mySearchAddView.clearAdapterData();
            if (resCode == 404) {
                CoreManager.getStatisticCore().reportSearchResult("2", "1", String.valueOf(searchuid));
                mySearchAddView.dismissDialog();
                SuccessAndFailToast.show(getContext(), "\u641c\u7d22\u4e0d\u5230\u597d\u53cb", false);
            } else if (resCode == 303) {
                ImDialogUtil.showBindMobilePhoneDialog(getDialogManager(), getContext());
            } else if (resCode == 304) {
                ImDialogUtil.showVerfityCodeDialog(getDialogManager(), getContext(), stranger);
            } else if (resCode == 305) {
                ImDialogUtil.showDenyDialog(getDialogManager(), getContext());
            } else {
                // searchuid is updated before requestDetailUserInfo so that
                // onRequestImDetailUserInfo's id check matches the reply for this stranger.
                searchuid = stranger;
                CoreManager.getCore(IImFriendCore.class).requestDetailUserInfo(stranger);
                CoreManager.getStatisticCore().reportSearchResult("1", "1", String.valueOf(searchuid));
            }
        }

        // The reason check and the code check are separate, so reason 4 with code false shows two
        // toasts in a row.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onReqAddBuddyByQuestionRes(long uid, boolean code, int reason, String question, String answer){
            if (4 == reason) {
                SuccessAndFailToast.show(getContext(), "\u9a8c\u8bc1\u5931\u8d25", false);
            }
            MLog.debug(TAG, "zs -- onReqAddBuddyByQuestionRes isOK " + code);
            if (!code) {
                SuccessAndFailToast.show(getContext(), "\u56de\u7b54\u95ee\u9898\u4e0d\u6b63\u786e\uff0c\u6dfb\u52a0\u597d\u53cb\u5931\u8d25", false);
            } else {
                SuccessAndFailToast.show(getContext(), "\u56de\u7b54\u95ee\u9898\u6b63\u786e,\u7b49\u5f85\u5bf9\u65b9\u786e\u8ba4", true);
            }
            // The list is refreshed whatever the outcome.
            mySearchAddView.notifyDataSetChanged();

        }

        // 202 means the request went through. 303, 304 and 305 open the same dialogs as in the
        // search callback. Any other code stores true under "validation_type" and shows a failure
        // toast.
        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onReqAddBuddyVerifyRes(int ret, long stranger, int reason, String question, String answer, String imageData, int questionId) {
            MLog.info(TAG, "onReqAddBuddyVerifyRes resCode=" + ret);
            if (ret == 202) {
                SuccessAndFailToast.show(getContext(), "\u6210\u529f\u6dfb\u52a0\u597d\u53cb,\u7b49\u5f85\u5bf9\u65b9\u786e\u8ba4", true);
            } else if (ret == 303) {
                ImDialogUtil.showBindMobilePhoneDialog(getDialogManager(), getContext());
            } else if (ret == 304) {
                ImDialogUtil.showVerfityCodeDialog(getDialogManager(), getContext(), stranger);
            } else if (ret == 305) {
                ImDialogUtil.showDenyDialog(getDialogManager(), getContext());
            } else {
                CommonPref.instance().putBoolean("validation_type", true);
                SuccessAndFailToast.show(getContext(), "\u6dfb\u52a0\u597d\u53cb\u5931\u8d25", false);
            }
        }

        @CoreClientListener(coreClientClass = IImFriendClient.class)
        public void onAnswerByQuestionRes(long stranger, boolean bOk){
            //接收问答题返回
            MLog.debug(TAG, "zs -- onAnswerByQuestionRes isOK " + bOk);
            // Shows a toast whose text depends on bOk; unlike onReqAddBuddyByQuestionRes it does
            // not refresh the list.
            if (!bOk) {
                SuccessAndFailToast.show(getContext(), "\u56de\u7b54\u95ee\u9898\u9519\u8bef", false);
            } else {
                SuccessAndFailToast.show(getContext(), "\u56de\u7b54\u95ee\u9898\u6b63\u786e\uff0c\u7b49\u5f85\u5bf9\u65b9\u786e\u8ba4", true);
            }
        }
    };

    //群组
    private Object mGroupClient = new Object() {

        // On success the group becomes the only entry in both baseImListinfos and
        // groupImListinfos, and the adapter gets the base list.
        @CoreClientListener(coreClientClass = IImGroupClient.class)
        public void onRequestGroupByGroupAliasId(ImGroupInfo info, CoreError error) {
            MLog.debug(TAG, "liyong --onRequestGroupByGroupAliasId info" + info);
            mySearchAddView.dismissDialog();
            if (error == null && info != null ) {
                mySearchAddView.setSearchListViewVisibility(View.VISIBLE);
                if (null != baseImListinfos) {
                    baseImListinfos.clear();
                }
                if (null != groupImListinfos) {
                    groupImListinfos.clear();
                    groupImListinfos.add(info);
                }
                if (null != baseImListinfos) {
                    baseImListinfos.add(info);
                    mySearchAddView.setSearchFragmentAdapterData(baseImListinfos);
                }

                // When the static flag in MySearchAddFragment is set, this result resets it and is
                // not reported; otherwise a found-group statistic ("1", "2") is sent.
                if (MySearchAddFragment.HAS_GROUP_ITEM_BEEN_CLICKED) {
                    MySearchAddFragment.HAS_GROUP_ITEM_BEEN_CLICKED = false;
                } else {
                    CoreManager.getStatisticCore().reportSearchResult("1", "2", String.valueOf(searchuid));
                }
            } else {
                // Only a non-null error hides the list, reports ("2", "2") and shows a toast (404
                // has its own text); a null info with no error changes nothing.
                if (null != error) {
                    mySearchAddView.setSearchListViewVisibility(View.GONE);
                    MLog.debug(TAG, "ly--error.code=" + error.code);
                    CoreManager.getStatisticCore().reportSearchResult("2", "2", String.valueOf(searchuid));
                    if (error.code == 404) {
                        SuccessAndFailToast.show(mySearchAddView.getContext(), "\u67e5\u627e\u7684\u7fa4\u4e0d\u5b58\u5728", false);
                    } else {
                        SuccessAndFailToast.show(mySearchAddView.getContext(), "\u641c\u7d22\u5931\u8d25", false);
                    }
                }
            }
        }

        // Refreshes only when admUid equals the logged-in user's id.
        @CoreClientListener(coreClientClass = IImGroupClient.class)
        public void onRejectUserJoinGrpOrFld(int fldId, int gid, long admUid, long toUid, String reason, byte isSilent){
            //{被拒绝加群回调}
            if (admUid == CoreManager.getAuthCore().getUserId()) {
                mySearchAddView.notifyDataSetChanged();

            }
        }

        // A null error means success, shown with a string resource. Codes 10114, 10105 and 10119
        // each have their own toast (10105 with the flag set to true), and any other code gets a
        // generic failure toast.
        @CoreClientListener(coreClientClass = IImGroupClient.class)
        public void onJoinGroupOrFolderNotify(long admUid, long gid, CoreError error) {
            MLog.debug(TAG, "zs -- onJoinGroupOrFolderNotify error=" + error);
            if (error == null) {
                SuccessAndFailToast.show(mySearchAddView.getContext(), mySearchAddView.getContext().getString(R.string.str_search_success_group), true);
                mySearchAddView.notifyDataSetChanged();
            } else {
                if (error.code == 10114) {
                    SuccessAndFailToast.show(getContext(), "\u8be5\u7fa4\u62d2\u7edd\u4efb\u4f55\u4eba\u52a0\u5165", false);
                }else if ( error.code == 10105){
                    SuccessAndFailToast.show(getContext(), "\u7b49\u5f85\u5bf9\u65b9\u786e\u8ba4", true);
                }
                else if (error.code == 10119){
                    SuccessAndFailToast.show(getContext(), getContext().getString(R.string.str_search_join_role_group), false);
                }
                else {
                    SuccessAndFailToast.show(getContext(), "\u52a0\u7fa4\u5931\u8d25  ", false);
                }
            }
        }
    };

    //------------------------------------------------------------------------------------------//

    private void toValidate(long uid, int strategy, int questionId, String question, String key, String value) {
        // Strategy handling only runs while isForeground returns true, and otherwise the
        // result is dropped without any message.
        if (!mySearchAddView.isForeground()) {
            return;
        }
        MLog.debug(TAG, "zs--- toValidate-isForeground");

        // The strategy value picks either a validation screen (1, 4), a direct core call (3), a
        // dialog (303 to 305) or a fixed toast. Any value not listed falls to the default toast.
        switch (strategy) {
            case 1:
                Bundle bundle = new Bundle();
                if (null == baseImListinfos) {
                    MLog.debug(TAG, "zs -- baseImListinfos is null");
                    return;
                } else {
                    // The bundle is filled only when the stored row is an ImFriendInfo. Otherwise
                    // navigation still runs with an empty bundle. "value" is always set to "", and
                    // the server's value goes under "image_data".
                    if ((baseImListinfos.get(0)) instanceof ImFriendInfo) {
                        bundle.putLong("uid", ((ImFriendInfo) (baseImListinfos.get(0))).id);
                        bundle.putInt("fldId", ((ImFriendInfo) (baseImListinfos.get(0))).folderId);
                        bundle.putString("key", key);
                        bundle.putString("value", "");
                        bundle.putInt("questionId", questionId);
                        bundle.putInt("gid", 0);
                        bundle.putString("image_data", value);
                    }
                }
                MLog.debug(TAG, "zs -- UI_CHECKBYBUDDY11 getActivity()=" + getContext());
                // getContext must return an Activity here, or the cast throws. The arguments 3 and
                // 1 select this mode of the validation screen, and case 4 passes 3 and 2.
                NavigationUtils.toValidationActivity((Activity) getContext(), 3, 1, bundle);
                break;
            case 2: //不允许加对方为好友
                SuccessAndFailToast.show(getContext(), "\u5bf9\u65b9\u62d2\u7edd\u6dfb\u52a0\u597d\u53cb", false);
                break;
            case 3:  //加分数
                MLog.debug(TAG, "zs-- onRequestAddFriendStrategy UI_CHECKJIFEN ");
                // Strategy 3 passes key and value on to addBuddyByScoreVerify and does not open
                // any screen.
                CoreManager.getCore(IImFriendCore.class).addBuddyByScoreVerify(uid, key, value);

                break;
            case 4://回答问题 回答验证问题
                MLog.debug(TAG, "zs-- onRequestAddFriendStrategy UI_CHECKQUESTION question " + question);
                // Same bundle as case 1, plus the "question" string, and the same ImFriendInfo
                // check on index 0.
                Bundle bundle1 = new Bundle();
                if (null == baseImListinfos) {
                    return;
                }
                if ((baseImListinfos.get(0)) instanceof ImFriendInfo) {
                    bundle1.putLong("uid", ((ImFriendInfo) (baseImListinfos.get(0))).id);
                    bundle1.putInt("fldId", ((ImFriendInfo) (baseImListinfos.get(0))).folderId);
                    bundle1.putString("key", key);
                    bundle1.putString("value", "");
                    bundle1.putString("image_data", value);
                    bundle1.putInt("questionId", questionId);
                    bundle1.putString("question", question);
                    bundle1.putInt("gid", 0);
                }
                NavigationUtils.toValidationActivity((Activity) getContext(), 3, 2, bundle1);
                break;
            // Gives the same toast as strategy 2.
            case 761:
                SuccessAndFailToast.show(getContext(), "\u5bf9\u65b9\u62d2\u7edd\u6dfb\u52a0\u597d\u53cb", false);
                break;
            // Strategies 303 to 305 open the same dialogs as the matching result codes in the
            // search callbacks; 304 passes uid.
            case 303:
                ImDialogUtil.showBindMobilePhoneDialog(getDialogManager(), getContext());
                break;
            case 304:
                ImDialogUtil.showVerfityCodeDialog(getDialogManager(), getContext(), uid);
                break;
            case 305:
                ImDialogUtil.showDenyDialog(getDialogManager(), getContext());
                break;

            // Strategies 301, 510, 511 and 512 each show a fixed failure toast and start no
            // further request.
            case 301:
                SuccessAndFailToast.show(getContext(), "\u8bf7\u6c42\u8fc7\u5feb\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
                break;
            case 510:
                SuccessAndFailToast.show(getContext(), "\u672c\u4eba\u4eca\u5929\u6dfb\u52a0\u597d\u53cb\u8fc7\u591a, \u9700\u8981\u7528\u6237\u7b2c\u4e8c\u5929\u518d\u6dfb\u52a0", false);
                break;
            case 511:
                SuccessAndFailToast.show(getContext(), "\u672c\u4eba\u597d\u53cb\u603b\u6570\u5df2\u8fbe\u5230\u4e0a\u9650", false);
                break;
            case 512:
                SuccessAndFailToast.show(getContext(), "\u5bf9\u65b9\u597d\u53cb\u603b\u6570\u5df2\u8fbe\u5230\u4e0a\u9650", false);
                break;
            default:
                SuccessAndFailToast.show(getContext(), "\u672a\u77e5\u9519\u8bef", false);
                break;
        }
    }

    /**
     * Must be called before either request method, since both read searchuid.
     */
    public void setSearchuid(long searchuid) {
        this.searchuid = searchuid;
    }

    /**
     * Empties only the adapter list; the friend and group lists kept for saving stay as they are.
     */
    public void clearBaseImListinfos() {
        if(baseImListinfos!=null){
            baseImListinfos.clear();
        }

    }

    /**
     * Runs only when saved state exists. It rebuilds the single row from the saved lists, with the
     * friend list taking priority: if that list has an entry, its first item is used, otherwise
     * the group list's first item. Both keys are read, which matches onSaveInstanceState always
     * writing both.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (null != baseImListinfos) baseImListinfos.clear();
            if (savedInstanceState.getParcelableArrayList(FRIEND_INFO_LIST).size() > 0) {
                baseImListinfos.add((ImFriendInfo) savedInstanceState.getParcelableArrayList(FRIEND_INFO_LIST).get(0));   //获取之前保存的搜索数据
            } else if (savedInstanceState.getParcelableArrayList(GROUP_INFO_LIST).size() > 0) {
                baseImListinfos.add((ImGroupInfo) savedInstanceState.getParcelableArrayList(GROUP_INFO_LIST).get(0));    //获取之前保存的搜索数据
            }
            mySearchAddView.setSearchFragmentAdapterData(baseImListinfos);
        }
    }

    /**
     * Unregisters the same listener object that the constructor registered, so the view stops
     * getting callbacks after this.
     */
    public void onDestory() {
        if (isAddFriend) {
            CoreManager.unregisterClient(mFriendClient);
        } else {
            CoreManager.unregisterClient(mGroupClient);
        }
    }

    /**
     * Saves the friend and group lists rather than baseImListinfos; onCreateView rebuilds the
     * one-row list from them.
     */
    public void onSaveInstanceState(Bundle outState) {
        MLog.debug(TAG, "onSaveInstanceState friendImListinfos" + friendImListinfos.size());
        outState.putParcelableArrayList(FRIEND_INFO_LIST, friendImListinfos);
        outState.putParcelableArrayList(GROUP_INFO_LIST, groupImListinfos);
    }

    /**
     * The reply arrives at mGroupClient's onRequestGroupByGroupAliasId, which is only registered
     * in group mode.
     */
    public void requestGroupByGroupAliasId() {
        CoreManager.getCore(IImGroupCore.class).requestGroupByGroupAliasId(searchuid);
    }

    /**
     * The two empty strings go to the core call as they are; results come back through
     * mFriendClient, starting with onSearchBuddyResVer2 or onSearchBuddyResReturn.
     */
    public void requestSearchBuddyByYYCode() {
        CoreManager.getCore(IImFriendCore.class).searchBuddyByYYCode(searchuid,"","");
    }
}
