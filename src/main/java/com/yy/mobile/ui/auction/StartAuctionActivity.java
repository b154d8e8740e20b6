/*
 * Screen for starting an auction: the user fills in a name, starting price, price unit, minimum
 * role, duration and an optional picture, then submits them through
 * GameVoiceAuctionClient.startAuction. Form values persist as a draft in CommonPref:
 * readAuctionDraft fills the views on creation, onBackPressed saves them, and a successful start
 * by the current user runs clearAuctionDraft. A picture is chosen through a popup, comes back
 * through onActivityResult, is uploaded with Bs2Uploader, and its URL arrives in onUploadFinish.
 * Results come back through annotated core-client callbacks, which also close the page when the
 * user leaves or changes channel.
 */
package com.yy.mobile.ui.auction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.InputFilterNumberRange;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.widget.AuctionRoleChooser;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.MobileChannelRoles;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.bs2.IUploadBS2Client;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起拍卖页
 */
public class StartAuctionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "StartAuctionActivity";

    /**
     * Duration in minutes used when no draft time is stored; it is also one of the choices in
     * showTimeChooser.
     */
    private static final String DEFAULT_TIME = "60";
    /**
     * CommonPref keys for the draft; KEY_LIMIT holds an int and the others hold strings.
     */
    private static final String KEY_RES = "auction_res";
    private static final String KEY_PRICE = "auction_price";
    private static final String KEY_LIMIT = "auction_limit";
    private static final String KEY_TIME = "auction_time";
    private static final String KEY_PIC = "auction_pic";
    private static final String KEY_UNIT = "auction_unit";


    private SimpleRightTextTitleBar mTitleBar;

    private EditText mNameEt;
    private EditText mPriceEt;
    private TextView mTimeEt;
    private EditText mUnitEt;

    private ImageView mImg;
    private ImageView mRoleImg;

    private AuctionRoleChooser mMenu;

    private View mStartBtn;
    private TextView mRoleTv;
    /**
     * URL of the uploaded picture, taken from the draft or from onUploadFinish; empty or null
     * means no picture, and it is passed as it stands to startAuction and to the draft.
     */
    private String picUrl;
    /**
     * Minimum role passed to startAuction and stored in the draft; it defaults to 100 when no
     * draft value exists.
     */
    private int limitRole;

    /**
     * Key attached to the upload so that onUploadFinish can tell its own callback apart from other
     * uploads.
     */
    private static final String UPLOAD_CONTEXT = "auction_pic";

    /**
     * Channel ids captured at creation; onJoinChannel closes the page when the joined channel
     * differs from them.
     */
    private long mTopSid;
    private long mSubSid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_auction);

        initParams();

        // findViews must come before initViews, which attaches filters and listeners and writes
        // the draft straight into the found views.
        findViews();

        initViews();

    }

    private void initParams() {
        mTopSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        mSubSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both accepted request codes come from showPicChooser: 2010 for the local album entry and
        // 2011 for the camera entry.
        if (data != null) {
            //从本地选取图片和从相机拍照共用这片代码
            if (requestCode == 2010 || requestCode == 2011) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        sendImageMessage(data);
                    }
                }
            }
        }
    }

    private void sendImageMessage(final Intent data) {
        // Path of the clipped image from the picker result; if it is empty, only an error is
        // logged.
        String fileName = data.getStringExtra("portrait_clip_key");
        // When the network check fails but the login check passes, the picked file is deleted and
        // no upload starts.
        if (!checkNetToast() && checkLogin()) {
            YYFileUtils.removeFile(fileName);
            return;
        }
        if (!TextUtils.isEmpty(fileName)) {
            // The upload starts only when both checks pass at this point.
            if (checkNetToast() && checkLogin()) {
                uploadPic(fileName);
            }
        } else {
            MLog.error(TAG, "no picture info.");
        }
    }

    private void initViews() {
        mTitleBar.setTitlte(getString(R.string.activity_start_auction));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new BackClickListener(this));
        // Name is capped at 10 characters and unit at 4, while time and price get
        // InputFilterNumberRange with bounds 0–200 and 0–9999999.
        mNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mTimeEt.setFilters(new InputFilter[]{new InputFilterNumberRange(0f, 200f)});
        mPriceEt.setFilters(new InputFilter[]{new InputFilterNumberRange(0f, 9999999f)});
        mUnitEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        readAuctionDraft();
        mStartBtn.setOnClickListener(this);
        mRoleTv.setOnClickListener(this);
        mImg.setOnClickListener(this);
        // The time field is clickable and opens the fixed duration list rather than being typed
        // freely.
        mTimeEt.setOnClickListener(this);
    }

    private void findViews() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.title_bar);
        mNameEt = (EditText) findViewById(R.id.name_et);
        mPriceEt = (EditText) findViewById(R.id.price_et);
        mTimeEt = (TextView) findViewById(R.id.time_et);
        mUnitEt = (EditText) findViewById(R.id.unit_et);
        mImg = (ImageView) findViewById(R.id.pic);
        mRoleImg = (ImageView) findViewById(R.id.role_img);
        mStartBtn = findViewById(R.id.start_btn);
        mRoleTv = (TextView) findViewById(R.id.role_val);
    }

    /**
     * 读取本地拍卖草稿
     */

    private void readAuctionDraft() {
        String res = CommonPref.instance().getString(KEY_RES);
        String price = CommonPref.instance().getString(KEY_PRICE);
        String unit = CommonPref.instance().getString(KEY_UNIT);
        // Role defaults to 100 and time to DEFAULT_TIME when absent; applyRole updates the icon
        // and label at once, so the views must already be found.
        limitRole = CommonPref.instance().getInt(KEY_LIMIT, 100);
        applyRole(limitRole);
        String time = CommonPref.instance().getString(KEY_TIME, DEFAULT_TIME);
        picUrl = CommonPref.instance().getString(KEY_PIC);

        // Each field is filled only when its stored value is non-empty, and the cursor is moved to
        // the end of the restored name.
        if (!TextUtils.isEmpty(res)) {
            mNameEt.setText(res);
            mNameEt.setSelection(res.length());
        }
        if (!TextUtils.isEmpty(price)) {
            mPriceEt.setText(price);
        }
        if (!TextUtils.isEmpty(unit)) {
            mUnitEt.setText(unit);
        }
        if (!TextUtils.isEmpty(time)) {
            mTimeEt.setText(time);
        }
        // A stored picture URL is shown again with the loading logo as placeholder, without
        // uploading again.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageManager.instance().loadImage(getContext(), picUrl, mImg, R.drawable.icon_loading_logo);
        }
    }

    private void applyRole(int limitRole) {
        // Role 150 has its own case, showing the icon for 175 and a fixed label; any other role
        // shows its own icon and its horse name.
        if (limitRole == 150) {
            mRoleImg.setImageBitmap(MemberIconSet.getIconBitmap(175, true));
            mRoleTv.setText("红(粉)马及以上");
        } else {
            mRoleImg.setImageBitmap(MemberIconSet.getIconBitmap(limitRole, true));
            mRoleTv.setText(String.format("%s及以上", MobileChannelRoles.toHorseName(limitRole)));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with name, price and unit empty and no picture finishes without writing
        // anything; the time field is not part of this check.
        if (TextUtils.isEmpty(mNameEt.getText()) && TextUtils.isEmpty(mPriceEt.getText())
                && TextUtils.isEmpty(mNameEt.getText()) && TextUtils.isEmpty(mUnitEt.getText())
                && TextUtils.isEmpty(picUrl)) {
            finish();
            return;
        }
        saveAuctionDraft();
        finish();
    }

    /**
     * 退出时保存拍卖草稿
     */
    private void saveAuctionDraft() {

        // Every field is written, blank ones as empty strings, and picUrl as it stands.
        CommonPref.instance().putString(KEY_RES, mNameEt.getText().toString());
        CommonPref.instance().putString(KEY_PRICE, mPriceEt.getText().toString());
        CommonPref.instance().putString(KEY_UNIT, mUnitEt.getText().toString());
        CommonPref.instance().putInt(KEY_LIMIT, limitRole);
        CommonPref.instance().putString(KEY_TIME, mTimeEt.getText().toString());
        CommonPref.instance().putString(KEY_PIC, picUrl);

    }

    /**
     * Runs only after the current user's own auction started; it removes the stored keys except
     * the unit, which is rewritten from the field, so the unit is prefilled next time.
     */
    private void clearAuctionDraft() {
        CommonPref.instance().remove(KEY_RES);
        CommonPref.instance().remove(KEY_PRICE);
        CommonPref.instance().remove(KEY_LIMIT);
        CommonPref.instance().remove(KEY_TIME);
        CommonPref.instance().remove(KEY_PIC);
        CommonPref.instance().putString(KEY_UNIT, mUnitEt.getText().toString());
    }

    @Override
    public void onClick(View v) {
        if (v == mStartBtn) {
            // Submit goes through form validation, then the network and login checks, and stops at
            // the first failing step; canSubmit shows its own toast.
            if (!canSubmit()) {
                return;
            }
            if (!checkNetToast()) {
                return;
            }
            if (!checkLogin()) {
                return;
            }
            // The progress dialog is closed in onStartAction; price and duration text are parsed
            // to ints, e.g. a duration of "90" becomes 90.
            getDialogManager().showProgressDialog(getContext(), "发起拍中..", false);
            CoreManager.getCore(GameVoiceAuctionClient.class).startAuction(mNameEt.getText().toString(), StringUtils.safeParseInt(mPriceEt.getText().toString()),
                    mUnitEt.getText().toString(), limitRole, StringUtils.safeParseInt(mTimeEt.getText().toString()), picUrl);
        } else if (v != mRoleTv && v != mRoleImg) {
            // The picture and time views each hide the keyboard if needed and open their popup.
            if (v == mImg) {
                ImeUtil.hideIME(this);
                showPicChooser();
            } else if (v == mTimeEt) {
                showTimeChooser();
            }
        } else {
            // The role label opens the lazily created role chooser after the keyboard is hidden.
            ImeUtil.hideIME(this);
            getMenu().show();
        }
    }

    @Override
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // Any mismatch with the ids captured in initParams finishes the page, and the log line
        // still runs because finish does not return from this method.
        if (topSid != mTopSid || mSubSid != subSid) {
            finish();
        }

        MLog.info(TAG, "onJoinChannel(long %d, long %d) and:%d,%d", topSid, subSid, mTopSid, mSubSid);
    }


    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Leaving the channel always closes the page, and no draft is saved on this path.
        finish();
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onStartAction(AuctionData data) {
        // The submit progress dialog is dismissed on every result, whether it succeeded or not.
        getDialogManager().dismissDialog();
        // A null result shows no reason; only a non-null failure has getReason called on it.
        if (data != null && data.isSuccess()) {
            // A successful start by another user is only logged and leaves this form open; only
            // the current user's own success shows a toast, clears the draft and closes the page.
            if (CoreManager.getAuthCore().isMe(data.startUid)) {
                toast("发布成功");
                clearAuctionDraft();
                finish();
            } else {
                MLog.info(TAG, "%d发起的拍", data.startUid);
            }
        } else if (data != null) {
            toast(data.getReason());
        }
        // Statistics are reported for every callback, including failures and null data, together
        // with the current role limit.
        CoreManager.getCore(StatisticReport.class).reportStartAuction();
        CoreManager.getCore(StatisticReport.class).reportAuctionLimitRole(limitRole);
    }

    private void uploadPic(String fileName) {
        // The object name joins the user id, the current millis and the uploader timestamp with no
        // separator; e.g. user 42, millis 1000 and stamp "7" give "4210007".
        String name = String.format("%d%d%s", CoreManager.getAuthCore().getUserId(), System.currentTimeMillis(), CoreManager.getCore(Bs2Uploader.class).getTimeStamp());
        CoreManager.getCore(Bs2Uploader.class).uploadFileWithDefaultListener(UPLOAD_CONTEXT, fileName, name);
        // This dialog is dismissed in onUploadFinish once the callback's key matches
        // UPLOAD_CONTEXT.
        getDialogManager().showProgressDialog(getContext(), "图片上传中..", false);
    }

    /**
     * BS2图片上传回调
     *
     * @param key     自定义标志
     * @param url     图片的url
     * @param error   上传错误信息
     */
    @CoreClientListener(coreClientClass = IUploadBS2Client.class)
    public void onUploadFinish(String key, String url, String filePath, CoreError error) {
        // Callbacks for uploads with any other key are ignored here.
        if (UPLOAD_CONTEXT.equals(key)) {
            getDialogManager().dismissDialog();
            // Success needs both no error and a non-empty URL; on failure picUrl keeps its
            // previous value, so an earlier picture stays selected.
            if (error == null && !StringUtils.isEmpty(url)) {
                picUrl = url;
                ImageManager.instance().loadImage(getContext(), picUrl, mImg, R.drawable.icon_loading_logo);
            } else {
                toast("上传失败，请稍候重试..");
                MLog.warn(TAG, "upload error:%s", url);
            }
        }
    }

    private AuctionRoleChooser getMenu() {
        // Built once and reused afterwards, anchored to the role label.
        if (mMenu == null) {
            mMenu = new AuctionRoleChooser(mRoleTv, new AuctionRoleChooser.OnClickItemListener() {
                @Override
                public void onClickItem(int role) {
                    // Choosing 20 stores 0 as limitRole, while the icon and label are still drawn
                    // from 20 because applyRole receives the original role.
                    limitRole = role;
                    if (limitRole == 20) {
                        limitRole = 0;
                    }
                    applyRole(role);
                }
            });
        }
        return mMenu;
    }

    private boolean canSubmit() {
        // Fields are checked in the order name, price, unit, time; the first empty one shows a
        // toast and blocks submit, and neither picture nor role is required.
        if (TextUtils.isEmpty(mNameEt.getText())) {
            toast("请填写拍物品名称");
            return false;
        }
        if (TextUtils.isEmpty(mPriceEt.getText())) {
            toast("请填写拍起价");
            return false;
        }
        if (TextUtils.isEmpty(mUnitEt.getText())) {
            toast("请填写拍价格单位");
            return false;
        }
        if (TextUtils.isEmpty(mTimeEt.getText())) {
            toast("请选择拍最长时间");
            return false;
        }

        return true;
    }

    private void showPicChooser() {
        List<ButtonItem> buttonItems = new ArrayList<ButtonItem>(3);
        // The view option appears only once a URL exists, so the popup has two or three entries.
        if (!TextUtils.isEmpty(picUrl)) {
            buttonItems.add(new ButtonItem("查看图片", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    NavigationUtils.toPhotoDisplay(getContext(), picUrl);
                }
            }));
        }
        buttonItems.add(new ButtonItem(getString(R.string.str_local_pictures), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PhotoUtils.takePhoto(StartAuctionActivity.this, 2010, 2, 4);
            }
        }));
        buttonItems.add(new ButtonItem(getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PhotoUtils.takePhoto(StartAuctionActivity.this, 2011, 1, 4);
            }
        }));
        getDialogManager().showCommonPopupDialog(buttonItems, "取消");
    }

    /**
     * 选择拍时间。
     */
    private void showTimeChooser() {
        List<ButtonItem> buttonItems = new ArrayList<ButtonItem>(10);
        // Ten fixed durations in minutes; tapping one writes its number as text, e.g. 90 becomes
        // "90", which onClick parses back at submit.
        int[] times = new int[]{3, 5, 10, 20, 30, 40, 50, 60, 90, 120};
        for (int i = 0; i < times.length; i++) {
            // A final copy per iteration lets each listener capture its own value.
            final int time = times[i];
            buttonItems.add(new ButtonItem(String.format("%d分钟", time), new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    mTimeEt.setText(String.valueOf(time));
                }
            }));
        }
        getDialogManager().showCommonPopupDialog(buttonItems, "取消");
    }
}
