/*
 * Queues incoming call invites for floating popups and shows them one at a time. notify queues
 * call invites keyed by id and notifyInviteUC queues UC invites; each then shows the next entry in
 * one FloatCallView, creating it when idle or updating it when busy. The public synchronized
 * methods guard the queues, map, isIdle and mCurrentView, and the cancel, refuse, accept and
 * navigation calls clear queues and dismiss the view. On Android 7.1 and later without
 * float-window permission, a call invite opens the call page instead of a popup.
 */
package com.yy.mobile.ui.call;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.permission.PermissionUtils;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallInviteUCInfo;
import com.garvato.business.call.bean.CallInvitation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class FloatCallManager {
    /**
     * Created lazily with double-checked locking and holds only the application context.
     */
    private static FloatCallManager sInstance;
    private Queue<CallInviteInfo> msgQueue = new LinkedList<>();
    /**
     * Maps an invite id to its queued entry so a repeat notify can drop the older copy from
     * msgQueue.
     */
    private Map<Long, CallInviteInfo> map = new HashMap<>();

    private Queue<CallInviteUCInfo> inviteUCInfoQueue = new LinkedList<>();


    private FloatCallView mCurrentView;
    /**
     * True when no popup is showing; the showNext methods create a view only in that state, and
     * dismissImmediately sets it back.
     */
    private boolean isIdle = true;
    private Context mContext;

    private Set<FloatCallView> floatViews = new HashSet<>();


    private static final String TAG = "FloatCallManager";

    private FloatCallManager(Context context) {
        mContext = context;
    }

    public static FloatCallManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FloatCallManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatCallManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }


    private void showNextCall() {
        // An empty queue while busy passes null to the current view instead of dismissing it.
        if (msgQueue.isEmpty()) {
            // 队列为空
            if (!isIdle) {
                // 当前在忙碌
                mCurrentView.updateCallInvite(null);
            }
        } else {
            if (isIdle) {
                // 从空闲状态到显示连麦信息
                CallInviteInfo info = msgQueue.poll();
                // The polled entry is no longer queued, so its id also leaves the duplicate map.
                map.remove(info.id);

                mCurrentView = new FloatCallView(mContext);
                mCurrentView.updateCallInvite(info);
                mCurrentView.show();
                floatViews.add(mCurrentView);
                mCurrentView.setDismissCallback(new FloatCallView.OnDismissCallback() {
                    @Override
                    public void onDismiss() {
                        // The view's own dismissal goes through dismissImmediately, so isIdle and
                        // mCurrentView are reset for the next invite.
                        dismissImmediately();
                    }
                });
                isIdle = false;

                MLog.info("sqr", "show." + info.id);
            } else {
                // 之前有连麦消息，只需要继续显示即可
                CallInviteInfo info = msgQueue.poll();
                mCurrentView.updateCallInvite(info);
            }
        }
    }

    private void showNextUC() {
        if (inviteUCInfoQueue.isEmpty()) {
            // 队列为空
            if (!isIdle) {
                // 当前在忙碌
                mCurrentView.updateCallUc(null);
            }
        } else {
            // Outside the foreground the UC invite stays queued until a later notifyInviteUC call
            // tries again.
            if (BaseActivity.isForeground()) {
                if (isIdle) {
                    // 从空闲状态到显示连麦信息
                    CallInviteUCInfo info = inviteUCInfoQueue.poll();

                    mCurrentView = new FloatCallView(mContext);
                    mCurrentView.updateCallUc(info);
                    mCurrentView.show();
                    floatViews.add(mCurrentView);
                    mCurrentView.setDismissCallback(new FloatCallView.OnDismissCallback() {
                        @Override
                        public void onDismiss() {
                            dismissImmediately();
                        }
                    });
                    isIdle = false;
                } else {
                    // 之前有连麦消息，只需要继续显示即可
                    CallInviteUCInfo info = inviteUCInfoQueue.poll();
                    mCurrentView.updateCallUc(info);
                }
            }
        }

    }

    public synchronized void notifyInviteUC(@NonNull CallInviteUCInfo inviteInfo) {
        inviteUCInfoQueue.add(inviteInfo);
        showNextUC();

    }

    public synchronized void notify(@NonNull CallInviteInfo inviteInfo) {
        // If showIncomingCall already opened the call page, the invite is not queued.
        if (showIncomingCall(inviteInfo)) {
            return;
        }
        if (mCurrentView != null && mCurrentView.getCode() == inviteInfo.id) {
            MLog.warn(TAG, "already shown." + inviteInfo.id);
            return;
        }
        // If id 7 is already queued, its old entry is removed and the new one appended at the
        // tail, so notify keeps each id queued at most once.
        if (map.containsKey(inviteInfo.id)) {
            msgQueue.remove(map.get(inviteInfo.id));
        }
        map.put(inviteInfo.id, inviteInfo);
        msgQueue.add(inviteInfo);

        showNextCall();

        MLog.info("sqr", "notify." + inviteInfo.id);
    }

    public synchronized void cancelInviteCall(@NonNull CallInvitation inviteInfo) {
        // Cancelling the invite on screen clears every queued invite through dismissCallInvite;
        // otherwise only that id leaves the queue and the view set.
        if (mCurrentView != null && mCurrentView.getCode() == inviteInfo.id) {
            dismissCallInvite();
        } else {
            msgQueue.remove(map.remove(inviteInfo.id));

            for (FloatCallView view : floatViews) {
                if (view != null && view.getCode() == inviteInfo.id) {
                    floatViews.remove(view);
                    break;
                }
            }
        }
    }

    public synchronized void onRefuseCall() {
        msgQueue.clear();
        map.clear();
        floatViews.clear();

        dismissCallInvite();

    }

    public synchronized void onAcceptCall() {
        msgQueue.clear();
        map.clear();
        floatViews.clear();


        // Unlike refusing, accepting removes the popup and resets isIdle right away.
        dismissImmediately();
    }

    public synchronized void onGo2CallInvitePage(){
        inviteUCInfoQueue.clear();

        dismissImmediately();
    }

    private synchronized void dismissImmediately(){
        isIdle = true;
        if (mCurrentView != null) {
            mCurrentView.dismiss();
            floatViews.remove(mCurrentView);
            mCurrentView = null;
        }
    }

    /**
     * Leaves isIdle and mCurrentView as they are, so the manager stays busy until
     * dismissImmediately runs.
     */
    private void dismissCallInvite() {
        msgQueue.clear();
        map.clear();
        if (mCurrentView != null) {
            mCurrentView.dismissCallInvite();
        }
    }

    /**
     * 没有悬浮窗权限时跳转到连麦页面
     * @return 是否已跳转
     */
    public boolean showIncomingCall(CallInviteInfo callInfo) {

        if (!checkShowOpenFloatWindow()) {
            String url = String.format("yygamevoice://GVJump/Jump/link/friend_match?uid=%s&callId=%s&sid=%s",
                    callInfo.uid, callInfo.id, callInfo.tmpTopSid);
            NavigationUtils.navTo(mContext, url);
            MLog.info(TAG, "onCallIncoming");
            return true;
        }

        return false;
    }

    private boolean checkShowOpenFloatWindow() {
        // Below Android 7.1 the permission is not checked and popups are always allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            boolean isAllowFloatWindow = PermissionUtils.isFloatWindowOpAllowed(GarvaToApp.getContext());
            if (!isAllowFloatWindow) {
                return false;
            }
        }
        return true;
    }



}
