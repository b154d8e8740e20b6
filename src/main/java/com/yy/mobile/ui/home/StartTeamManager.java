package com.yy.mobile.ui.home;

import androidx.fragment.app.FragmentActivity;

import com.garvato.business.broadcast.BroadCastClientService;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.ui.widget.square.StartTeamDialogFragment;
import com.yy.mobile.ui.widget.square.matchteam.MatchTeamDialogFragment;
import com.yy.mobile.ui.widget.square.matchteam.MatchTeamWaitingDialogFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

/**
 * Team-up actions of the main and search screens: the start-team dialog, the match-team dialog
 * and its waiting dialog, and the one-tap team channel for a slogan chosen in the match dialog.
 */
public class StartTeamManager {
    private static final String TAG = "StartTeamManager";

    private FragmentActivity mActivity;
    private StartTeamDialogFragment mStartTeamDialog;
    private MatchTeamDialogFragment mMatchTeamDialog;
    private MatchTeamWaitingDialogFragment mWaitingDialog;

    public StartTeamManager(FragmentActivity activity) {
        mActivity = activity;
    }

    private boolean canShow() {
        return mActivity != null && !mActivity.isFinishing();
    }

    /** Opens the start-team dialog (game, slogan, broadcast). */
    public void startTeamAction() {
        if (!canShow()) return;
        mStartTeamDialog = StartTeamDialogFragment.newInstance(false);
        mStartTeamDialog.show(mActivity.getSupportFragmentManager());
    }

    /** Starts a one-tap team channel named after the user, for the slogan chosen before. */
    public void startTeamAction(String messageReply) {
        MLog.info(TAG, "startTeamAction reply=%s", messageReply);
        String nick = "";
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (userInfo != null && !FP.empty(userInfo.nickName)) {
            nick = StringUtils.filterEmoji(userInfo.nickName);
        } else if (!FP.empty(CoreManager.getAuthCore().getUserName())) {
            nick = StringUtils.filterEmoji(CoreManager.getAuthCore().getUserName());
        }
        if (nick.length() > 5) {
            nick = nick.substring(0, 5);
        }
        CoreManager.getCore(BroadCastClientService.class).sendOneStartTeam(nick + "的开黑频道");
    }

    /** Opens the match-team dialog; from tells the statistics where it was opened. */
    public void showMatchTeamAction(String from) {
        if (!canShow()) return;
        mMatchTeamDialog = MatchTeamDialogFragment.newInstance(from);
        mMatchTeamDialog.show(mActivity.getSupportFragmentManager());
    }

    /** Starts a quick match and shows its waiting dialog. */
    public void matchTeamAction() {
        if (!canShow()) return;
        mWaitingDialog = MatchTeamWaitingDialogFragment.newInstance(null);
        mWaitingDialog.show(mActivity.getSupportFragmentManager());
    }

    public void release() {
        if (mStartTeamDialog != null) {
            mStartTeamDialog.dismiss();
        }
        if (mMatchTeamDialog != null) {
            mMatchTeamDialog.dismiss();
        }
        if (mWaitingDialog != null && mWaitingDialog.isAdded()) {
            mWaitingDialog.dismissAllowingStateLoss();
        }
        mStartTeamDialog = null;
        mMatchTeamDialog = null;
        mWaitingDialog = null;
        mActivity = null;
    }
}
