/*
 * Builds the user-center list: a header row, a fixed set of menu rows that navigate elsewhere and
 * close the drawer, an extra test row in debuggable builds, and top tag rows from the server
 * inserted after the first two rows. The fragment is the click callback for its rows, so header,
 * tag, role, check-in and channel taps arrive through the interface methods here. The tag query
 * runs on view creation and again on every drawer event. A small state field guards it so that at
 * most one request is in flight and a non-empty success is not repeated. Sharing the app first
 * fetches the user's info to build an invite link, then reports which platform the share went to.
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.almefen.zhuiyin.R;
import com.yy.android.ShareRequest;
import com.yy.android.ShareSDKModel;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ime.CommonMenuItemInfo;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.accounts.items.CommonMenuItem;
import com.yy.mobile.ui.accounts.items.HeadUserInfoItem;
import com.yy.mobile.ui.accounts.items.IUserCenterClickCallBack;
import com.yy.mobile.ui.accounts.items.TopTagItem;
import com.yy.mobile.ui.accounts.items.UserCenterAdapter;
import com.yy.mobile.ui.home.MainDrawerHelper;
import com.yy.mobile.ui.home.MainTabFragment;
import com.yy.mobile.ui.home.drawer.DrawerEvent;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.NormalHandler;
import com.garvato.business.UrlConfig;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.config.TopTagsConfigHandler;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description 个人信息主页
 */
public class UserCenterFragment extends MainTabFragment implements IUserCenterClickCallBack {
    private static final String TAG = "UserCenterFragment";
    private ListView mListView;
    private UserCenterAdapter mCenterAdapter;

    /**
     * Called by the share framework for the chosen platform. It only reports a site code derived
     * from the platform name, with "0" for any platform not listed, and leaves paramsToShare
     * untouched.
     */
    static class ShareContentCustomizeCallbackImp implements ShareContentCustomizeCallback {

        @Override
        public boolean onShare(Platform platform, Platform.ShareParams paramsToShare) {
            MLog.info(TAG, "ShareSDKModel onShare() ");
            String name = platform.getName();
            String site;
            if (WechatMoments.NAME.equals(name)) {
                site = "3";
            } else if (Wechat.NAME.equals(name)) {
                site = "1";
            } else if (QQ.NAME.equals(name)) {
                site = "2";
            } else if (QZone.NAME.equals(name)) {
                site = "4";
            } else {
                site = "0";
            }
            CoreManager.getCore(StatisticReport.class).reportShareSite(site);
            return false;
        }
    }

