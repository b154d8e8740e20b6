/*
 * Carries the data for one validation request from the intent extras to the validation fragment
 * and then to the IM cores. The constructor reads the bundle, and initView picks an identity or
 * question fragment, links it back to this presenter and gives the activity its title.
 * initIdentityData fills the fragment from prefs, while saveIdentity and deleteIdentity keep or
 * clear the text stored under the uid. submit reads the fragment's text and calls addFriend,
 * addBuddyByQuestion or joinGroupWithVerify, depending on the add type and validation type.
 */
package com.yy.mobile.ui.im.addfriend;

import android.os.Bundle;

import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.common.core.CoreManager;

/**
 * Description 数据中转代理
 */

public class FriendValidatePresenter {

    /**
     * These are the keys the launching screen fills. The VALIDATION_ and ADD_ constants are the
     * int values expected under KEY_VALIDATION_TYPE and KEY_ADD_TYPE.
     */
    public static final String KEY_VALIDATION_TYPE = "validation_type";
    public static final String KEY_ADD_TYPE = "add_type";
    public static final int VALIDATION_IDENTITY = 1;
    public static final int VALIDATION_QUESTION = 2;

    public static final String BUNDLE_QUESTION = "question";
    public static final String BUNDLE_GID = "gid";
    public static final String BUNDLE_IMGDATA = "image_data";
    public static final String BUNDLE_UID = "uid";
    public static final String BUNDLE_KEY = "key";
    public static final String BUNDLE_VALUE = "value";
    public static final String BUNDLE_QUESTION_ID = "questionId";
    public static final String BUNDLE_FLDID = "fldId";
    public static final int ADD_FRIEND = 3;
    public static final int ADD_GROUP = 4;

    private IFriendValidateView mFriendValidateView;
    /**
     * This is set only in initView, and submit checks it for null before reading text.
     */
    private IValidationView mValidationView;
    private int mValidateType = VALIDATION_IDENTITY;
    private String mQuestion;
    private String mImgData;
    private int mGid;
    private int mAddType = ADD_FRIEND;
    private long mUid;
    private String mKey;
    private String mValue;
    private int mQuestionId;
    /**
     * This is set only in initIdentityData, from the stored pref, and saveIdentity writes it back;
     * it stays null if nothing was loaded.
     */
    private String mIdentityText;

    public FriendValidatePresenter(IFriendValidateView friendValidateView, Bundle bundle) {
        mFriendValidateView = friendValidateView;
        // Missing keys fall back to identity validation, adding a friend, gid 0, uid 0 and
        // questionId 0; missing strings become null.
        mValidateType = bundle.getInt(KEY_VALIDATION_TYPE, VALIDATION_IDENTITY);
        mAddType = bundle.getInt(KEY_ADD_TYPE, ADD_FRIEND);
        mQuestion = bundle.getString(BUNDLE_QUESTION);
        mGid = bundle.getInt(BUNDLE_GID, 0);
        mImgData = bundle.getString(BUNDLE_IMGDATA);
        mUid = bundle.getLong(BUNDLE_UID, 0);
        mKey = bundle.getString(BUNDLE_KEY);
        mValue = bundle.getString(BUNDLE_VALUE);
        mQuestionId = bundle.getInt(BUNDLE_QUESTION_ID, 0);
    }

    public int getValidateType() {
        return mValidateType;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public int getGid() {
        return mGid;
    }

    public String getImgData() {
        return mImgData;
    }

    public int getAddType() {
        return mAddType;
    }

    public void initView() {
        String title = "";
        if (mValidateType == VALIDATION_IDENTITY) {
            mValidationView = new ValidationByIdentityFragment();
            title = "身份验证";
        } else if (mValidateType == VALIDATION_QUESTION) {
            mValidationView = new ValidationByQuestionFragment();
            title = "问题验证";
        }
        // The fragment is installed before setValidatePresenter is called, and the title set here
        // is read by the activity's title bar.
        mFriendValidateView.replaceFragment(mValidationView);
        mValidationView.setValidatePresenter(this);
        mFriendValidateView.setTitleText(title);
    }

    public void initIdentityData() {
        String identityText = "";
        // KEY_VALIDATION_TYPE is reused here as a boolean pref key, separate from the bundle int
        // of the same name. The stored text is looked up under uid + "_pre", for example
        // "12345_pre" for uid 12345.
        if (CommonPref.instance().getBoolean(KEY_VALIDATION_TYPE, false)) {
            identityText = CommonPref.instance().getString(mUid + "_pre");
            if (!BlankUtil.isBlank(identityText)) {
                mIdentityText = identityText;
            }
            mValidationView.setText(identityText);
        }else if(CommonPref.instance().getBoolean("addFromJoinSing",false)){
            identityText = "确认过眼神，是一起抢过麦的人，加个好友吧~";
            mValidationView.setText(identityText);
            CommonPref.instance().putBoolean("addFromJoinSing", false);
        }
    }

    public void saveIdentity() {
        // This stores mIdentityText, not the fragment's current text, under the same uid + "_pre"
        // key that initIdentityData reads.
        CommonPref.instance().putString(mUid + "_pre", mIdentityText);
    }

    public void deleteIdentity() {
        // This writes an empty string under the key instead of removing it.
        CommonPref.instance().putString(mUid + "_pre", "");
    }

    public void submit() {
        // Friend requests branch on the validation type; for a group, only identity validation
        // sends anything, using the entered text and mGid.
        if (mAddType == ADD_FRIEND) {
            if (mValidateType == VALIDATION_IDENTITY) {
                MLog.debug(this, "ly--submit validate id");
                if (mValidationView != null) {
                    //身份验证
                    String extraText = mValidationView.getText();           //get the input
                    // The key and value are passed on unchanged from the bundle.
                    CoreManager.getCore(IImFriendCore.class).addFriend(mUid, 1, extraText, mKey, mValue);
                    // The success toast shows right after the call, not when a response arrives.
                    SuccessAndFailToast.show(mFriendValidateView.getContext(), "发送请求成功，等待对方确认", true);


                }
            } else if (mValidateType == VALIDATION_QUESTION) {
                MLog.debug(this, "ly--submit validate question");
                if (mValidationView != null) {
                    //问题验证
                    String extraText = mValidationView.getText();             //get the answer
                    // The answer is sent with the question id from the bundle, and this path shows
                    // no toast.
                    CoreManager.getCore(IImFriendCore.class).addBuddyByQuestion(mUid, mQuestionId, extraText);
                }
            }
        } else if (mValidateType == VALIDATION_IDENTITY) {
            if (mValidationView != null) {
                //身份验证
                String extraText = mValidationView.getText();
                // For a group, the entered text is sent together with mGid to joinGroupWithVerify.
                CoreManager.getCore(IImGroupCore.class).joinGroupWithVerify(mGid, extraText);
            }
        }
    }

}
