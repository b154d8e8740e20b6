/*
 * A developer settings screen that switches the app's back-end endpoints between product and test
 * and exposes assorted debug switches. initView loads the current Env values into pending fields
 * and radio groups, and one shared radio listener keeps those fields, some preferences and the
 * displayed service type numbers in step. applySetting copies the pending fields into Env on pause
 * and before the product or test restart. setting() snapshots the checked radio buttons once
 * loading ends; leaving through the title bar's back button compares a fresh snapshot against it
 * and offers a restart. Several buttons change static flags or thresholds on other classes
 * directly, for the current process only.
 */
package com.yy.mobile.ui.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.lifecycle.CheckChannelConfigKt;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.accounts.DevTestActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.fps.FpsView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.Env;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.ent.gamevoice.GmProtocolRegistry;
import com.garvato.business.gamevoice.ChannelJoinTimeCoreImpl;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.gamevoice.miniyy.MiniYYNotifier;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.ProtocolStrategy;
import com.garvato.business.strategy.service.req.DelMyChannelReq;
import com.garvato.business.strategy.service.resp.DelMyChannelResp;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.media.MediaCoreImpl;

import com.im.outlet.group.GroupRequests;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own click listener for the title bar's back button, the clear-preferences
 * button and, in debuggable builds only, the URL arrow.
 */
