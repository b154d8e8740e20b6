/*
 * Safety-center screen. onCreate inflates the layout, wires each row to one of the
 * SafeCenterActivity$N listeners or a lambda, and starts two async loads: the real-name
 * certificate status and the cancel-account tag. Both results are observed on the main thread and
 * bound to the activity lifecycle. onStart shows the phone row only when logged in and requests
 * the phone bind state, which comes back through onBroadcastPhoneBindState. onResume re-checks
 * third-party binding. The real-name label's text is shared state that SafeCenterActivity$9 reads
 * to pick its action.
 */
package com.yy.mobile.ui.setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.udbauth.AuthSDK;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.UrlConfig;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.user.IUserInfoClient;
import com.garvato.business.user.RealNameCertificateService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 安全中心
 */
public class SafeCenterActivity extends BaseActivity {
    /**
     * Passed to RealNameCertificateService.requestPhoneBindState each time initPhoneAndAuthView
     * runs while logged in.
     */
    public static final String YY_PHONE_BIND_STATE_URL = "http://billing.example/order/mobile/getAuthApplyCapable.action";
    /**
     * Base page urlWithParams uses when the user is not logged in.
     */
    private static final String YY_UDB_FIND_PWD = "https://security.example/p/pwd/fgt/mnew/indexv2.do";
    /**
     * Base page urlWithParams uses when the user is logged in.
     */
    private static final String YY_UDB_MODIFY_PWD = "https://security.example/p/pwd/chg/m/indexv2.do";
    private static final String TAG = "SafeCenterActivity";
    private TextView mPhoneNumText;
    private ViewGroup mViolationQueryGroup;
    private ViewGroup mPhoneNumGroup;
    private ViewGroup mFindPwdGroup;
    private ViewGroup mAccountLiftbanGroup;
    private ViewGroup mRealNameVerifyGroup;
    /**
     * Package-visible so SafeCenterActivity$9 can compare its text to "未认证" and "已认证".
     */
    TextView mRealNameVerifyText;
    private TextView mFindPwdTitle;
    private TextView mFindPwdDesc;
    private SimpleTitleBar mTitleBar;

    @SuppressLint("CheckResult")
    private void checkHadThirdPart() {
        int unbindSwitch = CoreManager.getCore(ConfigService.class).getThirdPartUnbindSwitch();
        if(unbindSwitch == 0) {
            return;
        }
        YypNoble.PbYypHasOpenIdReq req = YypNoble.PbYypHasOpenIdReq.newBuilder().build();
        // Runs on every onResume. The answer is handled on the main thread because it changes
        // views, and bindUntilEvent(DESTROY) stops delivery once the activity is destroyed.
        // Failures go to RxUtils.errorConsumer with TAG.
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe((Consumer<PbResponse>) pbResponse -> {
            // The cast assumes the response data is a PbYypHasOpenIdResp, the reply type to the
            // request above.
            YypNoble.PbYypHasOpenIdResp rsp = (YypNoble.PbYypHasOpenIdResp) pbResponse.getData();
            findViewById(R.id.ll_third_part_unbind).setVisibility(rsp.getHasOpenId() ? View.VISIBLE : View.GONE);
            findViewById(R.id.line_third_part_unbind).setVisibility(rsp.getHasOpenId() ? View.VISIBLE : View.GONE);
        }, RxUtils.errorConsumer(TAG));

    }

    private DialogManager getDialog() {
        return getDialogManager();
    }

