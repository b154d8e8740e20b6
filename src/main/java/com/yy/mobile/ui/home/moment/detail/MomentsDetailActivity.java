/*
 * Shows one moment with its text, topics, likes and comments, and lets the user reply to it,
 * delete it, report it, or do the same with its comments. Route extras fill uid, dynamicId and
 * showEdit, and onCreate builds MomentsDetailViewModel from them. LiveData observers then drive
 * the status layout, the comment count and the rich moment text; the first success status can open
 * the reply editor. Replies go through sendReply, which posts to MomentCoreApi. When the response
 * carries auth info, sendReply opens VerifyActivity, and onActivityResult resends the remembered
 * reply with the returned token. onCreate, onStop and onDestroy hand their bodies to
 * ActivityLifeHook as AspectJ closures, and onDestroy disposes pending requests.
 */
package com.yy.mobile.ui.home.moment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ActivityMomentsDetailBinding;
import com.yy.mobile.RxBus;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.AtMemberFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.home.moment.MomentItemConvert;
import com.yy.mobile.ui.home.moment.notify.CommentReplyInfo;
import com.yy.mobile.ui.home.moment.post.PostDynamicActivityKt;
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView;
import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView;
import com.yy.mobile.ui.home.moment.widgets.SimpleReplyView;
import com.yy.mobile.ui.home.moment.widgets.TopicView;
import com.yy.mobile.ui.home.moment.widgets.comments.CommentsListView;
import com.yy.mobile.ui.home.moment.widgets.comments.ReplyClick;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.LifecycleUtils;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.ext.FloatExtKt;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.common.NavigationBar;
import com.yy.mobile.ui.widget.common.NavigationBarIcon;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ext.RxExtKt;
import com.yy.mobile.util.log.MLog;
import com.yy.spf.proto.SpfAsyncdynamic;
import com.yy.udbauth.ui.activity.AuthInfo;
import com.yy.udbauth.ui.activity.VerifyActivity;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.ent.pb.NetCodeKt;
import com.garvato.business.message2.ViewMessage;
import com.garvato.business.moment.MomentCoreApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opened through ARouter at this path. The interfaces it implements route view-model callbacks,
 * comment-list clicks, pull-to-refresh and load-more into the view model or the reply editor.
 */
