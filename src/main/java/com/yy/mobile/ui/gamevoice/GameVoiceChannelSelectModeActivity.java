/*
 * Lets channel admins pick the channel's speaking mode from chair, free and mic-queue. onCreate
 * hands creation to ActivityLifeHook through an OnCreateClosure. onCreateBody builds the title
 * bar, copies the current mode into curSpeakModel and fills a list of three fixed modes. Tapping a
 * row changes curSpeakModel, which the adapter uses to check one box and which the confirm
 * listener reads to request the change. Results come back through the two IGameVoiceClient
 * callbacks.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameVoiceChannelSelectModeActivity extends BaseInnerChannelActivity {
    private static JoinPoint.StaticPart onCreateSignature = null;
    /**
     * Backing list of the adapter; filled by initData after the adapter is attached.
     */
    private List<GameVoiceModeVO> mModes = new ArrayList<GameVoiceModeVO>();
    private ListView mListView;
    SelectModeAdapter mAdapter;
    /**
     * Mode currently selected on screen; it starts as the channel's mode and is also read by the
     * confirm listener, so it may differ from the channel's real mode.
     */
    MobileChannelInfo.SpeakModal curSpeakModel;
    SimpleRightTextTitleBar mTitleBar;
    private boolean hasChangeAuth = false;

    static {
        initSignatures();
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("GameVoiceChannelSelectModeActivity.java", GameVoiceChannelSelectModeActivity.class);
        onCreateSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.GameVoiceChannelSelectModeActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 56);
    }

    /**
     * One row: display name, description and the speaking mode it selects.
     */
    class GameVoiceModeVO {
        public String modeName;
        public String modeDes;
        public MobileChannelInfo.SpeakModal modeSpeak;
    }

    /**
     * Shows mModes by position; getItemId is simply the position.
     */
    class SelectModeAdapter extends BaseAdapter {
        private Context mContext;

        public SelectModeAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return mModes.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public GameVoiceModeVO getItem(int position) {
            return mModes.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ModeViewHolder viewHolder;
            // Inflates and caches the row's views on first use; a recycled row reuses the
            // ModeViewHolder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_gamevoice_channel_mode_item, null);
                viewHolder = new ModeViewHolder();
                viewHolder.modeNameTxt = (TextView) convertView.findViewById(R.id.tv_mode_name);
                viewHolder.modeDesTxt = (TextView) convertView.findViewById(R.id.tv_mode_des);
                viewHolder.modeCheckBox = (CheckBox) convertView.findViewById(R.id.item_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ModeViewHolder) convertView.getTag();
            }
            GameVoiceModeVO mode = getItem(position);
            if (mode != null) {
                viewHolder.modeNameTxt.setText(mode.modeName);
                viewHolder.modeDesTxt.setText(mode.modeDes);
            }
            // Exactly the row whose mode equals curSpeakModel is checked; while curSpeakModel is
            // null, none is.
            if (curSpeakModel == mode.modeSpeak) {
                viewHolder.modeCheckBox.setChecked(true);
            } else {
                viewHolder.modeCheckBox.setChecked(false);
            }
            viewHolder.modeCheckBox.setEnabled(true);
            return convertView;
        }
    }

    // onCreate 经由 ActivityLifeHook 切面执行，实际逻辑在 onCreateBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            ActivityLifeHook activityLifeHook = ActivityLifeHook.aspectOf();
            Object[] state = new Object[]{this, savedInstanceState, joinPoint};
            activityLifeHook.onCreateAspect(this, new GameVoiceChannelSelectModeActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred at the call site and erased, the cast is unchecked and the same
        // Throwable object is thrown; the return type only lets the caller write throw
        // rethrow(...).
        throw (T) thrown;
    }

    final void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate must run before setContentView, and the layout must be set before any
        // findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamevoice_channel_select_mode);
        mTitleBar = ((SimpleRightTextTitleBar) findViewById(R.id.channel_title_bar));
        mTitleBar.setTitlte("模式设定");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new GameVoiceChannelSelectModeActivity$BackClickListener(this));
        mTitleBar.setRightText("确定", new GameVoiceChannelSelectModeActivity$ConfirmClickListener(this));
        MobileChannelInfo info = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        MobileChannelRole meRole = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        // Confirm starts disabled and is enabled only once a row differing from the channel's mode
        // is chosen.
        mTitleBar.getRightText().setEnabled(false);

        // With no channel info curSpeakModel stays null, so no row is checked and confirm is never
        // enabled.
        if (info != null) {
            curSpeakModel = info.speakModal;
        }

        mListView = (ListView) findViewById(R.id.lv_mode);
        mAdapter = new SelectModeAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Only admins get a row click listener; for everyone else the list is read-only.
        if (hasAdminPower(meRole)) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GameVoiceModeVO mode = mAdapter.getItem(position);
                    // Example: the channel is in Free and an admin taps Chair. curSpeakModel
                    // becomes Chair, the rows redraw with Chair checked, and confirm is enabled
                    // because Free differs; tapping Free again disables it. Tapping the row
                    // already selected does nothing.
                    if (mode != null && mode.modeSpeak != curSpeakModel) {
                        curSpeakModel = mode.modeSpeak;

                        mAdapter.notifyDataSetChanged();
                        // The role is read again on each tap, so losing admin power after opening
                        // the screen keeps confirm disabled.
                        MobileChannelRole meRole = CoreManager.getGameVoiceSupport().getCurrentUserRole();
                        if (info != null) {
                            if (hasAdminPower(meRole) && info.speakModal != curSpeakModel) {
                                mTitleBar.getRightText().setEnabled(true);
                            } else {
                                mTitleBar.getRightText().setEnabled(false);
                            }
                        }

                    }
                }
            });
        }
        initData();
        // Needed because initData fills mModes after the adapter was set on the list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the three modes in a fixed order, so positions 0, 1 and 2 are Chair, Free and
     * MicQueue; a second call would add duplicates.
     */
    private void initData() {
        GameVoiceModeVO m1 = new GameVoiceModeVO();
        m1.modeName = getString(R.string.speak_mode_chair);
        m1.modeDes = getString(R.string.setting_admin_mode_tip);
        m1.modeSpeak = MobileChannelInfo.SpeakModal.Chair;
        mModes.add(m1);

        GameVoiceModeVO m2 = new GameVoiceModeVO();
        m2.modeName = getString(R.string.speak_mode_free);
        m2.modeDes = getString(R.string.setting_free_mode_tip);
        m2.modeSpeak = MobileChannelInfo.SpeakModal.Free;
        mModes.add(m2);

        GameVoiceModeVO m3 = new GameVoiceModeVO();
        m3.modeName = getString(R.string.speak_mode_mic_queue);
        m3.modeDes = getString(R.string.setting_mic_mode_tip);
        m3.modeSpeak = MobileChannelInfo.SpeakModal.MicQueue;
        mModes.add(m3);
    }

    /**
     * Maps the mode to a report index (MicQueue 1, Free 2, Chair 3) and sends it with the current
     * channel's top and sub ids; nothing is sent without current channel info.
     */
    private void reportChanneModeSuccessStatistics(MobileChannelInfo.SpeakModal speakModal) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            String modeIndex = "";
            switch (speakModal) {
                case Free:
                    modeIndex = "2";
                    break;
                case MicQueue:
                    modeIndex = "1";
                    break;
                case Chair:
                    modeIndex = "3";
                    break;
                default:
                    break;
            }
            CoreManager.getCore(StatisticReport.class).reportChannelModeChange(modeIndex, String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    /**
     * Turns the boom room off; the request is dropped when the activity is destroyed, and the
     * result is only logged.
     */
    final void closeBoomRoom() {
        // Called from the confirm listener after a mode change is requested, and from its
        // info-only dialog.
        CoreManager.getCore(ChannelConfigApi.class)
                .setOpenBoom(false)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        MLog.info("closeBoomRoom", "success %b", value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable tr) throws Exception {
                        MLog.error("closeBoomRoom", tr);
                    }
                });
    }

    final boolean hasAdminPower(MobileChannelRole meRole) {
        // True when the given role has admin power or, failing that (including a null role), when
        // IChannelMemberClient reports admin.
        if ((meRole != null && meRole.hasAdminPower()) || ((CoreManager.getCore(IChannelMemberClient.class)).isAdmin())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cached row views, kept in each row's tag by getView.
     */
    class ModeViewHolder {
        TextView modeNameTxt;
        TextView modeDesTxt;
        CheckBox modeCheckBox;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeMobileChannelModeSuccess(MobileChannelInfo.SpeakModal mode, boolean reportStatistics) {
        // Callbacks are ignored once the activity is no longer valid.
        if (!checkActivityValid()) return;
        // Statistics are always reported, and the flag only controls the success toast; the
        // activity then finishes.
        reportChanneModeSuccessStatistics(mode);
        if (reportStatistics) {
            toast("修改频道模式成功");
        }
        finish();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeMobileChannelModeFail() {
        if (!checkActivityValid()) return;
        // The activity stays open, so the admin can pick and confirm again.
        toast("修改频道模式失败");
    }


}
