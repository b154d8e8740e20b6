package com.yy.mobile.ui.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.log.MLog;

/**
 * The messages tab of the main screen: holds the message list (MyMessageFragment). Back first
 * closes the IM search shown over it; a second tap on the tab refreshes the list.
 */
public class MyChatFragment extends PagerFragment {
    private static final String TAG = "MyChatFragment";
    private static final String MESSAGE_TAG = "MyChatFragment_message";
    private static final String SEARCH_TAG = "SEARCH_LISTIM_FRAGMENT_TAG";
    private static final String KEY_CONTAINER_ID = "MyChatFragment_containerId";

    private PagerFragment mMessageFragment;
    private int mContainerId;

    public static MyChatFragment newInstance() {
        return new MyChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (mContainerId == 0 && savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, 0);
        }
        if (mContainerId == 0) {
            mContainerId = View.generateViewId();
        }
        root.setId(mContainerId);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager manager = getChildFragmentManager();
        Fragment existing = manager.findFragmentByTag(MESSAGE_TAG);
        if (existing instanceof PagerFragment) {
            mMessageFragment = (PagerFragment) existing;
        } else {
            mMessageFragment = MyMessageFragment.getInstance(null);
            manager.beginTransaction().replace(view.getId(), mMessageFragment, MESSAGE_TAG).commitAllowingStateLoss();
        }
    }

    /** Hides the IM search when it shows; returns whether back was used for that. */
    public boolean onBackClick() {
        if (getActivity() == null) {
            return false;
        }
        FragmentManager manager = getActivity().getSupportFragmentManager();
        Fragment search = manager.findFragmentByTag(SEARCH_TAG);
        if (search != null && search.isAdded() && !search.isHidden()) {
            manager.beginTransaction().hide(search).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    public void onDoubleSelected() {
        MLog.info(TAG, "onDoubleSelected");
        if (mMessageFragment != null) {
            mMessageFragment.refresh();
        }
    }
}
