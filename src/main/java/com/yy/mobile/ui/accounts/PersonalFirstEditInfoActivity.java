/*
 * Drives the first-time profile setup screen, where a newly signed-in user must give a nickname
 * and a gender and may upload a portrait before reaching the main screen. onCreate builds the
 * title bar, views and listeners before initData, because initData writes into editNick and
 * ivPortrait. When no current user info is cached, a detail request is sent and
 * onRequestDetailUserInfo fills the same fields later. A chosen portrait comes back through
 * onActivityResult and is finished in the onUploadPortrait event; submit sends nickname and
 * gender, and onRequestEditUser moves on to the main screen.
 */
package com.yy.mobile.ui.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.udbauth.ui.widget.UdbEditText;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalFirstEditInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These three preference keys hold the baseline that saveEditInfo writes in initData and that
     * checkEditInfoChanged later compares against.
     */
    public static final String K_EDIT_USER_NAME = "K_EDIT_USER_NAME";
    public static final String K_EDIT_USER_AVATAR = "K_EDIT_USER_AVATAR";
    public static final String K_EDIT_USER_SEX = "K_EDIT_USER_SEX";
    public static final int SEX_FEMALE = 0;
    public static final int SEX_MALE = 1;
    /**
     * SEX_UN_SELECTED is the starting value of mSex; any negative mSex keeps the submit button
     * disabled and makes submit refuse.
     */
    public static final int SEX_UN_SELECTED = -1;
    private static final String TAG = "personalInfo";
    private TextView btnSubmit;
    /**
     * 编辑图标
     */
    private ImageView ivEditIcon;
    /**
     * 我的Info
     */
    private UserInfo myInfo;
    private TimeOutProgressDialog timeOutProgressDialog;
    /**
     * Holds the URL of the portrait shown in ivPortrait. It is empty until initData,
     * onRequestDetailUserInfo or a finished upload picks the first non-empty icon URL.
     */
    private String portraitPath = "";
    private int mSex = SEX_UN_SELECTED;
    private TextView mTvSexMale;
    private TextView mTvSexFeMale;
    private CircleImageView ivPortrait;
    private UdbEditText editNick;
    /**
     * Set only by submit, so a successful edit result that this screen did not request does not
     * navigate away.
     */
    private boolean isEditFromThis = false;
    /**
     * -1 marks the pixel padding as not yet computed; checkedTextViewStyle converts 5dp once and
     * reuses it.
     */
    private int mDrawablePaddingLeft = -1;
    private List<ButtonItem> portraitSettingBtnItems;
    private List<ButtonItem> genderSettingBtnItems;

    private SimpleTitleBar mTitleBar;

    /**
     * Reports to statistics whether the avatar and the nickname differ from the baseline saved in
     * preferences, plus the chosen sex and the given result type ("1" on success, "2" on failure
     * in onRequestEditUser). For example, a nick that still equals the saved K_EDIT_USER_NAME
     * reports false for the nickname.
     */
    private void checkEditInfoChanged(String nick, String img, int sex, String e_type) {
        String oldNick = CommonPref.instance().getString(K_EDIT_USER_NAME, "");
        String oldAvatar = CommonPref.instance().getString(K_EDIT_USER_AVATAR, "");
        int oldSex = CommonPref.instance().getInt(K_EDIT_USER_SEX, -1);
        CoreManager.getStatisticCore().reportFirstEditInfoResult(!oldAvatar.equals(img), !oldNick.equals(nick), String.valueOf(sex), e_type);
    }

    //是否是第一次进入
    private boolean isFirstEnter = true;

    /**
     * 如果个人信息为空 用第三方平台的头像和昵称进行填充
     */
    private void checkIfUserInfoIsEmpty() {
        // Only a third-party login fills gaps, and each value is filled only while its own field
        // is empty, so a nickname the user already has is never replaced. Setting the nickname
        // here also fires the text watcher, so a second text change after the first one is
        // reported as an edit.
        MLog.info(TAG, "checkIfUserInfoIsEmpty");
        String nick = editNick.getText().toString();
        if ((TextUtils.isEmpty(portraitPath) || TextUtils.isEmpty(nick)) && CoreManager.getAuthCore().isThridPartUser()) {
            String thridNickName = CoreManager.getAuthCore().getThirdNickName();
            String thridInconUrl = CoreManager.getAuthCore().getThirdIcon();
            if ((!TextUtils.isEmpty(thridNickName)) && TextUtils.isEmpty(nick)) {
                myInfo.nickName = thridNickName;
                editNick.setText(thridNickName);
                MLog.info(TAG, "load by thirdInfo thirdNickName:%s", thridNickName);
            }
            if ((!TextUtils.isEmpty(thridInconUrl)) && TextUtils.isEmpty(portraitPath)) {
                portraitPath = thridInconUrl;
                MLog.info(TAG, "load by thirdInfo url :%s", thridInconUrl);
            }
        }
    }

    /**
     * iconType is the sex being selected, not the sex of tv. It only matters for the checked view,
     * which always matches that sex. The unchecked view gets the plain background, no drawable and
     * zero padding.
     */
    private void checkedTextViewStyle(TextView tv, boolean isChecked, int iconType) {
        if (mDrawablePaddingLeft < 0) {
            mDrawablePaddingLeft = ResolutionUtils.dip2px(this, 5f);
        }
        int checkedIconRes = iconType == SEX_MALE ? R.mipmap.icon_edit_info_sex_male_checked : R.mipmap.icon_edit_info_sex_female_checked;
        int bgRes = R.drawable.shape_sex_unchecked_bg;
        if (isChecked) {
            bgRes = iconType == SEX_MALE ? R.drawable.shape_sex_male_checked_bg : R.drawable.shape_sex_female_checked_bg;
        }
        tv.setBackgroundResource(bgRes);
        tv.setCompoundDrawablesWithIntrinsicBounds(isChecked ? checkedIconRes : 0, 0, 0, 0);
        tv.setCompoundDrawablePadding(isChecked ? mDrawablePaddingLeft : 0);
    }

    /**
     * Example: choiceSex(SEX_MALE) checks the male view with the male background and icon and
     * unchecks the female view. choiceSex(SEX_UN_SELECTED) unchecks both views. The submit button
     * state is refreshed afterwards because it depends on mSex.
     */
    private void choiceSex(int sex) {
        checkedTextViewStyle(mTvSexMale, sex == SEX_MALE, sex);
        checkedTextViewStyle(mTvSexFeMale, sex == SEX_FEMALE, sex);
        mSex = sex;
        updateSubmitBtnState();
    }

    private void initData() {
        // The portrait URL falls back in a fixed order: 100x100, then the plain icon URL, then
        // 144x144, then 640x640. If all are empty, the portrait stays empty and the default image
        // is shown.
        myInfo = CoreManager.getUserCore().getCurrentUserInfo();
        String picUrl = "";
        if (myInfo != null) {
            if (FP.empty(myInfo.iconUrl_100_100)) {
                if (FP.empty(myInfo.iconUrl)) {
                    if (FP.empty(myInfo.iconUrl_144_144)) {
                        if (FP.empty(myInfo.iconUrl_640_640)) {
                            picUrl = "";
                        } else {
                            picUrl = myInfo.iconUrl_640_640;
                        }
                    } else {
                        picUrl = myInfo.iconUrl_144_144;
                    }
                } else {
                    picUrl = myInfo.iconUrl;
                }
            } else {
                picUrl = myInfo.iconUrl_100_100;
            }
            MLog.info(TAG, "myInfo is not null , name:%s ,url :%s",
                    myInfo.nickName,
                    picUrl);
            portraitPath = picUrl;
            setEditIconVisibility();
            loadPortrait();

            // The first text change after creation is not reported to statistics, so setting the
            // stored nickname here is not counted as a user edit.
            editNick.setText(myInfo.nickName);
            checkIfUserInfoIsEmpty();
            // Saves the starting values, which may already include third-party fill-ins, as the
            // baseline for checkEditInfoChanged. mSex is still unselected at this point because
            // initView ran first.
            saveEditInfo(myInfo.nickName, portraitPath, mSex);
        } else {
            MLog.info(TAG, "myInfo is null request detail userinfo ");
            // The answer arrives asynchronously in onRequestDetailUserInfo for the same user id.
            CoreManager.getUserCore().requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), false);
        }
    }


    private void initListener() {
        ivPortrait.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * 上传头像设置弹出框初始化
     */
    private void initPortraitSettingBtn() {
        // The two request codes used here, 2010 and 2011, are the only ones onActivityResult
        // accepts as portrait results.
        portraitSettingBtnItems = new ArrayList<ButtonItem>(2);
        //　预设从相册获取的按钮
        ButtonItem buttonItem = new ButtonItem(getString(R.string.str_local_pictures),
                new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        MLog.info(this, "takePhoto ");
                        PhotoUtils.takePhoto(PersonalFirstEditInfoActivity.this, 2010, 2, 4);
                    }
                });
        portraitSettingBtnItems.add(buttonItem);
        //　预设从照相机获取的按钮
        buttonItem = new ButtonItem(getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PhotoUtils.takePhoto(PersonalFirstEditInfoActivity.this, 2011, 1, 4);
            }
        });
        portraitSettingBtnItems.add(buttonItem);
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.tb_title_bar);
        mTitleBar.setTitlte("");
        // Leaving the setup screen from the title bar signs the user out before closing, just as
        // the system back key does.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreManager.getAuthCore().logout(true);
                CoreManager.getStatisticCore().reportFirstEditInfoAction("5");
                finish();
            }
        });
    }

    private void initView() {
        mTvSexMale = (TextView) findViewById(R.id.tv_sex_male);
        mTvSexFeMale = (TextView) findViewById(R.id.tv_sex_female);
        mTvSexMale.setOnClickListener(this);
        mTvSexFeMale.setOnClickListener(this);
        ivPortrait = (CircleImageView) findViewById(R.id.portrait);
        ivEditIcon = (ImageView) findViewById(R.id.img_edit_icon);
        editNick = (UdbEditText) findViewById(R.id.edit_nick_name);
        editNick.setClearView(findViewById(R.id.btn_clear_nick_name));
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isFirstEnter suppresses reporting for exactly one change, the first one after
                // creation, whether it comes from the user or from setText.
                if (!isFirstEnter) {
                    if (s.toString().equals("")) {
                        CoreManager.getStatisticCore().reportFirstEditInfoAction("3");
                    } else {
                        CoreManager.getStatisticCore().reportFirstEditInfoAction("2");
                    }
                }
                isFirstEnter = false;
                updateSubmitBtnState();
            }
        });
        setEditIconVisibility();
        // A single dialog instance is created here. onActivityResult shows it before an upload,
        // and onUploadPortrait hides it.
        timeOutProgressDialog = new TimeOutProgressDialog(this, getString(R.string.str_profile_upload_icon),
                10000);
        // 头像设置初始化
        initPortraitSettingBtn();
        // Runs with mSex still SEX_UN_SELECTED, so both gender views start unchecked and submit
        // starts disabled.
        choiceSex(mSex);
        updateSubmitBtnState();
        CoreManager.getStatisticCore().reportFirstEditInfoShow();
    }

    private void loadPortrait() {
        ImageManager.instance().loadImage(getContext(), portraitPath, ivPortrait, R.drawable.default_portrait_140_140);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init steps, because each of them looks up views by id.
        setContentView(R.layout.activity_first_edit_personal_info);
        initTitleBar();
        initView();
        initListener();
        initData();
    }

    /**
     * Writes the baseline values under the K_EDIT_* keys. Only initData calls this, so a later
     * detail-info response does not refresh the baseline.
     */
    private void saveEditInfo(String nick, String image, int sex) {
        CommonPref.instance().putString(K_EDIT_USER_NAME, nick);
        CommonPref.instance().putString(K_EDIT_USER_AVATAR, image);
        CommonPref.instance().putInt(K_EDIT_USER_SEX, sex);
    }

    private void setEditIconVisibility() {
        // The edit badge is shown only once user info is known. Without it, the portrait is reset
        // to the default image.
        if (myInfo != null) {
            ivEditIcon.setVisibility(View.VISIBLE);
        } else {
            ivEditIcon.setVisibility(View.GONE);
            ivPortrait.setImageResource(R.drawable.default_portrait_140_140);
        }
    }

    private void submit() {
        // This repeats the checks behind the button's enabled state and shows a toast naming the
        // missing field.
        if (TextUtils.isEmpty(editNick.getText().toString())) {
            toast("请先填写昵称");
            return;
        }
        if (mSex < 0) {
            toast("请先选择性别");
            return;
        }
        isEditFromThis = true;
        UserInfo tmp = new UserInfo();
        tmp.nickName = editNick.getText().toString();
        tmp.gender = mSex == SEX_MALE ? UserInfo.Gender.Male : UserInfo.Gender.Female;
        // Only the nickname and gender are sent; the portrait is uploaded on its own path through
        // onActivityResult and onUploadPortrait.
        CoreManager.getUserCore().updateUserInfo(tmp);
    }

    /**
     * The portrait is not required. Example: nick "a" with mSex SEX_FEMALE enables the button,
     * while an empty nick or mSex -1 disables it.
     */
    private void updateSubmitBtnState() {
        // 如果输入昵称为空或未选择性别，都为不可提交
        boolean canSubmit = !(TextUtils.isEmpty(editNick.getText().toString()) || mSex < 0);
        btnSubmit.setEnabled(canSubmit);
    }

    private void uploadPortrait() {
        // The picker dialog opens only when this check returns true; otherwise tapping the
        // portrait does nothing.
        if (CoreManager.getAuthCore().isDisconnectButHaveLogined()) {
            CoreManager.getStatisticCore().reportFirstEditInfoAction("1");
            getDialogManager().showCommonPopupDialog(null, portraitSettingBtnItems, getString(R.string.str_cancel));
        }
    }

    /**
     * 该请求结果由自己发起
     */
    private boolean isReqUploadPortraitBySelf = false;

    /**
     * 选择头像完成后，需要上传头像图片，上传结果回调
     *
     * @param portraitUrl
     * @param error
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onUploadPortrait(String portraitUrl, Map<String, String> response, RequestError error) {
        MLog.info(TAG, "onUploadPortrait isReqUploadPortrait =%s", isReqUploadPortraitBySelf);
        // Upload events raised for other screens are ignored. The flag is set only in
        // onActivityResult, just before this screen starts an upload.
        if (!isReqUploadPortraitBySelf) {
            return;
        }
        timeOutProgressDialog.hideProcessProgress();
        if (error != null) {
            MLog.info(TAG, "on onUploadPortrait error =" + error);
            toast(R.string.str_upload_portrait_failed);
        } else {
            MLog.info(TAG, "on onUploadPortrait response icons =" + response);
            if (myInfo != null) {
                // The response map is keyed by size strings such as "100*100". The same values are
                // copied into the IM friend record for the current user so that the stored friend
                // info matches the new avatar.
                myInfo.iconUrl_100_100 = response.get("100*100");
                myInfo.iconIndex = -1;

                UserOfIm uinfo = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(
                        CoreManager.getAuthCore().getUserId());
                ImFriendInfo info = null;
                if (uinfo != null) {
                    info = new ImFriendInfo(uinfo);
                }
                if (info != null) {
                    info.headPhotoUrl = response.get("100*100");
                    info.headPhotoUrl_basic = response.get("60*60");
                    info.headPhotoUrl_100_100 = response.get("100*100");
                    info.headPhotoUrl_144_144 = response.get("144*144");
                    info.headPhotoUrl_640_640 = response.get("640*640");
                    DbManager.getDb(IImDbCore.class).updateFriendInfo(info).subscribe(friendInfo -> { }, RxUtils.errorConsumer("updateFriendInfo"));
                }
                String picUrl = "";

                // Uses the same fallback order as initData. Since the 100x100 URL was just set
                // from the response, it normally wins.
                if (FP.empty(myInfo.iconUrl_100_100)) {
                    if (FP.empty(myInfo.iconUrl)) {
                        if (FP.empty(myInfo.iconUrl_144_144)) {
                            if (FP.empty(myInfo.iconUrl_640_640)) {
                                picUrl = "";
                            } else {
                                picUrl = myInfo.iconUrl_640_640;
                            }
                        } else {
                            picUrl = myInfo.iconUrl_144_144;
                        }
                    } else {
                        picUrl = myInfo.iconUrl;
                    }
                } else {
                    picUrl = myInfo.iconUrl_100_100;
                }
                portraitPath = picUrl;
                setEditIconVisibility();
                updateSubmitBtnState();
                loadPortrait();
            }
            toast(R.string.str_upload_portrait_success);
        }
        // 上传结束，删除压缩文件
        YYFileUtils.removeFile(portraitUrl);
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestDetailUserInfo(long id, UserInfo userInfo, boolean ok, CoreError coreError) {

        // Responses for other users, or without user info, are ignored. The nickname field is not
        // refilled here; only the portrait and any third-party fill-ins are applied.
        if (CoreManager.getAuthCore().getUserId() == id && userInfo != null) {
            myInfo = userInfo;
            String picUrl = "";
            if (FP.empty(myInfo.iconUrl_100_100)) {
                if (FP.empty(myInfo.iconUrl)) {
                    if (FP.empty(myInfo.iconUrl_144_144)) {
                        if (FP.empty(myInfo.iconUrl_640_640)) {
                            picUrl = "";
                        } else {
                            picUrl = myInfo.iconUrl_640_640;
                        }
                    } else {
                        picUrl = myInfo.iconUrl_144_144;
                    }
                } else {
                    picUrl = myInfo.iconUrl;
                }
            } else {
                picUrl = myInfo.iconUrl_100_100;
            }
            MLog.info(TAG, "onRequestDetailUserInfo name:%s url :%s",
                    userInfo.nickName,
                    picUrl);
            portraitPath = picUrl;
            checkIfUserInfoIsEmpty();
            setEditIconVisibility();
            loadPortrait();
        }
    }


    /**
     * A success result moves to the main screen only if submit started the edit. A failure result
     * is reported and shown as a toast whether or not this screen started it.
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestEditUser(boolean ok, String responseStr) {
        if (ok) {
            // 保存数据成功后跳转到主页
            if (isEditFromThis) {
                // The nickname reported comes from myInfo when it exists, not from the text field,
                // so the change flag compares the cached nickname with the baseline.
                checkEditInfoChanged(myInfo != null ? myInfo.nickName : editNick.getText().toString(), portraitPath, mSex, "1");

                // 弹到主页
                NavigationUtils.toMain(getContext());
                finish();
            }
        } else {
            checkEditInfoChanged(myInfo != null ? myInfo.nickName : editNick.getText().toString(), portraitPath, mSex, "2");

            toast(responseStr);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == ivPortrait) {
            uploadPortrait();
        } else if (v == btnSubmit) {
            submit();
        } else if (v == mTvSexMale) {
            CoreManager.getStatisticCore().reportFirstEditInfoAction("4");
            choiceSex(SEX_MALE);
        } else if (v == mTvSexFeMale) {
            CoreManager.getStatisticCore().reportFirstEditInfoAction("5");
            choiceSex(SEX_FEMALE);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled pickers and results without data fall out here before any file handling.
        if (resultCode != RESULT_OK) {
            MLog.info(TAG, "return is not ok,resultCode=%d", resultCode);
            return;
        }
        if (data == null) {
            return;
        }
        if (reqCode == 2010 || reqCode == 2011) {
            // 拿到压缩好的头像的地址了
            String clipPath = data.getStringExtra("portrait_clip_key");
            // Without a network, the cropped file is deleted right away and no upload is tried.
            if (!isNetworkAvailable()) {
                // 网络不可用文件删除
                YYFileUtils.removeFile(clipPath);
                checkNetToast();
                return;
            }
            if (clipPath != null) {
                // A null path skips everything silently, while an empty path is logged. In both
                // cases the progress dialog is never shown.
                if (StringUtils.isEmpty(clipPath)) {
                    MLog.error(TAG, "lcy no portrait picture info.");
                    return;
                }
                timeOutProgressDialog.showProcessProgress();

                if (myInfo != null) {
                    MLog.info(TAG, "reqUploadPortrait clipPath=%s", clipPath);
                    // The flag must be set before the upload call, so that the onUploadPortrait
                    // result is accepted as this screen's own.
                    isReqUploadPortraitBySelf = true;
                    CoreManager.getUserCore().uploadPortrait(clipPath, myInfo);
                } else {
                    toast("拉取个人信息尚未完成");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not fall through to the default behaviour; it signs the user out,
        // reports the action and closes the screen.
        CoreManager.getAuthCore().logout(true);
        CoreManager.getStatisticCore().reportFirstEditInfoAction("6");
        finish();
    }
}