public class EnvSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Preference key for whether the FPS overlay is shown; initView reads it with a default of
     * true.
     */
    public static final String PRE_SETTING_JUMP_TO_FPS = "PRE_SETTING_JUMP_TO_FPS";

    /**
     * Pending selections. The radio listener and the web checkbox write them, and they reach Env
     * only when applySetting runs.
     */
    private Env.UriSetting mUriSetting;
    private Env.SvcSetting mSvcSetting;
    private Env.SvcBroadCastSetting mSvcBroadCastSetting;
    private Env.PbRequestSetting mPbSetting;
    private Env.WebSetting mWebSetting;
    private RadioGroup mUriSettingRg;
    private RadioGroup mSvcSettingRg;
    private RadioGroup mSvcBoradCastSettingRg;
    private RadioGroup mPbSettingRg;
    private RadioGroup mRecordMediaRg;
    private EditText mSvcTypeEdit;
    private EditText mSvcBroadCastTypeEdit;
    private EditText mSvcPbTypeEdit;
    /**
     * A checkbox: checked maps to Env.WebSetting.Debug and unchecked to Normal.
     */
    private CheckBox mWebSettingRg;
    private Button mProductBtn;
    private Button mTestBtn;
    private EditText mVideoLongitude;
    private EditText mVideoLatitude;
    private SimpleTitleBar mTitleBar;
    private CheckBox cbTestVerifyError;
    private TextView tvHdid;
    private Button btnCopy;
    private Button btnDeleteChannel;
    private TextView mTimeTv;
    private TextView mHttpTv;
    private View mClearBtn;
    EditText editChannelId;
    /**
     * Snapshot of setting() taken at the end of initView; it stays empty until then.
     */
    private String cacheSetting = "";
    /**
     * Static, so the protocol registration in onCreate happens once per process rather than once
     * per activity instance.
     */
    public static boolean addProtos = false;

    /**
     * Shared by every radio group on the screen. URI, service, broadcast and PB choices only
     * update pending fields. The push and IM choices write preferences at once, and the media
     * record choice flips the static MediaCoreImpl.dumpAudioFile flag at once.
     */
    private RadioGroup.OnCheckedChangeListener mRadioButtonOnCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_uri_setting_product:
                    mUriSetting = Env.UriSetting.Product;
                    break;
                case R.id.rb_uri_setting_test:
                    mUriSetting = Env.UriSetting.Test;
                    break;
                case R.id.close_media_record:
                    MediaCoreImpl.dumpAudioFile = false;
                    break;
                case R.id.open_media_record:
                    MediaCoreImpl.dumpAudioFile = true;
                    break;

                case R.id.rb_svc_setting_product:
                    mSvcSetting = Env.SvcSetting.Product;
                    break;
                case R.id.rb_svc_setting_test:
                    mSvcSetting = Env.SvcSetting.Test;
                    break;
                case R.id.rb_push_setting_product:
                    CommonPref.instance().putBoolean("push_env_isTest", false);
                    break;
                case R.id.rb_push_setting_test:
                    CommonPref.instance().putBoolean("push_env_isTest", true);
                    break;
                case R.id.rb_svc_broadcast_setting_product:
                    mSvcBroadCastSetting = Env.SvcBroadCastSetting.Product;
                    break;
                case R.id.rb_svc_broadcast_setting_test:
                    mSvcBroadCastSetting = Env.SvcBroadCastSetting.Test;
                    break;
                case R.id.rb_svc_pb_setting_product:
                    mPbSetting = Env.PbRequestSetting.Product;
                    break;
                case R.id.rb_svc_pb_setting_test:
                    mPbSetting = Env.PbRequestSetting.Test;
                    break;
                case R.id.rb_im_setting_test:
                case R.id.rb_im_setting_product:
                    // One case serves both IM buttons; the stored flag is true only when the test
                    // button is the checked one.
                    CommonPref.instance().putBoolean("im_isTest", checkedId == R.id.rb_im_setting_test);
                    break;
            }
            // Runs for every group, so the service type fields are refreshed even when an
            // unrelated group changed.
            updateView();
        }
    };

    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerFps = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The choice is persisted first, then the overlay is added or removed right away. The
            // three dp offsets, 50, 100 and 50, are converted to pixels for the current display.
            CommonPref.instance().putBoolean(PRE_SETTING_JUMP_TO_FPS, isChecked);
            if (isChecked) {
                FpsView.instance(getApplicationContext(), BasicConfig.getInstance().getAppContext().getPackageName())
                        .addToStage(0, (int) ResolutionUtils.convertDpToPixel(50, EnvSettingActivity.this),
                                (int) ResolutionUtils.convertDpToPixel(100, EnvSettingActivity.this), (int) ResolutionUtils.convertDpToPixel(50, EnvSettingActivity.this));
            } else {
                FpsView.instance(getApplicationContext(), BasicConfig.getInstance().getAppContext().getPackageName())
                        .removeFormStage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_setting);
        // DelMyChannelReq and DelMyChannelResp must be registered with GmProtocolRegistry before
        // the screen is built.
        if (!addProtos) {
            GmProtocolRegistry.getInstance().registerProtos(
                DelMyChannelReq.class,
                DelMyChannelResp.class
                    );
            addProtos=true;
        }
        initView();
    }

    private void initView() {
        // Opens the developer test page with a slide transition.
        findViewById(R.id.gamevoice_page_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToTestPage = new Intent();
                intentToTestPage.setClass(getContext(), DevTestActivity.class);
                NavigationUtils.slideStartActivity(getContext(), intentToTestPage);
            }
        });
        mProductBtn = (Button) findViewById(R.id.product_btn);
        mTestBtn = (Button) findViewById(R.id.test_btn);
        mUriSettingRg = (RadioGroup) findViewById(R.id.rg_uri_setting);
        mUriSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        final RadioButton uriProductSetBtn = (RadioButton) findViewById(R.id.rb_uri_setting_product);
        final RadioButton uriTestSetBtn = (RadioButton) findViewById(R.id.rb_uri_setting_test);
        mSvcSettingRg = (RadioGroup) findViewById(R.id.rg_svc_setting);
        mSvcSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        final RadioButton svcProductSetBtn = (RadioButton) findViewById(R.id.rb_svc_setting_product);
        final RadioButton svcTestSetBtn = (RadioButton) findViewById(R.id.rb_svc_setting_test);

        final RadioGroup pushSetting = (RadioGroup) findViewById(R.id.rg_push_setting);
        pushSetting.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        // The listener is attached before the saved value is checked, so checking a button fires
        // it and rewrites the same preference value. Its updateView call is harmless at this
        // point, because the service fields are still null and no branch in it matches yet.
        boolean pushTestSet = CommonPref.instance().getBoolean("push_env_isTest", false);
        RadioButton pushTestSetBtn = (RadioButton) findViewById(R.id.rb_push_setting_test);
        RadioButton pushProductSetBtn = (RadioButton) findViewById(R.id.rb_push_setting_product);
        if (pushTestSet) {
            pushTestSetBtn.setChecked(true);
        } else {
            pushProductSetBtn.setChecked(true);
        }

        final RadioGroup imSetting = (RadioGroup) findViewById(R.id.rg_im_setting);
        imSetting.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        boolean imTestSet = CommonPref.instance().getBoolean("im_isTest", false);
        RadioButton imTestSetBtn = (RadioButton) findViewById(R.id.rb_im_setting_test);
        RadioButton imProductSetBtn = (RadioButton) findViewById(R.id.rb_im_setting_product);
        if (imTestSet) {
            imTestSetBtn.setChecked(true);
        } else {
            imProductSetBtn.setChecked(true);
        }
        // If the database was dropped, the app is restarted so the change takes effect. The
        // toast and the restart run in the subscriber callbacks, and a thrown error shows the
        // failure toast.
        findViewById(R.id.btn_drop_im_db).setOnClickListener(v -> {
            // The drop runs on the IO scheduler and its result is observed on the main thread,
            // because both callbacks show toasts and one may restart the app.
            DbManager.getDb(IImDbCore.class).dropCurrentUserDb().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                SingleToastUtil.showToast(aBoolean ? "删除成功，即将重启" : "删除失败");
                if (aBoolean) {
                    restartApp(getString(R.string.env_setting_change_test_suc));
                }
            }, throwable -> {
                SingleToastUtil.showToast("删除失败");
            });
        });

        mSvcBoradCastSettingRg = (RadioGroup) findViewById(R.id.rg_svc_broadcast_setting);
        mSvcBoradCastSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        final RadioButton svcBroadCastProductSetBtn = (RadioButton) findViewById(R.id.rb_svc_broadcast_setting_product);
        final RadioButton svcBroadCastTestSetBtn = (RadioButton) findViewById(R.id.rb_svc_broadcast_setting_test);
        mPbSettingRg = (RadioGroup) findViewById(R.id.rg_svc_pb_setting);
        mPbSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        mRecordMediaRg = (RadioGroup) findViewById(R.id.rg_media_record);
        mRecordMediaRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        RadioButton openMediaRecord = (RadioButton) findViewById(R.id.open_media_record);
        RadioButton closeMediaRecord = (RadioButton) findViewById(R.id.close_media_record);
        // The buttons reflect the in-memory static flag; nothing is read from or written to
        // preferences for it.
        if (MediaCoreImpl.dumpAudioFile) {
            openMediaRecord.setChecked(true);
        } else {
            closeMediaRecord.setChecked(true);
        }


        mWebSettingRg = (CheckBox) findViewById(R.id.rg_web_setting);
        // Changes only the pending web field. No updateView is needed because the web choice has
        // no type field.
        mWebSettingRg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mWebSetting = Env.WebSetting.Debug;
                } else {
                    mWebSetting = Env.WebSetting.Normal;
                }
            }
        });

        // These lookups must come before the Env values are checked into the radio groups below.
        // Those checks fire the listener, and its updateView writes into these fields.
        mSvcTypeEdit = (EditText) findViewById(R.id.et_svc_type);
        mSvcBroadCastTypeEdit = (EditText) findViewById(R.id.et_svc_broadcast_type);
        mSvcPbTypeEdit = (EditText) findViewById(R.id.et_svc_pb_type);

        // If Env returns a value that is neither Product nor Test, no button is checked and the
        // field keeps that value, which applySetting later writes back unchanged.
        mUriSetting = Env.getInstance().getUriSetting();
        if (mUriSetting == Env.UriSetting.Product) {
            uriProductSetBtn.setChecked(true);
        } else if (mUriSetting == Env.UriSetting.Test) {
            uriTestSetBtn.setChecked(true);
        }

        mSvcSetting = Env.getInstance().getSvcSetting();
        if (mSvcSetting == Env.SvcSetting.Product) {
            svcProductSetBtn.setChecked(true);
        } else if (mSvcSetting == Env.SvcSetting.Test) {
            svcTestSetBtn.setChecked(true);
        }
        mSvcBroadCastSetting = Env.getInstance().getSvcBroadCastSetting();
        if (mSvcBroadCastSetting == Env.SvcBroadCastSetting.Product) {
            svcBroadCastProductSetBtn.setChecked(true);
        } else if (mSvcBroadCastSetting == Env.SvcBroadCastSetting.Test) {
            svcBroadCastTestSetBtn.setChecked(true);
        }

        mPbSetting = Env.getInstance().getPbRequestSetting();
        if (mPbSetting == Env.PbRequestSetting.Test) {
            // check on the group fires the same listener as setChecked on a button, so the field
            // and the PB type text are set either way.
            mPbSettingRg.check(R.id.rb_svc_pb_setting_test);
        } else if (mPbSetting == Env.PbRequestSetting.Product) {
            mPbSettingRg.check(R.id.rb_svc_pb_setting_product);
        }

        mWebSetting = Env.getInstance().getWebSetting();
        if (mWebSetting == Env.WebSetting.Debug) {
            mWebSettingRg.setChecked(true);
        } else if (mWebSetting == Env.WebSetting.Normal) {
            mWebSettingRg.setChecked(false);
        }

        // Refreshes the type fields in case none of the checks above changed a button's state and
        // so never fired the listener.
        updateView();

        // The arrow handler is wired only in debuggable builds, so the iv_arrow case in onClick is
        // reachable only there.
        if (BasicConfig.getInstance().isDebuggable()) {
            findViewById(R.id.iv_arrow).setOnClickListener(this);
        }

        mVideoLongitude = (EditText) findViewById(R.id.video_upload_video_longitude);
        // The coordinates are shown as text through String.valueOf, so zero appears as "0.0".
        double longitude = Env.getInstance().getLongitude();
        mVideoLongitude.setText(String.valueOf(longitude));

        mVideoLatitude = (EditText) findViewById(R.id.video_upload_video_latitude);
        double latitude = Env.getInstance().getLatitude();
        mVideoLatitude.setText(String.valueOf(latitude));

        cbTestVerifyError = (CheckBox) findViewById(R.id.cb_test_verify_error);
        // Shows the stored flag. The new state is saved only in applySetting, not when the box is
        // toggled.
        cbTestVerifyError.setChecked(CommonPref.instance().getBoolean("PREF_TEST_VERIFY_ERROR", false));

        final CheckBox cbEnvFps = (CheckBox) findViewById(R.id.cb_env_setting_fps);
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not add the overlay a second time.
        boolean isOpenFps = Boolean.valueOf(CommonPref.instance().getBoolean(PRE_SETTING_JUMP_TO_FPS, true));
        cbEnvFps.setChecked(isOpenFps);
        cbEnvFps.setOnCheckedChangeListener(mSwithOnChangelistenerFps);


        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte("环境设置");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, this);


        editChannelId = findViewById(R.id.edit_channel);
        btnDeleteChannel = findViewById(R.id.btn_delete_channel);
        btnDeleteChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FP.empty(editChannelId.getText().toString())){
                    toast("输入频道的topSid");
                }
            }
        });

        mTimeTv = findViewById(R.id.time_num);
        // The threshold is held in milliseconds and shown in minutes through float division; for
        // example 90000 is shown as 1.5.
        mTimeTv.setText(String.valueOf(ChannelJoinTimeCoreImpl.joinTimeThreshold/(1000 * 60f)));

        mHttpTv = findViewById(R.id.http_flag);
        mHttpTv.setText(ProtocolStrategy.useHttpStrategy ? "HTTP" : "SERVICE");

        mClearBtn = findViewById(R.id.clear_pref_btn);
        mClearBtn.setOnClickListener(this);

        //复制hdid
        initHdid();

        // The order matters. changeProduct moves the radio groups, and their listener updates the
        // pending fields. applySetting then writes those fields into Env before the restart, so
        // the restarted app sees the new environment.
        mProductBtn.setOnClickListener(view -> {
            changeProduct();
            applySetting();
            restartApp(getString(R.string.env_setting_change_product_suc));
        });

        // Same sequence as the product button, with the test values.
        mTestBtn.setOnClickListener(view -> {
            changeTest();
            applySetting();
            restartApp(getString(R.string.env_setting_change_test_suc));
        });

        CheckBox cbYbug = (CheckBox) findViewById(R.id.rg_show_ybug);
        // Written to preferences immediately on toggle, unlike the verify-error checkbox.
        cbYbug.setChecked(CommonPref.instance().getBoolean("OPEN_YBUG", false));
        cbYbug.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CommonPref.instance().putBoolean("OPEN_YBUG", isChecked);
        });

        CheckBox cbLeak = (CheckBox) findViewById(R.id.rg_open_leak);
        // This flag defaults to true when nothing is stored, while the YBUG flag above defaults to
        // false.
        cbLeak.setChecked(CommonPref.instance().getBoolean("OPEN_LEAK", true));
        cbLeak.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CommonPref.instance().putBoolean("OPEN_LEAK", isChecked);
        });

        findViewById(R.id.btn_clear_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnvSettingActivity.this.clearChannelInfo();
            }
        });

        // Must run after every group has been checked from the stored values, so the snapshot
        // matches what the screen showed on entry.
        cacheSetting = setting();
    }

    /**
     * Builds one line per direct child of the settings container that is a RadioGroup, holding the
     * resource entry name of its checked button. For example, a group with rb_uri_setting_test
     * checked adds "rb_uri_setting_test\n". The IM group sits inside ll_im_setting, so it is
     * looked up explicitly. Each group reached here must have a checked button, since -1 has no
     * resource entry name.
     */
    private String setting() {
        ViewGroup container = findViewById(R.id.ll_setting_container);
        int count = container.getChildCount();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child instanceof RadioGroup) {
                int resId = ((RadioGroup) child).getCheckedRadioButtonId();
                builder.append(getResources().getResourceEntryName(resId));
                builder.append("\n");
            } else if (child.getId() == R.id.ll_im_setting) {
                int resId = ((RadioGroup) child.findViewById(R.id.rg_im_setting)).getCheckedRadioButtonId();
                builder.append(getResources().getResourceEntryName(resId));
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Each known setting shows a fixed type string in its field. A null or unrecognised setting
     * leaves the text untouched.
     */
    private void updateView() {
        if (mSvcSetting == Env.SvcSetting.Product) {
            mSvcTypeEdit.setText("15013");
        } else if (mSvcSetting == Env.SvcSetting.Test) {
            mSvcTypeEdit.setText("60035");
        }

        if (mSvcBroadCastSetting == Env.SvcBroadCastSetting.Product) {
            mSvcBroadCastTypeEdit.setText("15031");
        } else if (mSvcBroadCastSetting == Env.SvcBroadCastSetting.Test) {
            mSvcBroadCastTypeEdit.setText("60092");
        }
        if (mPbSetting == Env.PbRequestSetting.Test) {
            mSvcPbTypeEdit.setText("60363");
        } else if (mPbSetting == Env.PbRequestSetting.Product) {
            mSvcPbTypeEdit.setText("10684");
        }
    }

    /**
     * Applying on pause saves the pending choices whenever the screen is left, even without the
     * restart dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        applySetting();
    }

    /**
     * Each pending field is pushed into the Env singleton; the service setting also goes to
     * setRevenueSetting. Charge accounts are refreshed afterwards, once Env already holds the new
     * values.
     */
    private void applySetting() {
        Env.getInstance().setUriSetting(mUriSetting);

        Env.getInstance().setSvcBroadCastSetting(mSvcBroadCastSetting);
        Env.getInstance().setSvcSetting(mSvcSetting);
        Env.getInstance().setRevenueSetting(mSvcSetting);
        Env.getInstance().setWebSetting(mWebSetting);
        Env.getInstance().setPbRequestSetting(mPbSetting);
        CoreManager.getCore(ChargeCore.class).refreshAccounts();

        CommonPref.instance().putBoolean("PREF_TEST_VERIFY_ERROR", cbTestVerifyError.isChecked());
    }

    /**
     * Adds one minute; for example 60000 becomes 120000 and the label shows 2.0.
     */
    public void addTime(View view) {
        // Takes the clicked View, the signature Android requires of handlers named by a layout's
        // onClick attribute.
        ChannelJoinTimeCoreImpl.joinTimeThreshold = ChannelJoinTimeCoreImpl.joinTimeThreshold + 1000 * 60;
        mTimeTv.setText(String.valueOf(ChannelJoinTimeCoreImpl.joinTimeThreshold/(1000 * 60f)));
    }

    /**
     * Toggles the static protocol flag in memory and relabels the view; nothing is persisted.
     */
    public void changeHttp(View view) {
        ProtocolStrategy.useHttpStrategy = !ProtocolStrategy.useHttpStrategy;
        mHttpTv.setText(ProtocolStrategy.useHttpStrategy ? "HTTP" : "SERVICE");
    }

    /**
     * Each check fires the radio listener, which sets the matching pending field. The push
     * preference is written directly and the push radio group is not moved. IM, web and media
     * choices are left as they are.
     */
    public void changeProduct() {
        mUriSettingRg.check(R.id.rb_uri_setting_product);
        mSvcSettingRg.check(R.id.rb_svc_setting_product);
        mSvcBoradCastSettingRg.check(R.id.rb_svc_broadcast_setting_product);
        mPbSettingRg.check(R.id.rb_svc_pb_setting_product);
        CommonPref.instance().putBoolean("push_env_isTest", false);
    }

    /**
     * Mirror of changeProduct that selects every test button and sets the push flag to true.
     */
    public void changeTest() {
        mUriSettingRg.check(R.id.rb_uri_setting_test);
        mSvcSettingRg.check(R.id.rb_svc_setting_test);
        mSvcBoradCastSettingRg.check(R.id.rb_svc_broadcast_setting_test);
        mPbSettingRg.check(R.id.rb_svc_pb_setting_test);
        CommonPref.instance().putBoolean("push_env_isTest", true);
    }

    /**
     * Sends an alias request with an empty string for each of the user's rooms. A null collection
     * gets a toast and returns early, while an empty collection still ends with the completion
     * toast. Room ids are narrowed with intValue, so values beyond the int range wrap.
     */
    public void clearAppGroups(View view) {
        Collection<Long> roomIds = ChatRoomStore.INSTANCE.getMyRoomIds();
        if (roomIds == null) {
            toast("没有群。。");
            return;
        }
        for (Long roomId : roomIds) {
            GroupRequests.sendGroupAliasRequest(roomId.intValue(), "");
        }
        toast("清除完毕..");
    }

    /**
     * Sets the boolean stored under the key returned by CheckChannelConfigKt.getKEY() to true.
     */
    public void clearChannelInfo() {
        CommonPref.instance().putBoolean(CheckChannelConfigKt.getKEY(), true);
    }

    /**
     * Shows a confirmation dialog first. Cancel does nothing, and OK throws an unchecked exception
     * from the dialog callback to crash the app deliberately.
     */
    public void doCrash(View view) {
        getDialogManager().showOkCancelDialog("未经开发允许前提下，点击会造成不可预期后果，是否继续？", "继续", "取消", new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                throw new RuntimeException("crash for testing..");
            }
        });
    }

    /**
     * Logs, then asks the MiniYYNotifier core to announce entering a game.
     */
    public void showBall(View view) {
        MLog.debug("BaseActivity", "EnvSettingActivity show ball notifyEnterGame", "");
        CoreManager.getCore(MiniYYNotifier.class).notifyEnterGame();
    }

    /**
     * A null view is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.simple_title_left:
                // When the radio choices differ from the snapshot, the restart dialog is shown and
                // the activity is not finished.
                if (checkRestart()) {
                    return;
                }
                finish();
                break;
            case R.id.clear_pref_btn:
                // Clears every CommonPref entry, including the push, IM, FPS, YBUG and leak flags
                // this screen manages.
                CommonPref.instance().clear();
                toast("清除成功");
                break;
            case R.id.iv_arrow:
                String s = ((TextView) findViewById(R.id.tv_title)).getText().toString();
                if (s != null && s.length() > 0 && !s.startsWith("http://") && !s.startsWith("https://"))
                    s = "http://" + s;
                if (URLUtil.isValidUrl(s))
                    NavigationUtils.toJSSupportedWebView(this, s);
                else
                    toast("invalid url!");
                break;
        }
    }

    /**
     * Returns true when the current radio choices differ from the snapshot taken at load. In that
     * case it shows a dialog whose only button restarts the app.
     */
    private boolean checkRestart() {
        boolean needRestart = !TextUtils.equals(setting(), cacheSetting);
        if (needRestart) {
            getDialogManager().showOkAndLabelDialog("配置有变，需要重启", "好的", false, false, false, false, () -> {restartApp("好的");});
        }
        return needRestart;
    }

    /**
     * Sends the topSid from the text field exactly as typed, even when empty, together with the
     * user's web token in a GET request. The failure toast or the raw response body is shown on
     * completion.
     */
    public void unBindAppGroup(View view) {
        String topSid = ((TextView) findViewById(R.id.top_sid)).getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("topSid", topSid);
        params.put("token", CoreManager.getAuthCore().getWebToken());
        HttpManager.getInstance().get()
                .url(ApiUrls.getMgvoiceBaseUrl().concat("deleteBindChatByTopSid.action")).param(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        toast("解绑失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        toast("解绑完成：" + response);
                    }
                });
    }

    /**
     * Above one minute it steps down by a minute; at or below one minute it halves. For example
     * 90000 becomes 30000, shown as 0.5, and 30000 then becomes 15000, so a positive threshold
     * shrinks toward zero instead of going negative.
     */
    public void reduceTime(View view){
        if(ChannelJoinTimeCoreImpl.joinTimeThreshold <= 1000 * 60){
            ChannelJoinTimeCoreImpl.joinTimeThreshold = ChannelJoinTimeCoreImpl.joinTimeThreshold/2;
        }else {
            ChannelJoinTimeCoreImpl.joinTimeThreshold = ChannelJoinTimeCoreImpl.joinTimeThreshold - 1000 * 60;
        }
        mTimeTv.setText(String.valueOf(ChannelJoinTimeCoreImpl.joinTimeThreshold / (1000 * 60f)));
    }

    /**
     * The hdid is shown once when the screen opens. The copy button fetches it again at click time
     * rather than reading it from the TextView.
     */
    private void initHdid() {
        tvHdid = (TextView)findViewById(R.id.tv_hdid);
        tvHdid.setText(CoreManager.getCore(StatisticReport.class).getHdid());
        btnCopy = (Button)findViewById(R.id.btn_copy);
        btnCopy.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(CoreManager.getCore(StatisticReport.class).getHdid());
                toast("复制成功");
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
