package com.yy.udbauth.ui.tools;

import com.yy.udbauth.ui.activity.UdbAuthActivity;

import java.util.ArrayList;
import java.util.List;

/** The open account screens, oldest first. */
public class ActivityStack {
    private static final List<UdbAuthActivity> ACTIVITIES = new ArrayList<UdbAuthActivity>();

    public static synchronized void push(UdbAuthActivity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void remove(UdbAuthActivity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The open screen showing a fragment of this class, or null. */
    public static synchronized UdbAuthActivity find(Class<?> fragmentClass) {
        for (UdbAuthActivity a : ACTIVITIES) {
            if (a.getFragmentClass() == fragmentClass) {
                return a;
            }
        }
        return null;
    }

    /** Closes every account screen. */
    public static synchronized void finishAll() {
        for (UdbAuthActivity a : new ArrayList<UdbAuthActivity>(ACTIVITIES)) {
            a.finish();
        }
        ACTIVITIES.clear();
    }
}
