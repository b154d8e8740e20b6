/*
 * Keeps a stack of mini-window fragments, with the last list entry as the visible top, and shows
 * each one inside a base fragment that is attached once to the root view. initBaseView must run
 * before putView, because pushing calls into the base fragment. A push hides the old top, adds the
 * new view to the base content, stops the entry now below and starts the new one; a pop reverses
 * this and restarts whatever is then on top. A blank fragment clears every other entry, and any
 * other push except the voice ball clears blank entries.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mini YY view manager, used to manage all the view
 */

public class MiniYYViewManager {

    private MiniYYViewRootImpl mViewRoot;
    private BaseMiniFragment mBaseFragment;
    /**
     * The bottom is at index 0 and the top at the end; the list is null until the first putView.
     * Because it is copy-on-write, for-each loops walk a snapshot and tolerate removal mid-loop.
     */
    private CopyOnWriteArrayList<MiniYYFragment> mFragments;

    public MiniYYViewManager(MiniYYViewRootImpl rootView) {
        this.mViewRoot = rootView;
    }

    /**
     * Called right after a blank fragment is pushed, so blank entries are the only survivors; each
     * removed view is detached before its fragment is stopped and destroyed.
     */
    private void removeAllData(){
        for (int i = 0; i < mFragments.size(); i++) {
            MiniYYFragment fragmentView = mFragments.get(i);
            if(fragmentView instanceof MiniBlankFragment){
                continue;
            }
            ((ViewGroup)fragmentView.getView().getParent()).removeView(fragmentView.getView());
            mFragments.remove(fragmentView);
            // the list shifted left, so look at the same index again
            i--;
            fragmentView.onStop();
            fragmentView.onDestroy();
        }
    }

    /**
     * Order matters here: the view joins the base content and stale entries are purged before
     * onCreate, then the entry now second from the top is stopped before the new one starts.
     */
    public void putView(MiniYYFragment view) {
        MLog.debug("MiniYYViewManager", "putView start");
        if (mFragments == null) {
            mFragments = new CopyOnWriteArrayList<>();
        }
        if (view == null) {
            throw new IllegalArgumentException("put a null view..");
        }
        // A view can have only one parent, so it is detached from any earlier container before it
        // is added to the base content.
        if (view.getView().getParent() != null) {
            ((ViewGroup) view.getView().getParent()).removeView(view.getView());
        }
        int size = mFragments.size();
        if (size > 0) {
            // The outgoing top is hidden but kept in the stack; restartTop makes it visible again
            // after a pop.
            mFragments.get(size - 1).getView().setVisibility(View.GONE);
        }
        view.setManager(this);
        mFragments.add(view);

        MLog.debug("MiniYYViewManager", "putView process");
        boolean isVoiceBall = false;
        if(view instanceof VoiceBallSettingFragment){
            isVoiceBall = true;
        }

        // Voice-ball settings, the sub-channel list and the music view are shown without the edge,
        // and every other type shows it; restartTop applies the same rule.
        if(view instanceof VoiceBallSettingFragment
                || view instanceof SubChannelListMiniFragment
                || view instanceof MiniPlayMusicFragment) {

            mBaseFragment.hideEdge();
        } else {
            mBaseFragment.showEdge();
        }
        mBaseFragment.addContentFragment(view.getView());
        if(view instanceof MiniBlankFragment){
            removeAllData();
        }else if (!isVoiceBall){//悬浮框打开的界面不需要关闭
            removeBlank();
        }
        view.onCreate();
        // This runs after any purge, so with [A, B] and a new C it stops B, but a blank push over
        // [A, B] leaves just [blank] and nothing is stopped.
        stopLast();
        view.onStart();
        MLog.debug("MiniYYViewManager", "putView stop");
    }

    private void removeBlank(){
        for (int i = 0; i < mFragments.size(); i++) {
            MiniYYFragment fragmentView = mFragments.get(i);
            if(!(fragmentView instanceof MiniBlankFragment)){
                continue;
            }
            ((ViewGroup)fragmentView.getView().getParent()).removeView(fragmentView.getView());
            mFragments.remove(fragmentView);
            // the list shifted left, so look at the same index again
            i--;
            fragmentView.onStop();
            fragmentView.onDestroy();
        }
    }

    /**
     * Shows and starts the new top, reapplies the edge rule for its type and clears the base's
     * selected item when the top is the chat screen; an empty stack does nothing.
     */
    private void restartTop() {
        if (mFragments == null || mFragments.size() <= 0) {
            return;
        }
        MiniYYFragment top = mFragments.get(mFragments.size() - 1);
        if (top instanceof VoiceBallSettingFragment || top instanceof SubChannelListMiniFragment|| top instanceof MiniPlayMusicFragment) {
            mBaseFragment.hideEdge();
        } else {
            mBaseFragment.showEdge();
        }
        if(top instanceof ChatScreenMiniFragment){
            mBaseFragment.setSelectedItem(-1);
        }
        top.getView().setVisibility(View.VISIBLE);
        top.onStart();
    }

    /**
     * Index size - 2 is the fragment just covered; with fewer than two entries nothing lies
     * underneath.
     */
    private void stopLast() {
        if (mFragments == null || mFragments.size() < 2) {
            return;
        }
        MiniYYFragment top = mFragments.get(mFragments.size() - 2);
        top.onStop();
    }

