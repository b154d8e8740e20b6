/*
 * Shows a user's profile page, backed by a UserInfoFragViewModel that onCreateView builds from the
 * fragment arguments (user id and pass status) together with the fragment itself. refreshData
 * reloads the view model and the voice card; it runs when the fragment resumes while visible, when
 * it is shown again after being hidden, and after a login. Because it reads mBinding and
 * mViewModel, it only does work once onCreateView has run. While the view exists, a card-update
 * stream also refreshes the voice card, but only on the user's own profile. The
 * UserInfoFragListener methods handle clicks from the page, such as friend, follow, medal, game
 * role and channel clicks, and channel list updates. The static BindingAdapter methods let the
 * layout bind portraits, images, tags and role icons.
 */
package com.yy.mobile.ui.profile.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixLinearLayoutManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.FragmentUserInfoBinding;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.userinfo.PhotoBackgroundView;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.user.YypUser;
import com.garvato.business.card.ICardCore;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

/**
 * Keeps the binding, view model, adapter and last voice card for a single view lifetime;
 * onDestroyView drops the adapter so that the next view gets a new one.
 */
public class UserInfoFragment extends PagerFragment implements UserInfoFragListener {
    public static final String TAG = "NUserInfoFragment";

    /**
     * Argument keys shared by the factory methods, onCreateView and refreshData.
     */
    public static final String KEY_YYUID = "key_yyuid";
    public static final String KEY_STATUS = "key_status";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_IS_IN_MAIN_TAB = "key_is_in_main_tab";
    /**
     * Status values stored under KEY_STATUS; onCreateView checks only for PASSED, so UNPASSED or
     * any other value gives the view model false.
     */
    public static final int PASSED = 1;
    public static final int UNPASSED = 2;

    private FragmentUserInfoBinding mBinding;
    private UserInfoFragViewModel mViewModel;
    private UserInfoBindingAdapter<UserInfoBindingListItem> mAdapter;
    private TimeOutProgressDialog timeOutProgressDialog;
    private List<ButtonItem> moreMenuItems = new ArrayList<>();

    /**
     * Last card passed to refreshVoiceCard; it is null when there is no card or the card has an
     * empty URL.
     */
    private YypCard.CardInfo cardInfo;


