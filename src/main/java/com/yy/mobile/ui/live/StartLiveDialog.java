/*
 * Shows a bottom-sliding dialog where the user enters a live title, picks a tag and may opt to
 * notify fans, then starts a live stream. Each onStart loads the tag list and asks whether fans
 * can be invited; the answer arrives through the CoreManager callbacks, registered between
 * onCreate and onDestroy, and decides whether the share toggle may flip. The last title and tag
 * are kept per user in AccountPref under "liveTitle" and "liveTag", and are read back to fill in
 * the next dialog. Pressing start checks the input and calls LiveCore.startLive; on success it
 * records the living state, joins the channel, starts the heartbeat and dismisses.
 */
package com.yy.mobile.ui.live;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.channel.join.JoinChannelManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 直播开播dialog
 */
public class StartLiveDialog extends RxDialogFragment implements View.OnClickListener {

    public static final String TAG = "StartLiveDialog";

    /**
     * Written by each isSoftKeyboardShow call from the current display metrics, so these hold the
     * values from the last check.
     */
    private int screenWidth;
    private int screenHeight;
    private int threshold;

    EditText mEditInputLiveTitle;
    private TextView mBtnCancelLive;
    private TextView mBtnStartLive;
    private TextView mTvInputNum;
    private View mBtnCloseDialog;
    private View mBottomView;
    private View mBtnShareFans;
    private ImageView mIvCheckShareFans;
    private RecyclerView mRcvLiveTags;
    private LiveDialgRootView mRootView;


    private StartLiveTagAdapter mAdapter;
    /**
     * Tag restored from preferences on each tag load; startLive reads the adapter's selection
     * instead of this field.
     */
    private StartLiveTagInfo mSelectedTag;

    /**
     * Set only by the invite qualification callbacks and read when the share row is tapped.
     */
    private boolean canShareFans = false;
    /**
     * Taken from the "finishAct" argument in onCreateView; when true, a successful start also
     * finishes the host activity.
     */
    private boolean finishActivityAfterLive = false;

    /**
     * Used with matches(), so the whole title must be digits: "123" matches, while "abc123" and ""
     * do not.
     */
    private static Pattern pattern = Pattern.compile("[0-9]{1,}");

