// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only what this project calls.
package cn.jpush.android.service;

import android.app.Activity;

/** The activity JPush starts to wake the app. */
public class DActivity extends Activity {
}