    /**
     * A single instance is reused for every share started from this fragment.
     */
    private final ShareContentCustomizeCallbackImp mShareContentCallback = new ShareContentCustomizeCallbackImp();

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every drawer event retriggers the top tag query. Repeats are cheap because
        // queryTopTagInfos returns early while a request is running or after a load has succeeded.
        // The subscription is bound to the fragment lifecycle.
        RxBus.getDefault().register(DrawerEvent.class).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).subscribe(event -> {
            MLog.info(TAG, "event:" + event);
            queryTopTagInfos();
        }, e -> MLog.error(TAG, "DragEvent", e, new Object[0]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_center_me, container, false);
        findViews(root);

        initViews();

        return root;
    }

    private void findViews(View root) {
        mListView = root.findViewById(R.id.list_view);
    }

    /**
     * The adapter must exist before the tag query runs, since addTopTagItems inserts into it.
     */
    private void initViews() {
        mCenterAdapter = new UserCenterAdapter();
        mListView.setAdapter(mCenterAdapter);

        initListViewItems();
        queryTopTagInfos();
    }

    @SuppressLint("CheckResult")
    private void queryGameRole() {
        // Runs after each login for the current user id. The result is delivered on the main
        // thread and bound to the lifecycle, and errors go to the shared error logger.
        CoreManager.getCore(RoleAndSkillManager.class).queryRoleAndSkill(CoreManager.getAuthCore().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(roleAndSkillUserList -> {

                }, RxUtils.errorConsumer("queryGameRole"));
    }

    private void initListViewItems() {
        // Change notifications are paused while the list is rebuilt, and the single
        // notifyDataSetChanged at the end redraws it. The header goes first and the share row
        // second, which is the layout addTopTagItems relies on.
        mCenterAdapter.setNotifyOnChange(false);
        mCenterAdapter.clear();
        HeadUserInfoItem headUserInfoItem = new HeadUserInfoItem(getContext(), 1);
        mCenterAdapter.addItem(headUserInfoItem);

        CommonMenuItem shareItem = new CommonMenuItem(getContext(), 4,
                new CommonMenuItemInfo(R.mipmap.icon_usercenter_share, "分享APP给好友", "", 1), view -> {
            CoreManager.getCore(StatisticReport.class).reportShareAppClick();
            shareApp();
            // Each menu action navigates first and then closes the end drawer.
            MainDrawerHelper.getInstance().closeEnd();
        });

        CommonMenuItem csItem = new CommonMenuItem(getContext(), 4,
                new CommonMenuItemInfo(R.mipmap.icon_usercenter_custom_service, "在线客服", "", 4), view -> {
            CoreManager.getCore(StatisticReport.class).reportCustomerServiceClick();
            NavigationUtils.toJSSupportedCSWebView(getActivity(), ApiUrls.getKfUrl());
            MainDrawerHelper.getInstance().closeEnd();
        });

        CommonMenuItem safeItem = new CommonMenuItem(getContext(), 4,
                new CommonMenuItemInfo(R.mipmap.icon_usercenter_safe, "安全中心", "", 3), view -> {
            NavigationUtils.toSafeCenter(getContext());
            MainDrawerHelper.getInstance().closeEnd();
        });

        CommonMenuItem settingItem = new CommonMenuItem(getContext(), 4,
                new CommonMenuItemInfo(R.mipmap.icon_usercenter_setting, "设置", "", 7), view -> {
            NavigationUtils.toSetting(getContext());
            MainDrawerHelper.getInstance().closeEnd();
        });

        CommonMenuItem aboutItem = new CommonMenuItem(getContext(), 4,
                new CommonMenuItemInfo(R.mipmap.icon_menu_about, "关于", "", 7), view -> {
            NavigationUtils.toAbout(getContext());
            MainDrawerHelper.getInstance().closeEnd();
        });

        mCenterAdapter.addItem(shareItem);

        mCenterAdapter.addItem(csItem);
        mCenterAdapter.addItem(safeItem);
        mCenterAdapter.addItem(settingItem);
        mCenterAdapter.addItem(aboutItem);

        // The test entry is appended only in debuggable builds.
        if (BasicConfig.getInstance().isDebuggable()) {
            CommonMenuItem testItem = new CommonMenuItem(getContext(), 4,
                    new CommonMenuItemInfo(R.mipmap.icon_usercenter_setting, "研发测试（测试同学忽略此项）", "", 6), view -> {
                NavigationUtils.toTest(getContext());
                MainDrawerHelper.getInstance().closeEnd();
            });
            mCenterAdapter.addItem(testItem);
        }
        mCenterAdapter.notifyDataSetChanged();
    }

    /**
     * Tag rows go in at index 2, directly after the header and the share row. For the six rows
     * built by initListViewItems, the tags land between the share row and the customer service
     * row. Before inserting, each given item is removed from the adapter, and any exception thrown
     * there is ignored. If fewer than two rows exist, nothing is inserted or notified.
     */
    private void addTopTagItems(List<TopTagItem> topTagItems) {
        try {
            mCenterAdapter.setNotifyOnChange(false);
            for (TopTagItem topTagItem : topTagItems) {
                mCenterAdapter.remove(topTagItem);
            }
        } catch (Exception e) {
        }
        if (mCenterAdapter.getCount() >= 2) {
            mCenterAdapter.insertAll(2, topTagItems);
            mCenterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * State 2 (failed) does not block the guard below, so the next drawer event retries after an
     * error.
     */
    private int state = 0;  //0初始状态，1查询中，3成功，2失败

    @SuppressLint("CheckResult")
    private void queryTopTagInfos() {
        MLog.info(TAG, "queryTopTagInfos:" + state);
        if (state == 3 || state == 1) {  //查询成功了，或正在查询数据，不再查询
            return;
        }
        state = 1; //正在查询数据
        StrategyRequestCenter.getInstance().getApi(TopTagsConfigHandler.class)
                .queryTopTags(6)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topTagInfos -> {
                    // State 3 is set before the data is inspected, so an empty result also blocks
                    // further queries until the delayed reset below puts state back to 0.
                    state = 3;
                    MLog.info(TAG, "queryTopTagInfos:" + topTagInfos);
                    if (!FP.empty(topTagInfos)) {
                        List<TopTagItem> topTagItems = new ArrayList<>();
                        for (TopTagInfo info : topTagInfos) {
                            // Each tag row gets this fragment as its click callback.
                            TopTagItem topTagItem = new TopTagItem(getContext(), 3, info, this);
                            topTagItems.add(topTagItem);
                        }
                        addTopTagItems(topTagItems);
                    } else {
                        // 无数据时两分钟后允许重新查询
                        NormalHandler.INSTANCE.postDelay(() -> {
                            state = 0;
                        }, 120000);
                    }
                }, e -> {
                    state = 2; //失败状态
                    MLog.error(TAG, "err", e, new Object[0]);
                });
    }

    @Override
    public void onDoubleSelected() {
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        queryGameRole();
    }

    @Override
    public void onClickGameRole() {
        // Routes to the role and skill page with the current user's id as the uid query parameter.
        Router.go(String.format("/GVJump/Jump/user/role_and_skill?uid=%s", CoreManager.getAuthCore().getUserId() + ""));
    }

    @Override
    public void onClickRemoteEntrance(String entranceUrl) {
        // The click is reported even when the URL is empty. Navigation and closing the drawer
        // happen only for a non-empty URL.
        CoreManager.getCore(StatisticReport.class).reportRemoteEntranceClick();
        if (!StringUtils.isEmpty(entranceUrl)) {
            NavigationUtils.navTo(getActivity(), entranceUrl);
            MainDrawerHelper.getInstance().closeEnd();
        }
    }

    /**
     * 签到点击
     */
    @Override
    public void onClickAttendence() {
        Intent intent = new Intent();
        intent.putExtra("yywebtitle", "我的粉钻");
        intent.putExtra("usepagetitle", false);
        // Opens the free coin page in a JS-capable web view, with the extras setting its title and
        // turning off usepagetitle.
        NavigationUtils.toJSSupportedWebView(getActivity(), UrlConfig.freeCoinUrl, intent);
    }

    /**
     * 我的分享
     */
    @SuppressLint("CheckResult")
    private void shareApp() {
        // Title, text and launcher image are fixed; silent is false and SSO is enabled. Only the
        // link waits for the user info below.
        final ShareRequest shareRequest = new ShareRequest();
        shareRequest.title = getContext().getResources().getString(R.string.share_app_titile);
        shareRequest.text = getContext().getResources().getString(R.string.share_app_text);
        shareRequest.context = getContext();
        shareRequest.silent = false;
        shareRequest.enableSso = true;
        shareRequest.imageData = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher_gv);
        // The share is started once the user info request has returned and the link is set.
        CoreManager.getUserCore().fetchUserInfo(CoreManager.getAuthCore().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // The link is the support URL with recYY set to the user's yyId, so an id
                        // of 123 adds ?recYY=123 before the fixed app parameter. The same link is
                        // used as titleUrl.
                        shareRequest.url = ApiUrls.getSupportUrl().concat("?recYY=").concat(String.valueOf(userInfo.yyId)).concat("&app=zhuiyin");
                        shareRequest.titleUrl = shareRequest.url;
                        ShareSDKModel.getInstance().share(shareRequest, mShareContentCallback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a log line is written and no share starts.
                        MLog.info(TAG, "shareApp getUserInfoError...");
                    }
                });
    }

    @Override
    public void onClickMyChannel() {
        CoreManager.getCore(StatisticReport.class).reportMyChannelClick("2");
        Router.go("/GVJump/Jump/user/my_channels");
    }

    @Override
    public void onClickUser() {
        NavigationUtils.toMyInfo(getContext());
    }

    @Override
    public void onClickEdit() {
        NavigationUtils.toMyInfo(getContext());
    }

    @Override
    public void onClickAvatar(String imageUrl) {
        NavigationUtils.toPhotoDisplay(getContext(), imageUrl);
    }

    @Override
    public void onClickMedal(String yypointUrl) {
        NavigationUtils.navTo(getActivity(), yypointUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.info(TAG, "UserCenterFragment onResume is called");
    }
}
