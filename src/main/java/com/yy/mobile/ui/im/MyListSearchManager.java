/*
 * Keeps a single search fragment under a fixed tag in the SUB_ID container. It reuses the fragment
 * if the activity's fragment manager already holds one, and otherwise adds a new one. A lazily
 * created singleton gives access to it. It keeps no per-activity state, so each call does the
 * lookup in the activity it is given. The second getSearchFragment also sets the container's top
 * margin.
 */
package com.yy.mobile.ui.im;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;

public class MyListSearchManager {
    final static private String SEARCH_TAG = "SEARCH_LISTIM_FRAGMENT_TAG";
    final static private  int SUB_ID = R.id.search_fragment_container_content;
    private static MyListSearchManager instance;

    public static synchronized MyListSearchManager getInstance() {
        if (instance==null) {
            instance = new MyListSearchManager();
        }
        return instance;
    }

    private MyListSearchManager(){

    }

    /**
     * The activity must be a FragmentActivity, or the cast throws. A fragment that is found is
     * returned as it is, so the ticket only reaches a newly made fragment. The replace removes
     * whatever the container held, and commitAllowingStateLoss lets it run even after state has
     * been saved.
     */
    public MySearchFragment getSearchFragment(Activity activity,ShareTicket ticket) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(SEARCH_TAG);
        if (!BlankUtil.isBlank(fragment)) {
            return (MySearchFragment)fragment;
        }
        MySearchFragment fragmentSearchNew = MySearchFragment.getInstance(ticket);
        manager.beginTransaction().replace(SUB_ID, fragmentSearchNew, SEARCH_TAG).commitAllowingStateLoss();
        return fragmentSearchNew;
    }


    /**
     * marginTop is in sp and is turned into pixels: 48 at a scaled density of 2.0 gives 96 px. Any
     * failure, such as a missing view, non-margin params or a null marginTop, is logged, and the
     * fragment is still returned.
     */
    public MySearchFragment getSearchFragment(Activity activity, Integer marginTop,ShareTicket ticket) {
        MySearchFragment fragmentSearchNew = getSearchFragment(activity,ticket);
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.findViewById(SUB_ID).getLayoutParams();
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, marginTop, activity.getResources().getDisplayMetrics()), 0, 0);
            activity.findViewById(SUB_ID).setLayoutParams(params);
        } catch (Exception e) {
            MLog.debug("MyListSearchManager", "getSearchFragment e: %s", e);
        }

        return fragmentSearchNew;
    }
}