    /**
     * Called from onStart, so login state is read again each time the screen becomes visible.
     */
    private void initPhoneAndAuthView() {
        //已登录时才显示绑定手机号，否则隐藏该项
        if (CoreManager.getAuthCore().isLogined()) {
            mPhoneNumGroup.setVisibility(View.VISIBLE);
            //实名认证状态加载
            CoreManager.getCore(RealNameCertificateService.class).requestPhoneBindState(YY_PHONE_BIND_STATE_URL);
            // Shows the status cached in the auth core right away; onRequestRealNameVerifyStatus
            // overwrites it when the server's answer arrives.
            updateRealNameVerifyStatus(CoreManager.getAuthCore().getUserRealNameVerifyStatus());
        } else {
            mPhoneNumGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Must run in onCreate, before onStart, because initPhoneAndAuthView calls mPhoneNumGroup
     * without a null check.
     */
    private void initPhoneNum() {
        mPhoneNumGroup = (ViewGroup) findViewById(R.id.ll_phone_num);
        mPhoneNumText = (TextView) findViewById(R.id.tv_phone_num);
        mPhoneNumGroup.setOnClickListener(new SafeCenterActivity$8(this));
    }

    /**
     * Binds mRealNameVerifyText, which updateRealNameVerifyStatus writes. That method is reached
     * from onStart and from the status subscription, so this must run before both.
     */
    private void initRealNameVerify() {
        mRealNameVerifyGroup = (ViewGroup) findViewById(R.id.ll_realNameVerify);
        mRealNameVerifyText = (TextView) findViewById(R.id.tv_realNameVerify_num);
        mRealNameVerifyGroup.setOnClickListener(new SafeCenterActivity$9(this));
    }


    private void initThirdPartUnbind() {
        // Reports the click first, then opens the unbind page with the current ticket and user id.
        findViewById(R.id.ll_third_part_unbind).setOnClickListener(v -> {
            CoreManager.getStatisticCore().reportThirdPartUnbindClick();

            StringBuffer urlWithParams = new StringBuffer("https://oauth.example/open/unbind/index.do");
            urlWithParams.append("?");
            urlWithParams.append("appid=YOUR_APP_ID");
            urlWithParams.append("&ticket=" + AuthSDK.getTicket());
            urlWithParams.append("&ticketAppid=YOUR_TICKET_APP_ID");
            urlWithParams.append("&yyuid=" + CoreManager.getAuthCore().getUserId());
            NavigationUtils.toJSSupportedWebView(this, urlWithParams.toString());
        });
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_safe_center));
        // The back button only finishes this activity.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, v -> finish());
    }

    private void navBindPhoneNumberWeb() {
        StringBuffer urlWithParams = new StringBuffer(UrlConfig.mobileIndexUrl);
        urlWithParams.append("?");
        urlWithParams.append("appid=YOUR_APP_ID");
        urlWithParams.append("&action=1");
        urlWithParams.append("&ticket=" + AuthSDK.getTicket());
        urlWithParams.append("&ticketType=2");
        urlWithParams.append("&yyuid=" + CoreManager.getAuthCore().getUserId());
        urlWithParams.append("&deviceData=" + AuthSDK.getDeviceData());


        NavigationUtils.toJSSupportedWebView(this, urlWithParams.toString());
    }

