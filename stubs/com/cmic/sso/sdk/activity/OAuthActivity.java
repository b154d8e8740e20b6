// Stand-in for the China Mobile SSO SDK (com.cmic.sso.sdk, carrier one-tap login), which no registry serves: only what this project calls.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

/** The mobile carrier's authorisation page. */
public class OAuthActivity extends Activity {
}