    /**
     * Binds views and listeners, fills in the saved title, and wires tag clicks to persist the
     * choice. It is called from onCreateView, so getContext() is available for the layout manager.
     */
    private void initView(View view) {

        mRootView = view.findViewById(R.id.root_view);

        mBtnCloseDialog = view.findViewById(R.id.close_live);
        mEditInputLiveTitle = view.findViewById(R.id.input_live_title);
        mTvInputNum = view.findViewById(R.id.input_num);
        mRcvLiveTags = view.findViewById(R.id.live_tags);
        mBtnShareFans = view.findViewById(R.id.share_fans_container);
        mIvCheckShareFans = view.findViewById(R.id.check_share_fans);
        // The share checkbox always starts unchecked; its selected state is what startLive and the
        // click report read.
        mIvCheckShareFans.setSelected(false);
        mBottomView = view.findViewById(R.id.bottom_view);
        mBtnCancelLive = view.findViewById(R.id.cancel);
        mBtnStartLive = view.findViewById(R.id.start_live);
        mBtnCloseDialog.setOnClickListener(this);
        mBtnCancelLive.setOnClickListener(this);
        mBtnStartLive.setOnClickListener(this);
        mBtnShareFans.setOnClickListener(this);

        // The watcher is added before the saved title is set below, so that setText also updates
        // the counter.
        mEditInputLiveTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mTvInputNum.setText("0/16");
                } else {
                    // For example, "hello" shows "5/16".
                    mTvInputNum.setText(String.format("%d/16", s.length()));
                }
            }
        });

        // The cursor stays hidden until the field is tapped, which is when EditClickListener shows
        // it.
        mEditInputLiveTitle.setOnClickListener(new EditClickListener());
        String titleName = AccountPref.instance(CoreManager.getAuthCore().getUserId()).getString("liveTitle", "");
        if (!StringUtils.isEmpty(titleName)) {
            mEditInputLiveTitle.setText(titleName);
        }
        mEditInputLiveTitle.setCursorVisible(false);

        mAdapter = new StartLiveTagAdapter(new StartLiveTagAdapter.OnTagItemClickListener() {
            @Override
            public void onItemClick(StartLiveTagInfo item) {
                if (item != null) {
                    // The chosen tag is stored as JSON. A null choice stores the JSON of
                    // TAG_EMPTY, which is also the default queryLiveTags falls back to.
                    AccountPref.instance(CoreManager.getAuthCore().getUserId()).putString("liveTag", JsonParser.toJson(item));
                } else {
                    AccountPref.instance(CoreManager.getAuthCore().getUserId()).putString("liveTag", JsonParser.toJson(StartLiveTagInfo.TAG_EMPTY));
                }
            }
        });
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        mRcvLiveTags.setLayoutManager(flexboxLayoutManager);
        mRcvLiveTags.setAdapter(mAdapter);
        mRcvLiveTags.setNestedScrollingEnabled(false);

        // The keyboard check is only logged here and does not change the layout.
        mRootView.setKeyBoardChangeListener(new LiveDialgRootView.OnKeyBoardChangeListener() {
            @Override
            public void onKeyBoardChange() {
                MLog.debug(TAG, "onKeyBoardChange...isShowKeyBoard = " + isSoftKeyboardShow(mRootView));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is in onCreate rather
        // than onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.MyAlertDialogStyle);
        // Registering makes the @CoreClientListener methods below receive callbacks until
        // onDestroy unregisters them.
        CoreManager.registerAnnotatedClient(StartLiveDialog.this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.slide_dialog_animation);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the input and buttons
        // stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_start_live, container, false);
        if (getArguments() != null) {

            finishActivityAfterLive = getArguments().getBoolean("finishAct", false);
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreManager.unregisterClient(StartLiveDialog.this);
    }


    /**
     * Only logs; inviting fans happens through notifyLiveStarted in startLive, not here.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void saveInviteFans(String msg) {
        MLog.info(TAG, "saveInviteFans...");

    }

    /**
     * canShareFans becomes true only when data equals "true" exactly; any other string, such as
     * "false" or "TRUE", clears it.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getInviteFansQualification(String data) {
        MLog.info(TAG, "getInviteFansQualification data: %s", data);
        if (data.equals("true")) {
            canShareFans = true;
        } else {
            canShareFans = false;
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getInviteFansQualificationFailed() {
        MLog.info(TAG, "getInviteFansQualificationFailed");
        canShareFans = false;
    }

    /**
     * Tags and invite eligibility are queried again on every start. The window is sized after
     * super.onStart has shown the dialog, so the full-screen layout applies to the visible window.
     */
    @Override
    public void onStart() {
        super.onStart();
        queryLiveTags();
        isCanShareFans();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    /**
     * Any exception, such as showing after state is saved, is caught and logged, so in that case
     * the dialog just does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Drop a previously added instance before showing again
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            MLog.error(TAG, "show live dialog error...");
        }
    }

    private void isCanShareFans() {
        // Asks on every start whether fans can be invited. Until a qualification callback arrives,
        // canShareFans keeps its last value, which starts as false.
        CoreManager.getCore(IAttentionService.class).checkCanInviteFans();
    }

    /**
     * The flag travels in the fragment arguments, so it is still available to onCreateView if the
     * fragment is recreated.
     */
    public static StartLiveDialog newInstance(boolean finishAct) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("finishAct", finishAct);
        StartLiveDialog fragment = new StartLiveDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Compares the visible frame's bottom with the root view's bottom against a third of the
     * screen height. With a height of 1920 the threshold is 640: a frame bottom of 1900 and a view
     * bottom of 1200 give 700, which returns true.
     */
    public boolean isSoftKeyboardShow(View rootView) {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        threshold = screenHeight / 3;
        int bottom = rootView.getBottom();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int diff = rect.bottom - bottom;
        if (diff > threshold) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnCloseDialog) {
            dismiss();
        } else if (v == mBtnCancelLive) {
            dismiss();
        } else if (v == mBtnStartLive) {
            // The report value is 0 when the share checkbox is checked and 1 when it is not.
            CoreManager.getCore(StatisticReport.class).reportStartLiveClick(mIvCheckShareFans.isSelected() ? 0 : 1);
            startLive();
        } else if (v == mBtnShareFans) {
            // Without qualification the checkbox never flips, so startLive cannot notify fans.
            if (canShareFans) {
                mIvCheckShareFans.setSelected(!mIvCheckShareFans.isSelected());
            } else {
                Toast.makeText(getContext(), "还没有人关注你哦，快叫上小可爱们关注你吧！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class EditClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            mEditInputLiveTitle.setCursorVisible(true);
        }
    }

    /**
     * Subscribes tied to the fragment lifecycle and delivers on the main thread, since the
     * callback touches the adapter.
     */
    private void queryLiveTags() {
        CoreManager.getCore(LiveCore.class)
                .queryLiveTags()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StartLiveTagInfo>>() {
                    @Override
                    public void accept(List<StartLiveTagInfo> startLiveTagInfos) throws Exception {

                        // Falls back to TAG_EMPTY's JSON when no tag was ever saved, so parsing
                        // always gets a JSON string.
                        String liveTagStr = AccountPref.instance(CoreManager.getAuthCore().getUserId())
                                .getString("liveTag", JsonParser.toJson(StartLiveTagInfo.TAG_EMPTY));


                        mSelectedTag = JsonParser.parseJsonObject(liveTagStr, StartLiveTagInfo.class);

                        // The new list is set before the restored tag is applied, so the selection
                        // refers to the freshly loaded tags.
                        mAdapter.setData(startLiveTagInfos);
                        mAdapter.updateSelected(mSelectedTag);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only a log is written; the adapter keeps whatever list it
                        // already had.
                        MLog.error(TAG, String.format("queryLiveTags error...%s", throwable.toString()));
                    }
                });
    }

    /**
     * The checks run in order and each one stops at its first failure with a toast: network, both
     * title and tag empty, title empty, title all digits, then no tag. Only after all of them pass
     * is the untrimmed title saved for next time and the trimmed title sent.
     */
    private void startLive() {
        if (!NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.str_network_not_capable), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(mEditInputLiveTitle.getText().toString()) && mAdapter.getmSelectedTag() == null) {
            Toast.makeText(getContext(), "标题和标签不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(mEditInputLiveTitle.getText().toString())) {
            Toast.makeText(getContext(), "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            String title = mEditInputLiveTitle.getText().toString();
            // The digits check runs on the untrimmed text, while the request below sends the
            // trimmed title.
            if (pattern.matcher(title).matches()) {
                Toast.makeText(getContext(), "标题不能为纯数字", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (mAdapter.getmSelectedTag() == null) {
            Toast.makeText(getContext(), "标签不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Saved before the request, so the title is kept even if starting fails.
        AccountPref.instance(CoreManager.getAuthCore().getUserId()).putString("liveTitle", mEditInputLiveTitle.getText().toString());

        CoreManager.getCore(LiveCore.class)
                .startLive(mEditInputLiveTitle.getText().toString().trim(), mAdapter.getmSelectedTag().tag, mAdapter.getmSelectedTag().tagColor)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StartLiveInfo>() {
                    @Override
                    public void accept(StartLiveInfo startLiveInfo) throws Exception {
                        MLog.debug(TAG, startLiveInfo.tag);
                        // Fans are notified only when the user checked the box, which required
                        // canShareFans earlier.
                        if (mIvCheckShareFans.isSelected()) {
                            CoreManager.getCore(LiveCore.class).notifyLiveStarted(startLiveInfo.topSid, startLiveInfo.subSid, "", CoreManager.getAuthCore().getUserName(), 0);
                        }
                        RxUtils.instance().pushStick("KEY_START_AMUSE", true);
                        // The living flag and IsInLivingInfo are set before joining the channel;
                        // the info is built with 1 and the ids returned by the server.
                        CoreManager.getCore(LiveCore.class).setLiving(true);
                        IsInLivingInfo info = new IsInLivingInfo(1, startLiveInfo.id, startLiveInfo.topSid, startLiveInfo.subSid);
                        CoreManager.getCore(LiveCore.class).setLivingInfo(info);
                        JoinChannelManager.getInstance().joinChannel(StartLiveDialog.this.getActivity(), startLiveInfo.topSid, startLiveInfo.subSid);
                        // The heartbeat is keyed by the live id from the response.
                        CoreManager.getCore(LiveCore.class).startHeartBeat(startLiveInfo.id);
                        StartLiveDialog.this.dismiss();
                        // getActivity() is read after dismiss; the flag comes from the fragment
                        // arguments.
                        if (finishActivityAfterLive) {
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The server's message is shown when it has text; otherwise a generic
                        // retry toast appears.
                        if (throwable != null && !StringUtils.isEmpty(throwable.getMessage())) {
                            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "开播失败，请稍后重试~", Toast.LENGTH_SHORT).show();
                        }
                        MLog.error(TAG, String.format("startLive error...%s", throwable.toString()));
                    }
                });
    }
}
