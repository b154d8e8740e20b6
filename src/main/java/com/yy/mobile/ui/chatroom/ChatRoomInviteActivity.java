/*
 * Builds the chat-room invite screen, where the user shares a group invite link to WeChat, WeChat
 * Moments, QQ or QZone. On creation the activity reads the group id, name and logo from the
 * launching intent and resolves the current user's display name. If any of these is empty it shows
 * a toast and finishes. Each share button reports a statistic code and then calls share, which
 * assembles a ShareRequest from the stored fields and hands it to ShareSDKModel. A subscription to
 * the member store's kick stream closes the page if the current user is kicked.
 */
package com.yy.mobile.ui.chatroom;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.almefen.zhuiyin.R;
import com.yy.android.SharePlatform;
import com.yy.android.ShareRequest;
import com.yy.android.ShareSDKModel;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChatRoomInviteActivity extends BaseActivity implements View.OnClickListener {

    public static final String GROUP_ID = "group_id";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_LOGO = "group_logo";

    /**
     * Format with two placeholders, filled in share with userName first and groupName second to
     * form the share text.
     */
    private String title = "%s邀请你加入%s";
    private View mWechatView;
    private View mWechatMomentView;
    private View mQQView;
    private View mQZoneView;

    /**
     * Filled once by initData and only read afterwards by share, so these must be set before any
     * button click.
     */
    private String groupId;
    private String groupName;
    private String groupLogo;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initTitleBar and the findViewById calls below,
        // because both look up views in it.
        setContentView(R.layout.activity_chat_room_invite);
        initTitleBar();
        initData();
        initRxJava();

        mWechatView = findViewById(R.id.rl_invite_wechat);
        mWechatMomentView = findViewById(R.id.rl_invite_wechat_moment);
        mQQView = findViewById(R.id.rl_invite_qq);
        mQZoneView = findViewById(R.id.rl_invite_qzone);
        mWechatMomentView.setOnClickListener(this);
        mWechatView.setOnClickListener(this);
        mQQView.setOnClickListener(this);
        mQZoneView.setOnClickListener(this);
    }

    /**
     * Intent extras win for the group fields, while the user name comes from the current UserInfo
     * nickname and falls back to the auth core's user name. A missing extra leaves its field null,
     * which the final check treats as empty.
     */
    private void initData() {
        if(getIntent() != null) {
            groupId = getIntent().getStringExtra(GROUP_ID);
            groupName = getIntent().getStringExtra(GROUP_NAME);
            groupLogo = getIntent().getStringExtra(GROUP_LOGO);
        }
        if(!TextUtils.isEmpty(groupName)) {
            // filterM runs only on a non-empty name, so a null or empty name skips it and falls
            // through to the missing-data check below.
            groupName = ZYChannelUtils.INSTANCE.filterM(groupName);
        }

        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if(myUserInfo != null) {
            userName = myUserInfo.nickName;
        }
        if(FP.empty(userName)) {
            userName = CoreManager.getAuthCore().getUserName();
        }

        // Any single empty value aborts the screen. For example, a missing GROUP_LOGO extra leaves
        // groupLogo null, which triggers the log, the toast and finish.
        if(FP.empty(groupId) || FP.empty(groupName) || FP.empty(groupLogo) || FP.empty(userName)) {
            MLog.info(this, "lack data groupId: %s groupName: %s  groupLogo: %s  userName: %s", groupId, groupName, groupLogo, userName);
            Toast.makeText(getApplicationContext(), "数据获取失败，请重试", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    private void initRxJava() {
        //被踢出时直接关闭页面
        MemberListStore.INSTANCE.kickMeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long userId) throws Exception {
                        ChatRoomInviteActivity.this.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initTitleBar() {
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte("选择邀请成员");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRoomInviteActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each button sends its own statistic code before sharing. The codes differ from the order
        // of the cases, for example Moments sends "3" and QQ sends "2".
        switch (v.getId()) {
            case R.id.rl_invite_wechat:
                CoreManager.getCore(StatisticReport.class).reportShareClick("1");
                share(SharePlatform.Wechat);
                break;
            case R.id.rl_invite_wechat_moment:
                CoreManager.getCore(StatisticReport.class).reportShareClick("3");
                share(SharePlatform.WechatMoments);
                break;
            case R.id.rl_invite_qq:
                CoreManager.getCore(StatisticReport.class).reportShareClick("2");
                share(SharePlatform.QQ);
                break;
            case R.id.rl_invite_qzone:
                CoreManager.getCore(StatisticReport.class).reportShareClick("4");
                share(SharePlatform.QZone);
                break;
            default:
        }
    }

    public void share(SharePlatform dstPlatform) {
        ShareRequest request = new ShareRequest();
        request.enableSso = false;// 关闭sso开关
        request.enableNotification = false;
        request.text = String.format(title, userName, groupName);
        String encodeString = groupName;
        // Only the QQ and QZone links get the group name URL-encoded. URLEncoder turns spaces into
        // '+', which are then replaced, so "My Room" becomes "My+Room" and then "My%20Room". If
        // encoding throws, the raw name stays in the link.
        if(dstPlatform != null && (QQ.NAME.equals(dstPlatform.getPlatformName()) || QZone.NAME.equals(dstPlatform.getPlatformName()))) {
            try {
                encodeString = URLEncoder.encode(groupName, "UTF-8");
                encodeString = encodeString.replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException e) {
                MLog.error("ChatRoomInviteActivity", "share UnsupportedEncodingException e: %s", e);
            }
        }
        // shareGuildUrl receives three arguments in this order: group id, the possibly encoded
        // name, and the logo. The same link is reused as titleUrl.
        request.url = String.format(UrlConfig.shareGuildUrl, groupId, encodeString, groupLogo);
        request.titleUrl = request.url; // QQ空间跳转的url
        request.title = getContext().getResources().getString(R.string.share_app_text);
        request.imageUrl = groupLogo;
        request.context = getContext();
        request.silent = false;
        // A launcher bitmap is attached only when there is no logo URL to use as the image.
        if (TextUtils.isEmpty(request.imageUrl)) {
            request.imageData = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher_gv);
        }
        // A null platform leaves request.platform at whatever ShareRequest sets by default.
        if (dstPlatform != null) {
            request.platform = dstPlatform;
        }
        ShareSDKModel.getInstance().share(request, new ShareContentCustomizeCallback() {
            @Override
            public boolean onShare(Platform platform, Platform.ShareParams paramsToShare) {
                return false;
            }
        });

    }
}