    final void navViolationQuery() {
        String url = UrlConfig.illegalUrl;
        if (url != null && url.length() > 0 && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        if (URLUtil.isValidUrl(url)) {
            long uid = CoreManager.getAuthCore().getUserId();
            // Credentials are appended only for a logged-in, nonzero uid over https; otherwise the
            // bare URL opens.
            if (uid != 0 && CoreManager.getAuthCore().isLogined() && url.startsWith("https://")) {
                String params = new StringBuilder()
                        .append("uid=").append(uid).append("&")
                        .append("ticket=").append(CoreManager.getAuthCore().getWebToken())
                        .toString();
                url += "/index?" + params;
                // The regex replaces everything after "ticket=" up to the next "&", so the token
                // is never written to the log.
                MLog.debug(this, "violation: " + url.replaceAll("ticket=[^&]*", "ticket=***"));
            }
            NavigationUtils.toJSSupportedWebView(this, url, Gravity.CENTER, false, false);
        } else {
            toast("invalid url!");
        }
    }

    @SuppressLint("CheckResult")
    private void queryCancelAccount() {
        // Only the first tag in the list is used. A null or empty list leaves the cancel-account
        // row untouched, and an error is only logged. bindToLifecycle stops delivery when the
        // matching lifecycle event arrives.
        StrategyRequestCenter.getInstance().getTopTags("android", "7").compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TopTagInfo>>() {
            @Override
            public void accept(List<TopTagInfo> topTagInfos) throws Exception {
                MLog.info(TAG, "getFindTopTags data: %s", topTagInfos);
                if (topTagInfos != null && topTagInfos.size() > 0) {
                    showCancelAccount(topTagInfos.get(0));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.info(TAG, "getExternalTags failed: %s", throwable);
            }
        });
    }

    /**
     * Makes the row and its divider visible, and shows a null or empty tagName or subName as "".
     * The click listener is attached only when the url is non-empty, so a tag without a url gives
     * a visible row with no SafeCenterActivity$5 handler.
     */
    private void showCancelAccount(TopTagInfo tagInfo) {
        RelativeLayout action = (RelativeLayout) findViewById(R.id.ll_account_cancel);
        action.setVisibility(View.VISIBLE);
        findViewById(R.id.line_account_cancel).setVisibility(View.VISIBLE);

        TextView title = (TextView) findViewById(R.id.tv_account_cancel_title);
        TextView desc = (TextView) findViewById(R.id.tv_account_cancel_desc);
        title.setText(TextUtils.isEmpty(tagInfo.tagName) ? "" : tagInfo.tagName);
        desc.setText(TextUtils.isEmpty(tagInfo.subName) ? "" : tagInfo.subName);

        if (!TextUtils.isEmpty(tagInfo.url)) {
            action.setOnClickListener(new SafeCenterActivity$5(this, tagInfo));
        }
    }

    /**
     * Maps the status to label text and colour, then writes the same status back to the auth core.
     * Anything other than AUTH or AUTH_ING, null included, becomes NO_AUTH with "未认证". The labels
     * must stay exactly as SafeCenterActivity$9 compares them.
     */
    private void updateRealNameVerifyStatus(IAuthCore.RealNameVerifyStatus realNameVerifyStatus) {
        if (realNameVerifyStatus == IAuthCore.RealNameVerifyStatus.AUTH) {
            mRealNameVerifyText.setText("已认证");
            mRealNameVerifyText.setTextColor(Color.parseColor("#5bd505"));
            CoreManager.getAuthCore().setRealNameVerifyStatus(IAuthCore.RealNameVerifyStatus.AUTH);
        } else if (realNameVerifyStatus == IAuthCore.RealNameVerifyStatus.AUTH_ING) {
            mRealNameVerifyText.setText("审核中");
            mRealNameVerifyText.setTextColor(Color.parseColor("#999999"));
            CoreManager.getAuthCore().setRealNameVerifyStatus(IAuthCore.RealNameVerifyStatus.AUTH_ING);
        } else {
            mRealNameVerifyText.setText("未认证");
            mRealNameVerifyText.setTextColor(Color.parseColor("#999999"));
            CoreManager.getAuthCore().setRealNameVerifyStatus(IAuthCore.RealNameVerifyStatus.NO_AUTH);
        }
    }

    /**
     * Handles the bind-state broadcast. It returns early if initPhoneNum has not bound the label
     * yet.
     */
    @CoreClientListener(coreClientClass = IUserInfoClient.class)
    public void onBroadcastPhoneBindState(int phoneBindResult) {
        if (mPhoneNumText == null)
            return;
        // Only 0 counts as bound; every other result, negative values included, shows "未绑定".
        if (phoneBindResult == 0) {
            mPhoneNumText.setText("已绑定");
            mPhoneNumText.setTextColor(Color.parseColor("#5bd505"));
        } else {
            mPhoneNumText.setText("未绑定");
            mPhoneNumText.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init methods below, since each one looks up its views
        // with findViewById.
        setContentView(R.layout.activity_safecenter);
        initTitleBar();
        initViolationQuery();
        initFindPwd();
        initAccountLiftban();
        initPhoneNum();
        initRealNameVerify();
        initThirdPartUnbind();
        //查看实名状态
        CoreManager.getCore(RealNameCertificateService.class)
            .getCertificateStatus(CoreManager.getAuthCore().getUserId())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .timeout(10, TimeUnit.SECONDS)
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer status) throws Exception {
                    onRequestRealNameVerifyStatus(status);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.info(TAG, "requestRealNameVerifyStatus error:%s", throwable);
                }
            });
        // Started once per creation; unlike checkHadThirdPart, it does not run again on resume.
        queryCancelAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieSyncManager.getInstance throws unless createInstance has been called first, so the
        // order of these two calls matters. Session cookies in the WebView cookie store are then
        // removed as the screen closes.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onModifyPwdKickOff() {
        SafeCenterActivity.this.finish();
    }


    /**
     * Server code 0 maps to AUTH and 3 to AUTH_ING; every other code maps to NO_AUTH. For example,
     * status 3 shows "审核中" in grey. The auth core is set here and again inside
     * updateRealNameVerifyStatus with the same value.
     */
    public void onRequestRealNameVerifyStatus(int status) {
        IAuthCore.RealNameVerifyStatus result;
        if (status == 0) {
            result = IAuthCore.RealNameVerifyStatus.AUTH;
        } else if (status == 3) {
            result = IAuthCore.RealNameVerifyStatus.AUTH_ING;
        } else {
            result = IAuthCore.RealNameVerifyStatus.NO_AUTH;
        }
        CoreManager.getAuthCore().setRealNameVerifyStatus(result);
        updateRealNameVerifyStatus(result);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Queried on every resume, so the row's visibility updates after returning from another
        // screen.
        checkHadThirdPart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate has bound the views that initPhoneAndAuthView changes.
        initPhoneAndAuthView();
    }

    /**
     * Static so SafeCenterActivity$7 can call it at click time. When logged in, it builds the
     * modify-password URL with a server token, ticket type, user id and device data. When logged
     * out, it builds the find-password URL with only appid, action and device data. The logged
     * copy has its ticket value masked.
     */
    public static String urlWithParams() {
        StringBuffer urlWithParams = null;
        if (CoreManager.getAuthCore().isLogined()) {
            urlWithParams = new StringBuffer(YY_UDB_MODIFY_PWD);
            urlWithParams.append("?");
            urlWithParams.append("appid=YOUR_APP_ID");
            urlWithParams.append("&action=1");
            urlWithParams.append("&ticket=" + AuthSDK.getServerToken("YOUR_APP_ID"));
            urlWithParams.append("&ticketType=2");
            urlWithParams.append("&yyuid=" + CoreManager.getAuthCore().getUserId());
            urlWithParams.append("&deviceData=" + AuthSDK.getDeviceData());
        } else {
            urlWithParams = new StringBuffer(YY_UDB_FIND_PWD);
            urlWithParams.append("?");
            urlWithParams.append("appid=YOUR_APP_ID");
            urlWithParams.append("&action=1");
            urlWithParams.append("&deviceData=" + AuthSDK.getDeviceData());
        }
        MLog.info(TAG, "FindOrModifyPwd url : " + urlWithParams.toString().replaceAll("ticket=[^&]*", "ticket=***"));
        return urlWithParams.toString();
    }

    /**
     * 帐号解封
     */
    public void initAccountLiftban() {
        mAccountLiftbanGroup = (ViewGroup) findViewById(R.id.ll_account_liftban);
        mAccountLiftbanGroup.setOnClickListener(new SafeCenterActivity$10(this));
    }


    /**
     * 查询和重置密码。
     */
    public void initFindPwd() {
        mFindPwdGroup = (ViewGroup) findViewById(R.id.ll_find_pwd);
        mFindPwdGroup = (ViewGroup) findViewById(R.id.ll_find_pwd);
        mFindPwdTitle = (TextView) findViewById(R.id.tv_fp_title);
        mFindPwdDesc = (TextView) findViewById(R.id.tv_fp_desc);
        if (CoreManager.getAuthCore().isLogined()) {
            mFindPwdTitle.setText("重置密码");
            mFindPwdDesc.setText("设置密码，修改密码，在这里操作！");
        } else {
            mFindPwdTitle.setText("忘记密码");
            mFindPwdDesc.setText("忘记YY密码，从这里找回！");
        }
        mFindPwdGroup.setOnClickListener(new SafeCenterActivity$7(this));
    }

    /**
     * 初始化违规查询
     */
    public void initViolationQuery() {
        mViolationQueryGroup = (ViewGroup) findViewById(R.id.ll_violation_query);
        mViolationQueryGroup.setOnClickListener(new SafeCenterActivity$6(this));
    }
}