@Route(path = "/GVJump/Jump/moment/details")
public class MomentsDetailActivity extends BaseActivity
        implements MomentsDetailViewModel.MomentDetailCallback, ReplyClick, OnRefreshLoadMoreListener, OnRefreshListener {

    /**
     * Static join-point descriptors, built once in ajc$preClinit, which each lifecycle wrapper
     * passes to Factory.makeJP together with this instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_4;

    /**
     * These defaults hold only until route injection overwrites them. initBinding parses uid and
     * dynamicId with Long.parseLong, which throws on non-numeric text.
     */
    @Autowired(name = "uid")
    public String uid = "0";
    @Autowired(name = "dynamicId")
    public String dynamicId = "0";
    /**
     * Only the exact string "true" makes checkNeedRequestFocus scroll down and open the reply
     * editor after the first successful load.
     */
    @Autowired(name = "showEdit")
    public String showEdit = "false";

    public static final String TAG = "MomentsDetailActivity";
    /**
     * Created in initBinding from the parsed uid and dynamicId. It is added as a lifecycle
     * observer there and removed in onDestroy_aroundBody2.
     */
    private MomentsDetailViewModel mViewModel;
    private ActivityMomentsDetailBinding mDataBinding;
    private CommentsListView mCommentsListView;
    private SimpleReplyView mReplyView;
    private SmartRefreshLayout mRefreshLayout;
    private StatusLayout2 mStatusLayout;
    private TextView mMomentText;
    private MomentPraiseView mLikeView;
    private NestedScrollView mScrollView;
    private TopicView mTopicView;
    private TextView mCommentSize;
    //当前回复对象，如果为空，表示回复动态本身
    private SpfAsyncdynamic.CommentShowInfo mReplyInfo;
    /**
     * Read from the "replyInfo" Intent extra in onCreate and may be null. When its parent or top
     * comment id is non-zero, the auto-opened editor replies to that comment instead of to the
     * moment.
     */
    private CommentReplyInfo replyInfoParcelable;
    /**
     * The pending comment post. It is disposed in onSend before a new send and again in onDestroy.
     */
    private Disposable mReplyDisposable;
    /**
     * The pending moment delete. It is disposed only in onDestroy.
     */
    private Disposable mDeleteDynamicDisposable;
    /**
     * The pending comment delete. It is disposed before each confirmed delete and in onDestroy, so
     * at most one is tracked.
     */
    private Disposable mDeleteCommentDisposable;
    /**
     * Time in milliseconds of the last report started from the top-bar menu. A new report is
     * allowed only once 2000 ms have passed.
     */
    private long reportTime = 0;

    /**
     * Rich-text features applied to the moment text: emoticons, and @-mentions matched against the
     * ranges built by generateAtInfoList.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.EMOTICON);
            add(RichTextManager.Feature.ATMEMBER);
        }
    };

    /**
     * Makes checkNeedRequestFocus act only on the first success status, so later refreshes never
     * reopen the editor or reset the reply target.
     */
    private boolean isFirstRequestFocus = true;

    static {
        // Builds the join-point descriptors when the class loads, before any lifecycle wrapper can
        // use them.
        ajc$preClinit();
    }

    // Join point descriptions for the lifecycle methods wrapped by ActivityLifeHook
    private static void ajc$preClinit() {
        Factory factory = new Factory("MomentsDetailActivity.java", MomentsDetailActivity.class);
        // Each descriptor records the kind of join point and the method's name, owning class,
        // parameter types and names, and return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.home.moment.detail.MomentsDetailActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 151);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.yy.mobile.ui.home.moment.detail.MomentsDetailActivity",
                        "", "", "", "void"), 425);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.yy.mobile.ui.home.moment.detail.MomentsDetailActivity",
                        "", "", "", "void"), 879);
    }

    /**
     * Called from the loading-status observer on every success status, but it acts once at most,
     * and only when showEdit is "true".
     */
    private void checkNeedRequestFocus() {
        if (isFirstRequestFocus) {
            isFirstRequestFocus = false;
            if ("true".equals(showEdit)) {
                // Posted through the scroll view and run 500 ms later. It scrolls to the bottom,
                // chooses the reply target, then opens the editor.
                mScrollView.postDelayed(() -> {
                    mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    // A null parcelable, or one whose parent and top ids are both 0, means
                    // replying to the moment itself with the generic hint.
                    if (replyInfoParcelable != null &&
                            (replyInfoParcelable.getParentCommentId() != 0 || replyInfoParcelable.getTopCommentId() != 0)) {
                        // Builds a minimal CommentShowInfo holding only the comment id, top id and
                        // dynamic id, which are the only fields onSend reads. Example: parent 55
                        // with top 0 is later sent as parent 55, top 55.
                        mReplyInfo = SpfAsyncdynamic.CommentShowInfo.newBuilder().setCommentInfo(
                                SpfAsyncdynamic.CommentInfo.newBuilder()
                                        .setCommentId(replyInfoParcelable.getParentCommentId())
                                        .setTopCommentId(replyInfoParcelable.getTopCommentId())
                                        .setDynamicId(Long.parseLong(dynamicId)).build()
                        ).build();
                        // The built info carries no user data, so the hint takes the name from the
                        // parcelable.
                        mReplyView.setHint(String.format("回复 %s", replyInfoParcelable.getUserName()));
                    } else {
                        mReplyView.setHint("说点什么吧");
                    }
                    mReplyView.startEdit();
                }, 500);
            }
        }
    }

    /**
     * The last reply handed to sendReply, kept so that onVerifyResult can resend it after
     * verification. Initial values of -1 and a null message mean nothing has been recorded.
     */
    private long tempDynamicId = -1L;
    private long tempParentCommentId = -1L;
    private long tempTopCommentId = -1L;
    private String tempMsg;

    /**
     * Sent with every comment post. It stays empty until verification succeeds, then holds the
     * token and auth type, and goes back to empty after a post that needs no further verification.
     */
    private SpfAsyncdynamic.VerifyInfo verifyInfo = SpfAsyncdynamic.VerifyInfo.newBuilder().build();


    /**
     * Request code that ties VerifyActivity's result back to onActivityResult.
     */
    private static final int VERIFY_REQUEST_CODE = 10086;

    /**
     * Any non-OK result is logged and dropped, whatever its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }

        // For the verification request, a false or missing "verifyResult" only shows a failure
        // toast. Otherwise the token and strategy go on to onVerifyResult, with the strategy
        // defaulting to -1 when absent.
        if (requestCode == VERIFY_REQUEST_CODE && data != null) {
            boolean verifyResult = data.getBooleanExtra("verifyResult", false);
            if (!verifyResult) {
                SingleToastUtil.showToast("验证失败，请稍后再试");
                return;
            }
            onVerifyResult(data.getStringExtra("verifyToken"), data.getIntExtra("verifyStrategy", -1));
        }
    }

    /**
     * Turns the verification outcome into verifyInfo and then resends the remembered reply.
     */
    private void onVerifyResult(String token, int authType) {
        // With no network, or an empty token, nothing is built and nothing is resent.
        if (!checkNetToast())
            return;
        if (TextUtils.isEmpty(token)) {
            SingleToastUtil.showToast("操作失败，请稍后再试");
            return;
        }
        SpfAsyncdynamic.AuthType type;
        // Strategy 2 maps to PHONE_AUTH. Every other value, including the -1 default, maps to
        // MAN_MAC_AUTH.
        if (authType == 2) {
            type = SpfAsyncdynamic.AuthType.PHONE_AUTH;
        } else {
            type = SpfAsyncdynamic.AuthType.MAN_MAC_AUTH;
        }
        verifyInfo = SpfAsyncdynamic.VerifyInfo.newBuilder()
                .setVerifyToken(token)
                .setAuthType(type)
                .build();
        // 触发下二次认证之后的动作
        if (tempDynamicId != -1 && !TextUtils.isEmpty(tempMsg)
                && tempParentCommentId != -1 && tempTopCommentId != -1) {
            // The check passes for any reply that sendReply recorded, including replies to the
            // moment itself, whose parent and top ids are 0. sendReply records the same values
            // again and posts them with the new verifyInfo.
            sendReply(tempDynamicId, tempMsg, tempParentCommentId, tempTopCommentId);
        } else {
            // Reached when no reply was recorded, for example after the activity was recreated and
            // the temp fields went back to their initial values.
            SingleToastUtil.showToast("操作失败，请稍后再试");
            MLog.error(TAG, "动态评论二次认证后发布失败 ");
        }
    }

    /**
     * Packs this, the Bundle and a join point into AjcClosure1, and lets
     * ActivityLifeHook.onCreateAspect run the real body in onCreate_aroundBody0. Any throwable is
     * rethrown unchanged through rethrow$.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The closure's state order (activity, Bundle, join point) must match the casts in
            // MomentsDetailActivity$AjcClosure1.run.
            hook.onCreateAspect(this, new MomentsDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Body of onCreate, run through ActivityLifeHook
    static final void onCreate_aroundBody0(MomentsDetailActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The order matters. The binding must exist before initBinding sets its view model,
        // mViewModel must exist before initView calls requestData, and initListener uses the views
        // found in initView.
        activity.super$onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, instead of panning it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_moments_detail);
        // Read before any load completes, so it is set when checkNeedRequestFocus first runs on a
        // success status.
        activity.replyInfoParcelable = activity.getIntent().getParcelableExtra("replyInfo");
        activity.initBinding();
        activity.initView();
        activity.initListener();
    }

    /**
     * Wires clicks, LiveData observers and bus subscriptions. It needs mViewModel and every view
     * field to be set already.
     */
    private void initListener() {
        // The status layout's retry reloads the whole moment.
        mStatusLayout.setOnRefreshListener(() -> mViewModel.requestData());
        // A tap on the praise view scrolls down and opens the editor without changing mReplyInfo,
        // so it keeps the current reply target.
        mDataBinding.praiseView.setItemClick((position, data) -> {
            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            mReplyView.startEdit();
        });
        // A tap on the moment text clears mReplyInfo, so the next send replies to the moment
        // itself.
        mMomentText.setOnClickListener(v -> {
            mReplyView.setHint("说点什么吧");
            mReplyInfo = null;
            mReplyView.startEdit();
        });
        // Handles @-mention span clicks until DESTROY.
        RxBus.getDefault().register(ViewMessage.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ViewMessage>() {
                    @Override
                    public void accept(ViewMessage viewMessage) throws Exception {
                        // A null message is ignored, and so is any message while
                        // BaseActivity.isForeground() is false.
                        if (viewMessage == null || !BaseActivity.isForeground())
                            return;
                        if (viewMessage.getWhat() instanceof AtMemberFilter.AtClickSpan) {
                            MLog.info(TAG, "onclick at span");
                            AtMemberFilter.AtClickSpan atSpan = (AtMemberFilter.AtClickSpan) viewMessage.getWhat();
                            // The clicked view's tag must be the DynamicInfo that holds the
                            // mention list; any other tag is ignored.
                            if (viewMessage.getView().getTag() instanceof SpfAsyncdynamic.DynamicInfo) {
                                SpfAsyncdynamic.DynamicInfo dynamicInfo = (SpfAsyncdynamic.DynamicInfo) viewMessage.getView().getTag();
                                MLog.info(TAG, dynamicInfo.toString());
                                String name = atSpan.getMsg();
                                // A span matches a mention only when both the start position and
                                // the nick name agree. The first match is reported and opens that
                                // user's profile.
                                for (SpfAsyncdynamic.AtUserInfo atUserInfo : dynamicInfo.getAtUserInfosList()) {
                                    if (atSpan.getStart() == atUserInfo.getPosition() && FP.eq(name, atUserInfo.getNickName())) {
                                        CoreManager.getStatisticCore().reportAtUserClick("10", String.valueOf(atUserInfo.getUid()));
                                        NavigationUtils.toUserInfo(MomentsDetailActivity.this, atUserInfo.getUid());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
        //获取数据加载状态
        mViewModel.getLoadingStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null status does nothing. Numbers map to views: 0 shows empty, 1 shows content
                // and may open the editor, 2 shows error and 3 shows loading.
                if (integer == null) return;
                switch (integer) {
                    case 0:
                        mStatusLayout.showEmpty();
                        break;
                    case 1:
                        mStatusLayout.showSuccess();
                        checkNeedRequestFocus();
                        break;
                    case 2:
                        mStatusLayout.showError();
                        break;
                    case 3:
                        mStatusLayout.showLoading();
                        break;
                    // Status 4 shows empty, toasts that the moment was deleted and closes the
                    // screen. Any other value only toasts an unknown error.
                    case 4:
                        mStatusLayout.showEmpty();
                        Toast.makeText(MomentsDetailActivity.this, "动态已删除", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        Toast.makeText(MomentsDetailActivity.this, "未知错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // Rebuilds the moment text whenever the content changes.
        mViewModel.getMomentsContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                // Dereferences mViewModel.getDynamicInfo().get() directly, so it relies on the
                // dynamic info being set before the content is posted.
                Spannable spannable = RichTextManager.getInstance()
                        .getSpannableStringWithFilterSet(getContext(), content, features,
                                generateAtInfoList(mViewModel.getDynamicInfo().get().getDynamicInfo()));
                // An empty result leaves the previous text in place.
                if (!FP.empty(spannable))
                    mMomentText.setText(spannable);
            }
        });
        // 获取评论数量的监听
        mViewModel.getCommentsSize().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long size) {
                // A null size does nothing.
                if (size == null) return;
                // A count of zero or less clears the label and passes 0 to the like view. The
                // K_UPDATE_COMMENT_COUNT handler reads an empty label as zero.
                if (size <= 0) {
                    mCommentSize.setText("");
                    mLikeView.setCommentNum(MathUtils.parseLong(dynamicId), MathUtils.parseLong(uid), 0L);
                } else {
                    mCommentSize.setText(String.valueOf(size));
                    mLikeView.setCommentNum(MathUtils.parseLong(dynamicId), MathUtils.parseLong(uid), size);
                }
            }
        });
        // Connects the bottom input: sending, reporting input taps, and hiding the keyboard.
        mReplyView.setListener(new SimpleReplyView.ReplySendListener() {
            @Override
            public void onSend(String content, SimpleReplyView.OnSendListener listener) {
                // Runs the posting check first; a reply is sent only if the check passes.
                PostDynamicActivityKt.postDynamicVerification(MomentsDetailActivity.this, true, (passed) -> {
                    if (passed) {
                        // Drops any earlier pending post, so only the latest send can deliver a
                        // result.
                        RxExtKt.safeDispose(mReplyDisposable);
                        // Replying to a comment sends its id as the parent. The top id falls back
                        // to the comment's own id when it is 0. Example: top-level comment 42 with
                        // top 0 gives parent 42, top 42; a child with top 42 keeps 42.
                        if (mReplyInfo != null) {
                            sendReply(mReplyInfo.getCommentInfo().getDynamicId(), content,
                                    mReplyInfo.getCommentInfo().getCommentId(),
                                    mReplyInfo.getCommentInfo().getTopCommentId() == 0L
                                            ? mReplyInfo.getCommentInfo().getCommentId() : mReplyInfo.getCommentInfo().getTopCommentId());
                        } else {
                            // Replying to the moment sends parent and top ids of 0. If the dynamic
                            // info has not loaded yet, nothing is sent.
                            SpfAsyncdynamic.DynamicShowInfo showInfo = mViewModel.getDynamicInfo().get();
                            if (showInfo != null)
                                sendReply(showInfo.getDynamicInfo().getDynamicId(), content, 0, 0);
                        }
                    }
                    // The listener gets the result of the check, not the outcome of the post,
                    // which arrives later in sendReply.
                    listener.onResult(passed);
                    return null;
                });
            }

            @Override
            public void showKeyboardByClickInput(View view) {
                // A tap on the input only reports statistics, and only once the dynamic info has
                // loaded.
                SpfAsyncdynamic.DynamicShowInfo dynamicShowInfo = mViewModel.getDynamicInfo().get();
                if (dynamicShowInfo != null) {
                    CoreManager.getCore(StatisticReport.class).reportReplyInputClick("4",
                            MomentItemConvert.INSTANCE.getReportMediaType(dynamicShowInfo),
                            String.valueOf(dynamicShowInfo.getUserInfo().getUid()),
                            String.valueOf(dynamicShowInfo.getDynamicInfo().getDynamicId()));
                }
            }

            @Override
            public void onHideKeyboard(View view) {
                // Hides the soft keyboard for the given view.
                ImeUtil.hideIME(MomentsDetailActivity.this, view);
            }
        });

        // Adds each pushed delta to the number shown in the label and posts the sum back to the
        // view model, whose observer then redraws the label and the like view.
        RxUtils.instance().addObserver("K_UPDATE_COMMENT_COUNT")
                .compose(bindToLifecycle())
                .subscribe(value -> {
                    String oldCommentSize = mCommentSize.getText().toString();
                    MLog.info(TAG, "Comment size changed， old size:%s, updated size: %s", oldCommentSize, value);
                    Long updatedSize = 0L;
                    // An empty label counts as 0. Example: label "5" with a pushed 1L from
                    // sendReply gives 6, and an empty label gives just the delta. Values pushed
                    // under this key must be Long, or the cast fails.
                    if ("".equals(oldCommentSize)) {
                        updatedSize = (Long) value;
                    } else {
                        updatedSize = Long.parseLong(oldCommentSize) + (Long) value;
                    }
                    mViewModel.getCommentsSize().postValue(updatedSize);
                });

        // Opens the topic screen with the topic's id, title and cover URL, then reports the click
        // together with this moment's uid and dynamicId.
        mTopicView.addClickListener(topicInfo -> {
            ARouter.getInstance().build("/GVJump/Jump/moment/topics")
                    .withString("topicId", String.valueOf(topicInfo.getTopicId()))
                    .withString("title", topicInfo.getTitle())
                    .withString("coverUrl", topicInfo.getCoverUrl())
                    .navigation();
            CoreManager.getCore(StatisticReport.class).reportTopicClick("3", topicInfo.getTitle(), String.valueOf(topicInfo.getTopicId()), uid, dynamicId);
        });
    }

    /**
     * Converts each mention's position and length into a start/end range for AtMemberFilter.
     * Example: position 3 and length 4 give AtInfo(3, 7, nick name). No mentions give an empty
     * list.
     */
    private List<AtMemberFilter.AtInfo> generateAtInfoList(SpfAsyncdynamic.DynamicInfo dynamicInfo) {
        List<AtMemberFilter.AtInfo> atInfoList = new ArrayList<>();
        for (SpfAsyncdynamic.AtUserInfo atUserInfo : dynamicInfo.getAtUserInfosList()) {
            atInfoList.add(new AtMemberFilter.AtInfo(
                    atUserInfo.getPosition(), atUserInfo.getPosition() + atUserInfo.getLength(), atUserInfo.getNickName()
            ));
        }
        return atInfoList;
    }

    /**
     * Rebuilds the shared moreMenuItems list for one comment.
     */
    private void initMoreMenuItems(SpfAsyncdynamic.CommentShowInfo replyInfo) {
        boolean isOwner = replyInfo.getUserInfo().getUid() == CoreManager.getAuthCore().getUserId();
        // isLogin here holds the view model's isMe() flag, not a login check.
        boolean isLogin = mViewModel.getViewStyle().isMe().get();

        // Cleared each time, so items from an earlier comment never carry over.
        moreMenuItems.clear();
        if (isLogin || isOwner) {
            ButtonItem deleteButton = new ButtonItem("删除评论", () -> showDeleteCommentConfirmDialog(replyInfo));
            moreMenuItems.add(deleteButton);
        }

        // Delete appears above only when isMe() is set or the comment's uid equals the signed-in
        // user id. Reply is always added and runs 500 ms later through the handler.
        ButtonItem replyButton = new ButtonItem("回复评论", () -> getHandler().postDelayed(() -> {
            onReplyCommentClicked(replyInfo);
        }, 500));
        moreMenuItems.add(replyButton);

        // Report is offered only for comments written by other users.
        if (!isOwner) {
            ButtonItem reportButton = new ButtonItem("举报", () -> reportDynamic(replyInfo.getCommentInfo().getDynamicId(), replyInfo.getCommentInfo().getCommentId(), replyInfo.getUserInfo().getUid()));
            moreMenuItems.add(reportButton);
        }
    }

    /**
     * Reused menu list, filled by initMoreMenuItems and shown by showMore.
     */
    private List<ButtonItem> moreMenuItems = new ArrayList<>();

    /**
     * Opens the per-comment menu.
     */
    @Override
    public void onCommentMoreClicked(SpfAsyncdynamic.CommentShowInfo replyInfo) {
        showMore(replyInfo);
    }

    @Override
    public void onUserAvatarClicked(SpfAsyncdynamic.CommentShowInfo replyInfo) {
        NavigationUtils.toUserInfo(this, replyInfo.getUserInfo().getUid());
    }

    /**
     * Sets the reply target and hint, opens the editor and, once the dynamic info has loaded,
     * reports the click with the comment author's uid.
     */
    @Override
    public void onReplyCommentClicked(SpfAsyncdynamic.CommentShowInfo replyInfo) {
        mReplyView.setHint("回复 " + replyInfo.getUserInfo().getNickName());
        mReplyInfo = replyInfo;
        mReplyView.startEdit();
        SpfAsyncdynamic.DynamicShowInfo dynamicShowInfo = mViewModel.getDynamicInfo().get();
        if (dynamicShowInfo != null) {
            CoreManager.getStatisticCore().reportReplyCommentClick("5", getDynamicType(dynamicShowInfo),
                    String.valueOf(replyInfo.getUserInfo().getUid()), String.valueOf(dynamicShowInfo.getDynamicInfo().getDynamicId()));
        }
    }

    /**
     * Only shows a toast; no like request is sent here.
     */
    @Override
    public void clickLike() {
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "点赞", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLikeDetail() {
    }

    /**
     * Finds views and registers this activity as the comment reply listener and as both refresh
     * listeners.
     */
    private void initView() {
        mCommentsListView = (CommentsListView) findViewById(R.id.comments_list_view);
        mCommentsListView.setReplyListener(this);
        mReplyView = (SimpleReplyView) findViewById(R.id.input_layout);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mStatusLayout = (StatusLayout2) findViewById(R.id.status_layout);
        mScrollView = (NestedScrollView) findViewById(R.id.scrollView);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.nav_bar);
        mTopicView = (TopicView) findViewById(R.id.topicsView);
        mMomentText = (TextView) findViewById(R.id.momentText);
        mLikeView = (MomentPraiseView) findViewById(R.id.showLikeDetail);
        mCommentSize = (TextView) findViewById(R.id.commentsSize);
        navigationBar.setLeft(NavigationBarIcon.BACK, v -> finish());
        navigationBar.setRight(NavigationBarIcon.MORE, v -> showReportDynamic());
        mTopicView.setTopicIcon(R.drawable.ic_topic_one);
        // Starts the first load, so mViewModel must already exist from initBinding.
        mViewModel.requestData();
    }

    /**
     * Creates the view model from the route ids and attaches it to the layout binding.
     */
    private void initBinding() {
        // Empty ids are reset to "0" before parsing.
        if (FP.empty(uid)) uid = "0";
        if (FP.empty(dynamicId)) dynamicId = "0";
        mViewModel = new MomentsDetailViewModel(Long.parseLong(uid), Long.parseLong(dynamicId), this);
        // Paired with LifecycleUtils.removeObserver in onDestroy_aroundBody2.
        LifecycleUtils.addObserver(getContext(), mViewModel);
        mDataBinding.setViewModel(mViewModel);
    }

    /**
     * Closes the reply input before showing the per-comment menu.
     */
    private void showMore(SpfAsyncdynamic.CommentShowInfo commentsInfo) {
        mReplyView.dismiss();
        initMoreMenuItems(commentsInfo);
        // Always holds at least the reply item, so the popup opens whenever this is called.
        if (!FP.empty(moreMenuItems)) {
            getDialogManager().showCommonPopupDialog(null, moreMenuItems, getString(R.string.str_cancel));
        } else {
            MLog.warn(TAG, "more menu is empty...");
        }
    }

    /**
     * Asks to confirm a comment delete, then deletes the comment on the server and removes it from
     * the list.
     */
    private void showDeleteCommentConfirmDialog(SpfAsyncdynamic.CommentShowInfo commentsInfo) {
        String deleteMessage;
        int operateType;
        // A comment whose top id equals its own id is top level: operateType 1, and its replies go
        // too. Any other comment is a child and uses operateType 2.
        if (commentsInfo.getCommentInfo().getTopCommentId() == commentsInfo.getCommentInfo().getCommentId()) {
            MLog.info(TAG, "删除顶级评论");
            deleteMessage = "是否删除本评论？\n（下面回复的评论会一同删除）";
            operateType = 1;
        } else {
            MLog.info(TAG, "隐藏子评论 ：%s", String.valueOf(commentsInfo.getCommentInfo().getCommentId()));
            deleteMessage = "是否删除本评论？";
            operateType = 2;
        }
        // Role is 1 when isMe() is set and 2 otherwise. Both codes go to the statistics and
        // operateType also goes to the delete request.
        int role = 2;
        if (mViewModel.getViewStyle().isMe().get()) {
            role = 1;
        }
        final int roleType = role;
        final int operateType2 = operateType;
        // The click is reported before confirmation, so cancelled deletes are counted as well.
        CoreManager.getCore(StatisticReport.class).reportDeleteCommentClick(roleType, operateType2, commentsInfo.getCommentInfo().getDynamicId(), commentsInfo.getCommentInfo().getCommentId());
        getDialogManager().showNewStyleDialog("", deleteMessage, "确认", "取消", new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onOk() {
                // Drops any earlier delete still in flight before starting this one.
                RxExtKt.safeDispose(mDeleteCommentDisposable);
                mDeleteCommentDisposable = CoreManager.getCore(MomentCoreApi.class)
                        .deleteComment(commentsInfo.getCommentInfo().getDynamicId(), commentsInfo.getCommentInfo().getCommentId(), operateType2)
                        .subscribe(new Consumer<SpfAsyncdynamic.DeleteDynamicCommentResp>() {
                            @Override
                            public void accept(SpfAsyncdynamic.DeleteDynamicCommentResp result) throws Exception {
                                CoreManager.getCore(StatisticReport.class).reportDeleteCommentSuccess(roleType, operateType2, commentsInfo.getCommentInfo().getDynamicId(), commentsInfo.getCommentInfo().getCommentId());
                                // The list removes the comment locally by its id once the server
                                // confirms.
                                mCommentsListView.notifyCommentDeleted(commentsInfo.getCommentInfo().getCommentId());
                                MLog.info(TAG, "Delete success");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Every failure shows the same network toast.
                                toast(com.ixnofen.R.string.network_not_available);
                            }
                        });
            }
        });
    }

    /**
     * 删除动态
     */
    private void showDeleteConfirmDialog() {
        // Confirms, then deletes the whole moment on the server.
        getDialogManager().showNewStyleDialog("", "确认要删除这条动态吗？", "确认", "取消", new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onOk() {
                // The click is reported only after confirmation, and before the request is sent.
                reportDynamicDeleteClicked(mViewModel.getDynamicInfo().get());
                dismissDialog();
                mDeleteDynamicDisposable =
                        CoreManager.getCore(MomentCoreApi.class)
                                .deleteDynamic(MathUtils.parseLong(dynamicId))
                                .subscribe(new Consumer<SpfAsyncdynamic.DeleteDynamicResp>() {
                                    @Override
                                    public void accept(SpfAsyncdynamic.DeleteDynamicResp result) throws Exception {
                                        // On success the activity toasts, finishes, and pushes the
                                        // deleted id under K_DELETE_DYNAMIC_ITEM for any
                                        // subscriber of that key.
                                        reportDynamicDeleted(mViewModel.getDynamicInfo().get());
                                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                        MLog.info(TAG, "Delete success");
                                        RxUtils.instance().push("K_DELETE_DYNAMIC_ITEM", MathUtils.parseLong(dynamicId));
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                                        MLog.info(TAG, "Delete dynamic failed %s", throwable.getMessage());
                                    }
                                });
            }
        });
    }

    // 动态/评论举报
    private void reportDynamic(long dynamicId, long commentId, long uid) {
        // Reports a moment, or one of its comments, with a reason picked from a server list. A
        // commentId of -1, as passed from showReportDynamic, means the moment itself.
        if (!checkNetToast()) {
            return;
        }
        // 静态埋点
        CoreManager.getStatisticCore().reportDynamicReportClick("1", String.valueOf(uid), String.valueOf(dynamicId));
        // Filled inside the subscriber, so the popup shows only what has arrived.
        List<ButtonItem> items = new ArrayList<>();
        CoreManager.getCore(MomentCoreApi.class).getReportReasons()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Map<String, SpfAsyncdynamic.ReportReasons>>() {
                    @Override
                    public void accept(Map<String, SpfAsyncdynamic.ReportReasons> reportReasonsMap) {
                        // An empty map, or a missing "zh" entry, ends the flow quietly with no
                        // dialog.
                        if (FP.empty(reportReasonsMap)) {
                            return;
                        }
                        SpfAsyncdynamic.ReportReasons reportReasons = reportReasonsMap.get("zh");
                        if (reportReasons != null) {
                            // Each reason becomes a button that sends the report with the same ids
                            // and the chosen reason text.
                            for (String reason : reportReasons.getReasonList()) {
                                ButtonItem reportButton = new ButtonItem(reason, () -> {
                                    CoreManager.getCore(MomentCoreApi.class).report(dynamicId, commentId, reason, uid);
                                });
                                items.add(reportButton);
                            }
                            if (!FP.empty(items)) {
                                getDialogManager().showCommonPopupDialog(null, items, getString(R.string.str_cancel));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "getReportReasons failed, msg: %s", throwable.getMessage());
                    }
                });
    }

    /**
     * Builds the top-bar menu: delete for the viewer's own moment, report for everyone else's.
     */
    private void showReportDynamic() {
        List<ButtonItem> items = new ArrayList<>();
        if (null != mViewModel) {
            // Delete requires isMe() and a positive dynamic id. A non-positive id falls through to
            // report.
            if (mViewModel.getViewStyle().isMe().get() && MathUtils.parseLong(dynamicId) > 0) {
                items.add(new ButtonItem("删除动态", () -> showDeleteConfirmDialog()));
            } else {
                items.add(new ButtonItem(getString(R.string.report), new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (null != mViewModel) {
                            SpfAsyncdynamic.DynamicShowInfo dynamicShowInfo = mViewModel.getDynamicInfo().get();
                            if (null != dynamicShowInfo) {
                                long uid = dynamicShowInfo.getUserInfo().getUid();
                                // Authors with a uid of 0 or less cannot be reported.
                                if (uid <= 0) {
                                    return;
                                }
                                // Needs a logged-in user and 2000 ms since the last report.
                                // Example: a tap 1500 ms after the previous one is ignored.
                                if (isLogined() && (System.currentTimeMillis() - reportTime >= 2000)) {
                                    reportTime = System.currentTimeMillis();
                                    // 举报
                                    reportDynamic(dynamicShowInfo.getDynamicInfo().getDynamicId(), -1, dynamicShowInfo.getUserInfo().getUid());
                                }
                            }
                        }
                    }
                }));
            }
        }
        // Shown even when mViewModel is null, in which case the list is empty.
        getDialogManager().showCommonPopupDialog(null, items, getString(R.string.str_cancel));
    }

    /**
     * 举报动态删除点击事件统计
     */
    private void reportDynamicDeleteClicked(SpfAsyncdynamic.DynamicShowInfo dynamicShowInfo) {
        // Reports a delete click only when the dynamic info is loaded.
        if (dynamicShowInfo != null) {
            CoreManager.getStatisticCore().reportDynamicDeleteClick(getDynamicType(dynamicShowInfo), String.valueOf(dynamicShowInfo.getDynamicInfo().getDynamicId()));
        }
    }

    /**
     * 举报动态删除成功事件统计
     */
    private void reportDynamicDeleted(SpfAsyncdynamic.DynamicShowInfo dynamicShowInfo) {
        // Reports a completed delete only when the dynamic info is still loaded.
        if (dynamicShowInfo != null) {
            CoreManager.getStatisticCore().reportDynamicDeleteSuccess(getDynamicType(dynamicShowInfo), String.valueOf(dynamicShowInfo.getDynamicInfo().getDynamicId()));
        }
    }

    /**
     * Media type used in statistics; an empty value becomes "-1".
     */
    private String getDynamicType(SpfAsyncdynamic.DynamicShowInfo dynamicShowInfo) {
        String value = MomentItemConvert.INSTANCE.getReportMediaType(dynamicShowInfo);
        // Also applies when the helper returns null, provided FP.empty treats null as empty.
        if (FP.empty(value)) return "-1";
        return value;
    }

    /**
     * Loads the next page of comments.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.loadMore();
    }

    /**
     * Pull-to-refresh reloads the whole moment.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.requestData();
    }

    /**
     * Posts a comment or reply. A parentCommentId of 0 means replying to the moment itself.
     */
    private void sendReply(long dynamicId, String content, long parentCommentId, long topCommentId) {
        if (!checkNetToast()) {
            return;
        }
        // If a phone number must be bound first, this returns without posting or recording
        // anything.
        if (checkNeedBindPhone("需要先绑定手机号才能评论哦", true, HiidoStaticEnum.CheckBindPhoneFromType.ENUM_10)) {
            return;
        }

        // Content that is null, empty or only whitespace is rejected with a toast.
        if (content == null || content.isEmpty() || content.trim().isEmpty()) {
            Toast.makeText(GarvaToApp.getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Recorded before posting, so that a verification request in the response can be answered
        // by onVerifyResult resending the same reply.
        tempDynamicId = dynamicId;
        tempMsg = content;
        tempParentCommentId = parentCommentId;
        tempTopCommentId = topCommentId;

        // Sends the current verifyInfo, which is empty unless a verification has just succeeded.
        mReplyDisposable = CoreManager.getCore(MomentCoreApi.class)
                .postComment(dynamicId, content, parentCommentId, topCommentId, verifyInfo)
                .subscribe(new Consumer<SpfAsyncdynamic.PostCommentResp>() {
                    @Override
                    public void accept(SpfAsyncdynamic.PostCommentResp result) throws Exception {
                        // A non-zero forbid type means the account is banned, and nothing else is
                        // applied.
                        if (result.getForbidInfo() != null && result.getForbidInfo().getForbidType() != 0) {
                            // 已封号
                            if (result.getForbidInfo().getForbidType() == 3) {
                                // Forbid type 3 is the permanent-ban message. Otherwise a positive
                                // forbid time is shown as the time until which posting is blocked.
                                Toast.makeText(GarvaToApp.gContext, "您之前发送的内容存在违规情况，已永久禁封", Toast.LENGTH_SHORT).show();
                            } else if (result.getForbidInfo().getForbidTime() > 0) {
                                // 封号时间截止时间
                                String time = FloatExtKt.convertTimeStamps2(result.getForbidInfo().getForbidTime());
                                // If formatting gives an empty time, a generic retry message is
                                // shown instead.
                                if (FP.empty(time)) {
                                    Toast.makeText(GarvaToApp.gContext, "您之前发送的内容存在违规情况，请稍后重试", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(GarvaToApp.gContext, String.format("您之前发送的内容存在违规情况，请%s再发布", time), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // A non-zero forbid type other than 3 with no positive time returns
                            // without any toast.
                            return;
                        }

                        MLog.info(TAG, "resp.hasAuthInfo() = " + result.hasAuthInfo());
                        // Auth info means extra verification is needed: VerifyActivity opens, and
                        // the temp fields and verifyInfo stay as they are for the resend.
                        if (result.hasAuthInfo()) {
                            gotoVerifyActivity(result.getAuthInfo());
                            return;
                        }

                        // Clears the used token so the next post starts without it.
                        verifyInfo = SpfAsyncdynamic.VerifyInfo.newBuilder().build();

                        // Parent 0 inserts a new top-level comment; any other parent updates that
                        // comment thread.
                        if (parentCommentId == 0) {
                            mCommentsListView.notifyTopCommentInsert(result.getCommentShowInfo());
                        } else {
                            mCommentsListView.notifyChildCommentUpdate(result.getCommentShowInfo());
                        }
                        // Bumps the displayed count by one through the K_UPDATE_COMMENT_COUNT
                        // handler.
                        RxUtils.instance().push("K_UPDATE_COMMENT_COUNT", 1L);
                        mReplyView.setHint("说点什么吧");
                        // The next send goes back to replying to the moment.
                        mReplyInfo = null;
                        MLog.info(TAG, "Reply success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Net codes 7 and 9 show a deleted-content toast, 14 and 15 show the
                        // server message, and anything else shows an unknown error.
                        switch (NetCodeKt.getNetCode(throwable)) {
                            case 7:
                            case 9:
                                Toast.makeText(BasicConfig.getInstance().getAppContext(), "本条内容已被删除", Toast.LENGTH_SHORT).show();
                                break;
                            case 14:
                            case 15:
                                Toast.makeText(BasicConfig.getInstance().getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(BasicConfig.getInstance().getAppContext(), "未知错误", Toast.LENGTH_SHORT).show();
                        }
                        // The reply target is cleared even on failure, but the hint is left as it
                        // was.
                        mReplyInfo = null;
                        MLog.info(TAG, "sendReply failed, msg: %s", throwable.getMessage());
                    }
                });
    }

    /**
     * Launches VerifyActivity for the server's auth request; its result returns to
     * onActivityResult.
     */
    private void gotoVerifyActivity(SpfAsyncdynamic.AuthInfo authInfo) {
        // A null auth info only shows a failure toast.
        if (authInfo == null) {
            SingleToastUtil.showToast("操作失败，请稍后再试");
            return;
        }
        MLog.info(TAG, "authTypeValue = " + authInfo.getAuthType());
        // Copies the protobuf fields into the AuthInfo extra under the key "authInfo".
        Intent intent = new Intent(this, VerifyActivity.class);
        AuthInfo authInfo1 = new AuthInfo(authInfo.getAuthTypeValue(), authInfo.getReqstate(), authInfo.getCaJS(), authInfo.getUiwidth(),
                authInfo.getUiheight(), authInfo.getPurpose(), authInfo.getMethods());
        intent.putExtra("authInfo", authInfo1);
        startActivityForResult(intent, VERIFY_REQUEST_CODE);
    }

    /**
     * Hides the soft keyboard before the screen closes.
     */
    @Override
    public void finish() {
        ImeUtil.hideIME(this);
        super.finish();
    }

    /**
     * Packs this and a join point into AjcClosure9 and lets ActivityLifeHook.onStopAspect run the
     * real body in onStop_aroundBody8.
     */
    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onStopAspect(this, new MomentsDetailActivity$AjcClosure9(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Body of onStop, run through ActivityLifeHook
    static final void onStop_aroundBody8(MomentsDetailActivity activity, JoinPoint joinPoint) {
        // Calls the superclass onStop first, then stops any moment audio that is playing.
        activity.super$onStop();
        MomentAudioView.Companion.stopPlayAudio();
    }

    /**
     * Packs this and a join point into AjcClosure3 and lets ActivityLifeHook.onDestroyAspect run
     * the real body in onDestroy_aroundBody2.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new MomentsDetailActivity$AjcClosure3(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Body of onDestroy, run through ActivityLifeHook
    static final void onDestroy_aroundBody2(MomentsDetailActivity activity, JoinPoint joinPoint) {
        // Calls the superclass onDestroy first, then disposes the three tracked requests.
        activity.super$onDestroy();
        RxExtKt.safeDispose(activity.mReplyDisposable);
        RxExtKt.safeDispose(activity.mDeleteDynamicDisposable);
        RxExtKt.safeDispose(activity.mDeleteCommentDisposable);
        // Undoes the lifecycle registration made in initBinding.
        LifecycleUtils.removeObserver(activity.getContext(), activity.mViewModel);
    }

    /**
     * Throws any throwable without declaring it. At call sites T is inferred as RuntimeException,
     * so checked exceptions pass through the wrappers unchanged, and the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body methods reach the superclass lifecycle methods, which they cannot call
     * with super themselves.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onStop() {
        super.onStop();
    }
}
