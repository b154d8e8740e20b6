/*
 * Shows the signed-in user's profile (avatar, nickname, number, gender, signature) and lets the
 * user edit it. onCreate fills the views from the cached UserInfo, or requests it and waits for
 * onRequestDetailUserInfo. Clicks open a popup of buttons, the nickname editor or the signature
 * dialog; results come back through onActivityResult and the IUserClient event handlers. Picking a
 * picture uploads a cropped file, and onUploadPortrait writes the returned URLs into the IM
 * database and the last-login account before reloading the avatar. The methods share myInfo, the
 * progress dialog and the tryLoadCount retry budget.
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.auth.LastLoginAccountInfo;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.utils.IConnectivityCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人信息设置
 */

@Route(path = "/GVJump/Jump/user/personal_info_edit")
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PersonalInfoActivity";
    /**
     * Int gender codes used by the gender buttons; setSex maps SEX_MALE and SEX_FEMALE to
     * UserInfo.Gender values and anything else, SEX_UN_SELECTED included, to Unknown.
     */
    public static final int SEX_UN_SELECTED = -1;
    public static final int SEX_FEMALE = 0;
    public static final int SEX_MALE = 1;

    /**
     * loadUserHeaderView stops once tryLoadCount exceeds this, so with 1 each reset allows two
     * Glide attempts: counts 0 and 1 pass, and count 2 returns.
     */
    private static final int MAX_TRY = 1;

    /**
     * Route parameter; after onCreate it is compared with SHOW_EDIT_DIALOG, and only "1" opens the
     * signature dialog straight away.
     */
    @Autowired
    public String showEditDialog;
    public static final String SHOW_EDIT_DIALOG = "1";

    private ImageView mUserImage;
    private TextView mNickText;
    private TextView mNumberText;
    private TextView mUserGenderText;
    private View mAvatarItem;
    private View mNickItem;
    private View mNumberItem;
    private View mGenderItem;
    /**
     * Current user's info. It stays null until getCurrentUserInfo returns one or
     * onRequestDetailUserInfo delivers a matching user, so the upload, preview and edit-revert
     * paths check it first.
     */
    private UserInfo myInfo;
    private TextView tvUserSign;
    private RelativeLayout mSignItem;

    //统一处理按钮事件
    private List<ButtonItem> portraitSettingBtnItems, genderSettingBtnItems;


    /**
     * Shown when a portrait upload starts and hidden in onUploadPortrait; onCreate gives it a 10 *
     * 1000 timeout.
     */
    private TimeOutProgressDialog timeOutProgressDialog;

    /**
     * Callers reset this to 0 before calling loadUserHeaderView. Each issued request adds one, so
     * retries started from failures share one budget.
     */
    private int tryLoadCount = 0;

    /**
     * Inflated from the ViewStub on the first offline tip, then reused.
     */
    private View mNoNetView;

    /**
     * Handles the nickname editor's reply, which is recognised by resultCode 2 and the
     * "result_input_text" extra. It must run before onActivityResult's RESULT_OK check, which
     * returns for any other code. The label changes at once, and the server gets a UserInfo
     * carrying only userId and nickName; onRequestEditUser restores the old name if the edit
     * fails.
     */
    private void handlerActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        if (resultCode == 2) {
            String inputText = data.getStringExtra("result_input_text");
            mNickText.setText(inputText);
            UserInfo userInfo = new UserInfo();
            userInfo.userId = CoreManager.getAuthCore().getUserId();
            userInfo.nickName = inputText;
            CoreManager.getUserCore().updateUserInfo(userInfo);
            MLog.info(this, "requestEditUser : inputText:%s,nickName:%s", inputText, myInfo == null ? "" : myInfo.nickName);
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#efeff4"));
    }

    /**
     * Builds the two entries of the gender popup. Each one logs, reports a statistic event and
     * passes the matching code to setSex.
     */
    private void initGenderSettingBtn() {
        genderSettingBtnItems = new ArrayList<>(2);
        genderSettingBtnItems.add(new ButtonItem(getString(R.string.str_gender_male), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                MLog.info(this, "select male ");
                CoreManager.getCore(StatisticReport.class).reportEvent('1', '3');
                setSex(SEX_MALE);
            }
        }));
        genderSettingBtnItems.add(new ButtonItem(getString(R.string.str_gender_female), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                MLog.info(this, "select female ");
                CoreManager.getCore(StatisticReport.class).reportEvent('2', '3');
                setSex(SEX_FEMALE);
            }
        }));
    }

    /**
     * Builds the avatar popup entries. Their request codes, 2010 for local pictures and 2011 for
     * the camera, are the cases onActivityResult reads the cropped path for.
     */
    private void initPortraitSettingBtn() {
        portraitSettingBtnItems = new ArrayList<>(2);
        portraitSettingBtnItems.add(new ButtonItem(getString(R.string.str_local_pictures), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                MLog.info(this, "takePhoto ");
                PhotoUtils.takePhoto(PersonalInfoActivity.this, 2010, 2, 4);
            }
        }));

        portraitSettingBtnItems.add(new ButtonItem(getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PhotoUtils.takePhoto(PersonalInfoActivity.this, 2011, 1, 4);
            }
        }));
    }

    /**
     * Upload result for a cropped portrait. On error it only toasts. On success it records the
     * "100*100" URL in myInfo, copies the new size-keyed URLs into the IM friend record, and
     * stores the chosen URL in the last-login account before reloading the avatar. The clip file
     * is removed in both cases.
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onUploadPortrait(String clipPath, Map<String, String> urlMap, RequestError requestError) {
        timeOutProgressDialog.hideProcessProgress();
        if (requestError != null) {
            toast(R.string.str_upload_portrait_failed);
        } else {
            if (myInfo != null) {
                myInfo.iconUrl_100_100 = urlMap.get("100*100");
                myInfo.iconIndex = -1;
                // The IM copy is updated only when a cached record exists for this user; it takes
                // URLs keyed "60*60", "100*100", "144*144" and "640*640".
                UserOfIm userOfIm = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(CoreManager.getAuthCore().getUserId());
                ImFriendInfo imFriendInfo = null;
                if (userOfIm != null) {
                    imFriendInfo = new ImFriendInfo(userOfIm);
                }
                if (null != imFriendInfo) {
                    imFriendInfo.headPhotoUrl = urlMap.get("100*100");
                    imFriendInfo.headPhotoUrl_basic = urlMap.get("60*60");
                    imFriendInfo.headPhotoUrl_100_100 = urlMap.get("100*100");
                    imFriendInfo.headPhotoUrl_144_144 = urlMap.get("144*144");
                    imFriendInfo.headPhotoUrl_640_640 = urlMap.get("640*640");
                    IImDbCore imDbCore = DbManager.getDb(IImDbCore.class);
                    imDbCore.updateFriendInfo(imFriendInfo);
                }
                AccountInfo lastAccountInfo = CoreManager.getAuthCore().getLastLoginAccount();
                if (lastAccountInfo != null) {
                    // Fallback order: 100x100, then iconUrl, then 144x144, then 640x640, else "".
                    // For example, if the map lacked "100*100" and iconUrl were empty but
                    // iconUrl_144_144 were set, the 144 URL would be saved.
                    String portraitUrl = FP.empty(myInfo.iconUrl_100_100) ?
                            (FP.empty(myInfo.iconUrl)) ?
                                    (FP.empty(myInfo.iconUrl_144_144)) ? (
                                            (FP.empty(myInfo.iconUrl_640_640)) ? "" : myInfo.iconUrl_640_640
                                    ) : myInfo.iconUrl_144_144
                                    : myInfo.iconUrl
                            : myInfo.iconUrl_100_100;
                    lastAccountInfo.iconUrl = portraitUrl;
                    CoreManager.getAuthCore().saveLastLoginAccount(new LastLoginAccountInfo(lastAccountInfo));

                    // Resets the budget so the new avatar gets its full two attempts.
                    tryLoadCount = 0;
                    loadUserHeaderView(portraitUrl);
                }
            }

            toast(R.string.str_upload_portrait_success);
        }
        YYFileUtils.removeFile(clipPath);
    }

    /**
     * The nickname result is handled before the RESULT_OK filter. After it, only results with data
     * and request code 2010 or 2011 go on to a portrait upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handlerActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }
        if (data == null) // 没选取图片
            return;
        switch (requestCode) {
            case 2010:
            case 2011:
                String clipPath = data.getStringExtra("portrait_clip_key");
                // Offline, the cropped file is deleted straight away, because onUploadPortrait,
                // which would otherwise remove it, never runs.
                if (!isNetworkAvailable()) {
                    YYFileUtils.removeFile(clipPath);
                    checkNetToast();
                    return;
                }

                if (clipPath != null) {
                    // An empty path is logged and ignored. An upload starts only when myInfo is
                    // loaded, since uploadPortrait is given it.
                    if (!StringUtils.isEmpty(clipPath)) {
                        timeOutProgressDialog.showProcessProgress();
                        if (myInfo != null) {
                            CoreManager.getUserCore().uploadPortrait(clipPath, this.myInfo);
                            MLog.info(this, "clipPath=%s", clipPath);
                        } else {
                            toast("拉取个人信息尚未完成");
                        }
                    } else {
                        MLog.error(this, "lcy no portrait picture info.");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every action needs a logged-in session. Clicks on views not handled below fall through and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        if (!CoreManager.getAuthCore().isLogined()){
            toast("登录连接中..");
            return;
        }
        if (v == mAvatarItem) {
            // The avatar popup opens only when isDisconnectButHaveLogined returns true; the gender
            // popup below uses the same check.
            if (CoreManager.getAuthCore().isDisconnectButHaveLogined()) {
                getDialogManager().showCommonPopupDialog(null, portraitSettingBtnItems, getString(R.string.str_cancel));
            }
        } else if (v == mNickItem) {
            // Opens InputTextActivity with request code 0. It is filled with the current nickname
            // and limited to one line of at most 20 characters; handlerActivityResult reads the
            // reply.
            Intent intent = new Intent();
            intent.putExtra("key_set_title", getString(R.string.str_title_input_nickname));
            intent.putExtra("key_set_single_line", true);
            intent.putExtra("key_set_max_text_num", 20);
            intent.putExtra("key_set_lines", 1);
            intent.putExtra("key_set_text", mNickText.getText().toString());
            intent.putExtra("key_set_only_sign", "NICKNAME");
            intent.setClass(PersonalInfoActivity.this, InputTextActivity.class);
            startActivityForResult(intent, 0);
        } else if (v == mGenderItem) {
            if (CoreManager.getAuthCore().isDisconnectButHaveLogined()) {
                getDialogManager().showCommonPopupDialog("选择性别", genderSettingBtnItems, getString(R.string.str_cancel));
            }
        } else if (v == mUserImage) {
            // The full-size 640x640 preview opens only for a custom avatar, not a system one.
            if (myInfo != null && !myInfo.isSystemAvatar()) {
                NavigationUtils.toPhotoDisplay(getContext(), myInfo.iconUrl_640_640);
            }
        }else if(v == mSignItem){
            UserSignEditDialog.Companion.newInstance(userSignEditCallBack).show(this);
        }

    }

    /**
     * Shared by the click path and showEditDialogIfRequested; a null or empty signature clears the
     * label.
     */
    private UserSignEditDialog.CallBack userSignEditCallBack = new UserSignEditDialog.CallBack() {
        @Override
        public void updateUserSign(String sign) {
            tvUserSign.setText(TextUtils.isEmpty(sign) ? "" : sign);
        }
    };


    /**
     * Binds the views and shows cached info at once. If none is cached, it requests details, and
     * the fields fill in when onRequestDetailUserInfo arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.layout_page_title_bar);
        titleBar.setTitlte(getString(R.string.personal_info));
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new BackClickListener(this));
        timeOutProgressDialog = new TimeOutProgressDialog(this, getString(R.string.str_profile_upload_icon), 10 * 1000);
        mUserImage = (ImageView) findViewById(R.id.user_avatar);
        mNickText = (TextView) findViewById(R.id.user_nick);
        mNumberText = (TextView) findViewById(R.id.user_number);
        mUserGenderText = (TextView) findViewById(R.id.user_gender);
        mAvatarItem = findViewById(R.id.avatar_item);
        mNickItem = findViewById(R.id.nick_item);
        mNumberItem = findViewById(R.id.number_item);
        mGenderItem = findViewById(R.id.gender_item);
        tvUserSign = findViewById(R.id.user_sign);
        mSignItem = findViewById(R.id.sign_item);

        myInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myInfo != null) {
            String url;
            // Same URL fallback as in onUploadPortrait and onRequestDetailUserInfo: 100x100, then
            // iconUrl, 144x144, 640x640, else "", which loadUserHeaderView ignores.
            if (FP.empty(myInfo.iconUrl_100_100))
                if (FP.empty(myInfo.iconUrl))
                    if (FP.empty(myInfo.iconUrl_144_144))
                        if (FP.empty(myInfo.iconUrl_640_640)) url = "";
                        else url = myInfo.iconUrl_640_640;
                    else url = myInfo.iconUrl_144_144;
                else url = myInfo.iconUrl;
            else url = myInfo.iconUrl_100_100;

            MLog.info("personalInfo", "url :%s", url);
            tryLoadCount = 0;
            loadUserHeaderView(url);
            mNickText.setText(myInfo.nickName);
            mNumberText.setText(String.valueOf(myInfo.yyId));
            setGender(myInfo);
            tvUserSign.setText(myInfo.signature);
        } else {
            CoreManager.getUserCore().requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), false);
        }

        mAvatarItem.setOnClickListener(this);
        mNickItem.setOnClickListener(this);
        mNumberItem.setOnClickListener(this);
        mGenderItem.setOnClickListener(this);
        mUserImage.setOnClickListener(this);
        mSignItem.setOnClickListener(this);

        // Built during onCreate, so both popups have their items before any click can arrive.
        initPortraitSettingBtn();
        initGenderSettingBtn();
        // Posting defers the dialog until the view's message queue runs, after onCreate has
        // returned.
        mSignItem.post(() -> {
            showEditDialogIfRequested();
        });
    }

    /**
     * Opens the signature dialog through the newInstance overload that takes a leading true, only
     * when the route asked for it.
     */
    public void showEditDialogIfRequested(){
        if (SHOW_EDIT_DIALOG.equals(showEditDialog)){
            UserSignEditDialog.Companion.newInstance(true, userSignEditCallBack).show(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Connectivity may change while the screen is paused, so the tip is refreshed on every
        // resume.
        showNetworkTip(NetworkUtils.isNetworkAvailable(getContext()));
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard left open by the editing dialogs before the base class tears down the
        // activity.
        ImeUtil.hideIME(this);
        super.onDestroy();
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState currentState) {
        super.onConnectivityChange(oldState, currentState);
        // Any state other than NetworkUnavailable counts as online.
        showNetworkTip(currentState != IConnectivityCore.ConnectivityState.NetworkUnavailable);
    }

    /**
     * The argument means the network is available: true hides the tip, false shows it. The stub is
     * inflated only once and the view kept, because a ViewStub is replaced by its layout when
     * inflated and cannot be inflated again.
     */
    private void showNetworkTip(boolean show) {
        if (show) {
            if (mNoNetView != null) {
                mNoNetView.setVisibility(View.GONE);
            }
        } else {
            if (mNoNetView == null) {
                mNoNetView = ((ViewStub) findViewById(R.id.no_network)).inflate();
            }
            mNoNetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求我的用户信息
     *
     * @param isSuccess true:请求个人信息成功，false:请求个人信息失败
     * @param userInfo  我的用户信息
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestDetailUserInfo(long requestUid, UserInfo userInfo, boolean isSuccess, CoreError coreError) {
        // Ignores replies for other users and null info. A matching reply replaces myInfo and
        // refreshes every field, restarting the avatar retry budget.
        if (CoreManager.getAuthCore().getUserId() == requestUid && userInfo != null) {
            myInfo = userInfo;
            mNickText.setText(myInfo.nickName);
            mNumberText.setText(String.valueOf(myInfo.yyId));
            setGender(myInfo);
            MLog.info(this, "modify sex:%s， nickName:%s", myInfo.gender, myInfo.nickName);
            String url;
            if (FP.empty(myInfo.iconUrl_100_100))
                if (FP.empty(myInfo.iconUrl))
                    if (FP.empty(myInfo.iconUrl_144_144))
                        if (FP.empty(myInfo.iconUrl_640_640)) url = "";
                        else url = myInfo.iconUrl_640_640;
                    else url = myInfo.iconUrl_144_144;
                else url = myInfo.iconUrl;
            else url = myInfo.iconUrl_100_100;
            tryLoadCount = 0;
            loadUserHeaderView(url);

            // An empty signature leaves the label as it was rather than clearing it.
            if (null != tvUserSign && !TextUtils.isEmpty(myInfo.signature)) {
                tvUserSign.setText(myInfo.signature);
            }
        }
    }

    /**
     * Loads the avatar as a 144x144 bitmap. It returns early for an empty URL, a destroyed
     * activity or a spent retry budget. Each failure calls this method again with the same URL, so
     * with MAX_TRY 1 a URL that keeps failing is requested twice and then stops.
     */
    private void loadUserHeaderView(final String url) {
        if (TextUtils.isEmpty(url))
            return;

        if (AppHelperUtils.isActivityDestroyed(this)) {
            return;
        }


        MLog.info(TAG, "loadUserHeaderView tryLoadCount %s", tryLoadCount);
        if (tryLoadCount > MAX_TRY) {
            return;
        }

        RequestBuilder<Bitmap> request = Glide.with(this)
                .asBitmap()
                .load(url);
        request = request.override(144, 144);
        // The default portrait stands in both while loading and after a failure.
        request = request.placeholder(R.drawable.default_portrait_140_140);
        request = request.error(R.drawable.default_portrait_140_140);
        request = request.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        MLog.error(TAG, "loadUserHeaderView fail: %s url:%s,", tryLoadCount, url, e);
                        // retries until MAX_TRY is exceeded
                        loadUserHeaderView(url);
                        // Returning false lets Glide go on to apply the error drawable.
                        return false;
                    }

                    @Override
                     public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        MLog.info(TAG, "loadUserHeaderView suc url %s", url);
                        return false;
                    }

                });
        request.into(mUserImage);
        tryLoadCount++;
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestEditUser(boolean isSuccess, String errorMessage) {
        if (!isSuccess && myInfo != null) {
            mNickText.setText(myInfo.nickName);
            setGender(myInfo);
        }
        toast(errorMessage);
    }


    /**
     * Any gender other than Male, Unknown included, is shown as female text.
     */
    private void setGender(@NonNull UserInfo info) {
        if (info.gender == UserInfo.Gender.Male) {
            mUserGenderText.setText("男");
        } else {
            mUserGenderText.setText("女");
        }
    }

    private void setGender(int gender) {
        if (gender == SEX_UN_SELECTED || gender == SEX_FEMALE) {
            mUserGenderText.setText("女");
        } else {
            mUserGenderText.setText("男");
        }
    }

    /**
     * Sends the new gender to the user core; the label is not changed here, and onRequestEditUser
     * restores it from myInfo if the edit fails.
     */
    @SuppressLint("CheckResult")
    private void setSex(int gender) {
        CoreManager.getUserCore().setGender(gender == SEX_MALE ? UserInfo.Gender.Male
                : gender == SEX_FEMALE ? UserInfo.Gender.Female : UserInfo.Gender.Unknown);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

    /**
     * Title-bar back button; it only finishes the activity it was given.
     */
    private static class BackClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        BackClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