    /**
     * Builds the main-tab profile of the logged-in account with status PASSED, so refreshData
     * later moves it to a new account if the login changes.
     */
    public static UserInfoFragment homeInstance() {
        Bundle args = new Bundle();
        args.putLong(KEY_YYUID, CoreManager.getAuthCore().getUserId());
        args.putInt(KEY_STATUS, PASSED);
        args.putBoolean(KEY_IS_IN_MAIN_TAB, true);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the three-argument form with isInMaintab false, so refreshData never changes this
     * page's user id.
     */
    public static UserInfoFragment newInstance(long yyId, int status) {
        return newInstance(yyId, status, false);
    }

    public static UserInfoFragment newInstance(long yyId, int status, boolean isInMaintab) {
        Bundle args = new Bundle();
        args.putLong(KEY_YYUID, yyId);
        args.putInt(KEY_STATUS, status);
        args.putBoolean(KEY_IS_IN_MAIN_TAB, isInMaintab);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    @SuppressLint("CheckResult")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false);
        // Arguments are required here; a missing uid becomes 0, which requestVoice treats as no
        // user, and a status of 1 (PASSED) gives true while 2 gives false.
        mViewModel = new UserInfoFragViewModel(this, getArguments().getLong(KEY_YYUID, 0), getArguments().getInt(KEY_STATUS, 0) == PASSED);
        initUI();
        // Pushed card updates are applied only while the page shows the logged-in user; binding
        // until DESTROY_VIEW stops them from touching a binding that is gone.
        CoreManager.getCore(ICardCore.class).observeCardUpdate().observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(cardInfo -> {
                    if (mViewModel.mYyid.get() == CoreManager.getAuthCore().getUserId()) {
                        refreshVoiceCard(cardInfo);
                    }
                });
        timeOutProgressDialog = new TimeOutProgressDialog(getContext(), "正在上传", 10000);
        // The view model is attached after initUI, so the list layout managers and listeners are
        // ready before the bound data arrives.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    private void initUI() {
        mBinding.giftList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The photo list sits inside the NestedScrollView, so its own nested scrolling and focus
        // are turned off and the outer scroll view drives scrolling.
        mBinding.photoList.setLayoutManager(new FixLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.photoList.setFocusable(false);
        mBinding.photoList.setNestedScrollingEnabled(false);
        mBinding.photoList.setHasFixedSize(true);
        mBinding.photoList.setFocusableInTouchMode(false);
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reportGiftScroll is never reset in this class, so the scroll report goes out
                // once per fragment instance; flag "1" means the user's own profile and "2" any
                // other.
                if (!reportGiftScroll) {
                    reportGiftScroll = true;
                    String flag = mViewModel.isMySelf.get() ? "1" : "2";
                    String taUid = mViewModel.mYyid.get() + "";
                    CoreManager.getCore(StatisticReport.class).reportUserInfoScroll(flag, taUid);
                }
            }
        });
        mViewModel.setMedalItemClickListener(this::onMedalClick);
        mBinding.voiceView.setCallBack(mVoiceViewCallBack);
        mBinding.backImage.setOnClickListener(v -> {
            // Opens the voice card page with from=3 and an empty likeUid, the same route used by
            // the voice view's create callback.
            Router.go(String.format("/GVJump/Jump/link/my_voice_card?from=%s&likeUid=%s", "3", ""));
        });
        mBinding.coinText.setOnLongClickListener(this::onLongClick);
    }

    @SuppressLint("CheckResult")
    public void requestVoice() {
        // A uid of 0 means no user, so no card request is made.
        if (mViewModel.mYyid.get() != 0) {
            CoreManager.getCore(ICardCore.class).fetchCardInfo(mViewModel.mYyid.get()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(cardInfo -> {
                refreshVoiceCard(cardInfo);
            }, error -> {
                // A failed fetch is shown the same way as having no card.
                refreshVoiceCard(null);
            });
        }
    }

    private boolean onLongClick(View view) {
        onYYLongClick();
        // Returning true consumes the long click.
        return true;
    }

    private void onYYLongClick() {
        // Nothing is copied when the YY id is empty, and the toast appears only when the clipboard
        // write reports success.
        if (StringUtils.isEmpty(mViewModel.userYYId.get()))
            return;
        if (ClipboardUtil.setText("content", mViewModel.userYYId.get())) {
            Toast.makeText(getContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT).show();
        }
    }


    private void refreshVoiceCard(YypCard.CardInfo info) {
        // A card with an empty URL is treated as no card, so the rules below only deal with null
        // or usable cards.
        if (info != null && StringUtils.isEmpty(info.getCardUrl())) {
            info = null;
        }
        mBinding.voiceView.setCardInfo(info);
        cardInfo = info;
        // On the user's own profile, the voice view and edit icon always show so a card can be
        // created, and the back image shows only with a card; on other profiles, both hide when
        // there is no card.
        if (mViewModel.mYyid.get() == CoreManager.getAuthCore().getUserId()) {
            mBinding.voiceView.setVisibility(View.VISIBLE);
            mBinding.editImage.setVisibility(View.VISIBLE);
            mBinding.backImage.setVisibility((info != null) ? View.VISIBLE : View.GONE);
        } else {
            mBinding.voiceView.setVisibility(info == null ? View.GONE : View.VISIBLE);
            mBinding.editImage.setVisibility(info == null ? View.GONE : View.VISIBLE);
            mBinding.backImage.setVisibility(View.GONE);
        }
    }

    private UserInfoVoiceView.VoiceViewCallBack mVoiceViewCallBack = new UserInfoVoiceView.VoiceViewCallBack() {
        @Override
        public void onCreate() {
            Router.go(String.format("/GVJump/Jump/link/my_voice_card?from=%s&likeUid=%s", "3", ""));
        }
    };

    @Override
    public void onDestroy() {
        // The view model is cleaned and the add-friend strategy singleton is stopped once the
        // fragment itself is destroyed, after any view teardown.
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.clean();
        }
        AddFriendStrategyManager.getInstance().stop();
    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        // true:已经隐藏  false:set去显示
        super.onHiddenChanged(isVisible);
        // The parameter is the hidden flag: true means the fragment was just hidden.
        MLog.info("Sven", "isVisible ->" + isVisible);
        // Hiding stops voice playback, and showing again reloads the page, which stands in for
        // onResume while the fragment stays hidden.
        if (isVisible) {
            if (mBinding != null && mBinding.voiceView != null) {
                mBinding.voiceView.stop();
            }
        } else {
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped together with the view, so onChannelDataUpdate makes a new one
        // for the new photo list.
        super.onDestroyView();
        if (mViewModel != null) {
            mViewModel.destroy();
        }
        mAdapter = null;
    }

    void refreshData() {
        // Calls before onCreateView find no view model and do nothing.
        if (mViewModel == null)
            return;
        final boolean isInMainTab = getArguments() != null && getArguments().getBoolean(KEY_IS_IN_MAIN_TAB, false);
        // A main-tab page follows the logged-in account: if another account is now logged in, the
        // page switches to that uid before reloading.
        if (isInMainTab && mViewModel.mYyid.get() != CoreManager.getAuthCore().getUserId() && CoreManager.getAuthCore().isLogined())
            mViewModel.setUid(CoreManager.getAuthCore().getUserId());
        mViewModel.reqData();
        requestVoice();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment stops playback here; a hidden one was already stopped in
        // onHiddenChanged.
        if (!isHidden()) {
            MLog.info("Sven", "userInfo onPause isHidden" + isHidden());
            mBinding.voiceView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments skip the reload, because onHiddenChanged refreshes them when they are
        // shown.
        if (!isHidden()) {
            MLog.info("Sven", "userInfo onResume isHidden" + isHidden());
            refreshData();
        }

    }

    @Override
    public void onMoreClick() {
        showMoreMenuDialog();
    }


    @Override
    public void onClickUserValueTag(YypRecommend.ValuableTag tagInfo) {
        if (tagInfo == null) {
            return;
        }
        // The dialog is chosen by the tag's valuable type value, and a null tag is ignored.
        getDialogManager().showValueUserDialog(tagInfo.getValuableTypeValue());
    }

    @Override
    public void onLoadOrnament(String imageUrl, String animationUrl) {
    }


    @Override
    public void onLoadHeadViewBg(String pendantName, int headBgId) {

    }

    @Override
    public void onClickTopImage(YypUser.PhotoBackground photoBackgroundInfo) {

    }

    @Override
    public void onClickUserAvatar() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @BindingAdapter("portrait")
    public static void loadUserPortrait(ImageView imageView, UserInfo userInfo) {
        // Without user info, the default portrait is shown and a warning is logged.
        if (userInfo != null) {
            FaceHelper.loadUserAvatar(userInfo, imageView);
        } else {
            imageView.setImageResource(R.drawable.default_portrait_140_140);
            MLog.warn(TAG, "loadUserPortrait user info is null....");
        }
    }

    @Override
    public void onIsFriendChanged() {
        if (mViewModel == null) {
            MLog.warn(TAG, "onIsFriendChanged view model is invalid...");
        }
    }


    /**
     * With requireAll false, a layout may set only imgUri; the error drawable is then 0.
     */
    @BindingAdapter(requireAll = false, value = {"imgUri", "error"})
    public static void loadImage(ImageView imageView,
                                 String url, @DrawableRes int imageError) {
        ImageManager.instance().loadImage(imageView.getContext(), url,
                imageView, imageError, false);
    }

    @BindingAdapter("bind_tag")
    public static void bindUserTag(final ImageView view, YypRecommend.ValuableTag tagInfo) {
        // Loads the tag icon at 45dp square; a null tag leaves the image as it was.
        if (tagInfo != null) {
            ImageManager.instance().loadImage(view.getContext(), tagInfo.getValuableIcon(), view,
                    DimenUtil.dpToPx(45f), DimenUtil.dpToPx(45f), 0);
        }
    }


    @BindingAdapter(requireAll = false, value = {"role", "gender"})
    public static void loadRole(ImageView imageView, int level, UserInfo.Gender gender) {
        // A null gender counts as not male when the member icon is chosen.
        imageView.setImageBitmap(MemberIconSet.getMemberIcon(level, gender == UserInfo.Gender.Male));
    }

    @Override
    public void onMedalClick(String link, long medalId) {
        // The click is reported only for a non-zero uid, but the link is opened either way while
        // the activity is valid.
        if (checkActivityValid()) {
            long uid = mViewModel.mYyid.get();
            if (uid != 0) {
                CoreManager.getStatisticCore().reportMedalClick(String.valueOf(medalId), String.valueOf(uid));
            }
            NavigationUtils.navTo(getActivity(), link);
        }
    }

    @BindingAdapter("image_drawable")
    public static void setImageDrawable(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter("target_uid")
    public static void targetUid(PhotoBackgroundView view, long targetId) {
        view.setUid(targetId);
    }

    @Override
    public void onAddFriendClick(long currentUid) {
        // Three cases: a friend opens a private chat; a non-friend for whom isPassFriend is false
        // gets an accept reply to an add request; every other case starts the add-friend flow.
        if (mViewModel.isFriend.get()) {
            if (mViewModel != null) {
                NavigationUtils.toPersonalChat(getActivity(), mViewModel.mYyid.get());
            } else {
                MLog.warn(TAG, "view model is invalid...");
            }
        } else if (!mViewModel.isFriend.get() && !mViewModel.isPassFriend()) {
            if (mViewModel != null) {
                CoreFactory.getCore(IImFriendCore.class).replyAddFriend(mViewModel.mYyid.get(), 1, "", "", "", IImFriendCore.AddMeReqOperator.Accept);
            } else {
                MLog.warn(TAG, "view model is invalid...");
            }
        } else {
            addFriend(currentUid);
        }
    }

    private void addFriend(long currentUid) {
        // The add-friend flow needs network, login and a valid activity; the host activity is cast
        // to BaseActivity, and any Error thrown by the flow is logged instead of crashing.
        if (checkNetToast() && isLogined() && checkActivityValid()) {
            try {
                AddFriendStrategyManager.getInstance().start();
                AddFriendStrategyManager.getInstance().requestAddFriendStrategy((BaseActivity) getActivity(), currentUid);
            } catch (Error e) {
                MLog.error(this, "addFriend error ", e, new Object[0]);
            }
        }
    }

    @Override
    public void onAddAttentionClick(long mTopSid) {
        if (checkNetToast()) {
            if (mViewModel != null) {
                // Unfollowing asks for confirmation first, while following happens at once.
                if (mViewModel.isFollow.get()) {
                    showCancelAttentionDialog(mTopSid);
                } else {
                    mViewModel.addAttention(mTopSid);
                }
            }
        }
    }

    private void showCancelAttentionDialog(long mTopSid) {
        getDialogManager().showOkCancleCancelBigTips("是否取消关注？", "取消关注后将不再收到他的频道邀请",
                "取消关注", Color.parseColor("#666666"),
                "暂不取消", CommonUtils.getColor(R.color.color_text_8086E0),
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        // The view model is checked again because the dialog can be confirmed
                        // after the view model is gone.
                        if (mViewModel != null) {
                            mViewModel.cancelAttention(mTopSid);
                        }
                    }
                });
    }


    @Override
    public void onBackClick() {
        if (checkActivityValid()) {
            getActivity().finish();
        }
    }

    @Override
    public void onSettingClick() {
        NavigationUtils.toMyInfo(getContext());
    }

    @Override
    public void onUserPortraitClick(String uri) {
        NavigationUtils.toPhotoDisplay(getContext(), uri);
    }

    @BindingAdapter(value = {"listener"})
    public static void setListener(PhotoBackgroundView view, UserInfoFragListener listener) {
    }

    @Override
    public void onShowHeartGuardRule() {
    }




    /**
     * update friend remarkName
     */
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void updateFriendRemarkInfo(long target, String remark) {
        // The update applies only when the target is the user shown on this page; the value read
        // here is that page's uid.
        long logindUid = mViewModel.mYyid.get();
        UserOfIm userOfIm = ImStore.instance.getState().getMemberByUid(target);
        if (target == logindUid) {
            // With a remark, the nick becomes the remark cut to 12 and the real nickname appears
            // as a label; with no remark, the nickname cut to 20 is shown and the label is
            // cleared.
            if (!FP.empty(remark)) {
                mViewModel.userNick.set(StringUtils.getLimitString(remark, 12));
                mViewModel.userOriginalNick.set("昵称：" + userOfIm.getNickName());
                mViewModel.hadRemarkNick.set(true);
            } else {
                mViewModel.userNick.set(StringUtils.getLimitString(userOfIm.getNickName(), 20));
                mViewModel.hadRemarkNick.set(true);
                mViewModel.userOriginalNick.set("");
            }
        }
    }


    private void showDeleteFriendDialog(long currentUid) {
        // The delete dialog opens only after the network check passes, and confirming it deletes
        // the friend through the view model.
        if (checkNetToast()) {
            getDialogManager().showOkCancelDialog(getString(R.string.str_delete_friend_title), true, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {
                    if (mViewModel != null) {
                        mViewModel.deleteFriend(currentUid);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    // 更多dialog
    private void showMoreMenuDialog() {
        // The more menu opens only when it has items; otherwise a warning is logged.
        if (!FP.empty(moreMenuItems)) {
            getDialogManager().showCommonPopupDialog(null, moreMenuItems, getString(R.string.str_cancel));
        } else {
            MLog.warn(TAG, "more menu is empty...");
        }
    }

    private boolean reportGiftScroll;
    private long reportTime = 0;

    /**
     * 监听游戏角色带技能点击事件
     */
    @Override
    public void onGameClick(QueryRoleAndSkillResp.Info item) {
        // A null item stands for the section entry: it reports the click and opens the
        // role-and-skill page for the shown uid.
        if (item == null) {
            CoreManager.getCore(StatisticReport.class).reportRoleSkillEntryClick("1");
            Router.go(String.format("/GVJump/Jump/user/role_and_skill?uid=%s", mViewModel.mYyid.get() + ""));

            return;
        }

        // Type 1 copies the item text to the clipboard, type 2 opens the item URL when it is not
        // empty, and other types are ignored.
        switch (item.type) {
            case 1:
                if (StringUtils.isEmpty(item.text)) {
                    MLog.warn(TAG, "copy game nick error...game nick is null");
                    return;
                }
                try {
                    CoreManager.getCore(StatisticReport.class).reportCopyGameNick(false);
                    MLog.info("TAG", "Click the custom \"copy to clipboard\" text=" + item.text + " mContext = " + getContext());
                    if (ClipboardUtil.setText("content", item.text)) {

                        // The context may be null if the fragment is detached, so the toast is
                        // skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "复制成功，去游戏里添加我吧", Toast.LENGTH_SHORT).show();
                        } else {
                            MLog.info(TAG, "getContext null");
                        }


                    }
                } catch (Exception e) {
                    MLog.error(this, "Click the custom \"copy to clipboard\" error!", e);
                }

                break;
            case 2:
                if (!StringUtils.isEmpty(item.url)) {
                    NavigationUtils.navTo(getContext(), item.url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCurrentJoinChannelClick(long topId, long subId) {
        // 从个人信息页面-进入当前所在频道
        CoreManager.getCore(StatisticReport.class).reportChannelEntrance("detail");
        // Reports the join with the ENUM_9 from-type and the top channel id, then navigates.
        CoreManager.getCore(StatisticReport.class).reportJoinChannel(HiidoStaticEnum.JoinChannelFromType.ENUM_9, topId);
        NavigationUtils.toGameVoiceChannel(getActivity(), topId, subId);

        if (mViewModel != null) {
            // The uid report is sent only when a view model is present; navigation has already
            // happened.
            CoreManager.getStatisticCore().reportJoinCurrentChannel(String.valueOf(mViewModel.mYyid.get()), String.valueOf(topId), String.valueOf(subId));
        }
    }

    @Override
    public void onChannelDataUpdate(List<UserInfoBindingListItem> list) {
        // The first list creates the adapter and attaches it to the photo list, and later lists
        // only replace its data.
        if (mAdapter == null) {
            mAdapter = new UserInfoBindingAdapter<>(getContext(), list);
            mBinding.photoList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list);
        }
    }

    @Override
    public void onClickChannel(long topId, long subId) {
        // 从个人信息页面-进入频道
        CoreManager.getCore(StatisticReport.class).reportChannelEntrance("detail");
        NavigationUtils.toGameVoiceChannel(getActivity(), topId, subId);
    }

    @Override
    public void onLoginSucceed(long loginUid) {
        MLog.info(TAG, "onLoginSucceed uid:%d", loginUid);
        if (mViewModel != null) {
            // isMySelf is worked out again for the new login before the reload, so own-profile
            // views such as the voice card controls update.
            mViewModel.isMySelf.set(mViewModel.mYyid.get() == loginUid);
            refreshData();
        }
    }


}