    public void popBackStack() {
        if (mFragments == null) {
            throw new IllegalStateException("pop but views is null yet..");
        }
        int size = mFragments.size() - 1;
        if (size < 0) {
            MLog.info(this, "pop without view, ignore this action..");
            return;
        }
        // The last fragment is stopped but not destroyed and stays in the list, so restartViews
        // can start it again.
        if (size == 0) { // Close current popup window if comes to the final one
            mFragments.get(0).onStop();
            MiniYYViewController.getInstance().removeMenu();
        } else {
            MiniYYFragment top = mFragments.get(size);
            // A top whose view is already detached is left in place, so the stack does not shrink;
            // showChatScreen relies on this to stop looping.
            if (top == null || top.getView().getParent() == null) {
                MLog.info(this, "popBackStack() topView illegal..");
                return;
            }
            ((ViewGroup) top.getView().getParent()).removeView(top.getView());
            mFragments.remove(top);
            top.onStop();
            top.onDestroy();
            restartTop();
        }
    }

    /**
     * With an empty stack this reruns initBaseView, which attaches the base the first time and
     * only restarts it after that; otherwise only the top restarts.
     */
    public void restartViews() {
        int size = mFragments != null ? mFragments.size() : 0;
        if (size == 0) {
            if (mBaseFragment != null) {
                initBaseView(mBaseFragment);
            } else {
                throw new IllegalArgumentException("no init fragment..");
            }
        } else {
            mFragments.get(mFragments.size() - 1).onStart();
        }
    }

    public void stopAll() {
        int size = mFragments != null ? mFragments.size() : 0;
        if (size > 0) {
            mFragments.get(size - 1).onStop();
        }
    }

    public void hide() {
        mViewRoot.setVisibility(View.GONE);
    }

    public int getFragmentSize() {
        return mFragments == null ? 0 : mFragments.size();
    }

    public void toast(String content) {
        if (mBaseFragment != null) {
            mBaseFragment.toast(content);
        }
    }

    /**
     * The first call attaches the base to the bottom of the root, starts it and sets a new chat
     * screen as its content; later calls just restart the existing base and ignore the argument.
     */
    public void initBaseView(BaseMiniFragment fragment) {
        if (mBaseFragment == null) {
            this.mBaseFragment = fragment;
            fragment.setManager(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mViewRoot.addView(fragment.getView(), params);
            fragment.onCreate();
            fragment.onStart();
            mBaseFragment.setSelectedItem(-1);
            MLog.debug("MiniYYViewManager", "addChatScreenMiniFragment");
            mBaseFragment.changeContent(new ChatScreenMiniFragment(getViewRoot().getContext()));
        } else {
            mBaseFragment.onStart();
        }
    }

    public MiniYYFragment getTop() {
        if (!FP.empty(mFragments)) {
            return mFragments.get(mFragments.size() - 1);
        }
        return null;
    }

    public MiniYYViewRootImpl getViewRoot() {
        return mViewRoot;
    }

    public boolean hasInitial() {
        return mBaseFragment != null;
    }

    /**
     * Only the entry just under the top is checked. For example, [A, imChat, B] becomes [A, B]
     * when its view is attached, and B is neither stopped nor restarted.
     */
    public void removeLastImChatFragment() {
        if (mFragments == null) {
            throw new IllegalStateException("pop but views is null yet..");
        }
        int size = mFragments.size() - 2;
        if (size < 0) {
            MLog.info(this, "remove without view, ignore this action..");
        } else {
            MiniYYFragment top = mFragments.get(size);
            if (top != null && top.getView().getParent() != null && top instanceof MiniImChatFragment) {
                ((ViewGroup) top.getView().getParent()).removeView(top.getView());
                mFragments.remove(top);
                top.onStop();
                top.onDestroy();
            }
        }
        MLog.debug("MiniYYViewManager", "" + mFragments.size());
    }


    /**
     * Chat-type and blank entries are kept. restartTop runs after each removal, and a removable
     * entry that is the last one left is only stopped while the menu is removed.
     */
    public void removeNotChatFragment(){
        if(FP.empty(mFragments)){
            return;
        }
        for(MiniYYFragment fragment : mFragments){
            if(fragment instanceof ChatScreenMiniFragment ||
                    fragment instanceof MiniImPersonalChatFragment ||
                    fragment instanceof MiniImGroupChatFragment ||
                    fragment instanceof MiniChatRoomFragment ||
                    fragment instanceof MiniBlankFragment){
                continue;
            }
            if (mFragments.size() == 1) { // Close current popup window if comes to the final one
                fragment.onStop();
                MiniYYViewController.getInstance().removeMenu();
            } else {
                if (fragment == null || fragment.getView().getParent() == null) {
                    MLog.info(this, "popBackStack() topView illegal..");
                    continue;
                }
                ((ViewGroup) fragment.getView().getParent()).removeView(fragment.getView());
                mFragments.remove(fragment);
                fragment.onStop();
                fragment.onDestroy();
                restartTop();
            }
        }
    }

    public void showChatScreen(){
        // This unwinds only when the chat screen sits at the bottom, and it needs a non-empty
        // list.
        if((mFragments.get(0)!= null && mFragments.get(0) instanceof ChatScreenMiniFragment)){
            // popBackStack never removes the last entry, so this loop ends at size 1, or
            // earlier if a pop removes nothing.
            while (mFragments.size() > 1){
                int before = mFragments.size();
                popBackStack();
                if (mFragments.size() == before) {
                    break;
                }
            }
        }
    }
}
