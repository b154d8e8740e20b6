/*
 * Reads a URL extra from the launching intent, passes it to NavigationUtils.navTo and finishes
 * itself. It does the same for each new intent delivered while it still exists.
 */
package com.yy.mobile.ui.common;

import android.content.Intent;
import android.os.Bundle;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;

/**
 * simple parse url and go.
 */
public class NavigationActivity extends BaseActivity {

	
	public final static String	URL				= "URL";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only navigate on first creation, not when restored from saved state.
        if (savedInstanceState == null) {
            NavigationUtils.navTo(this, getIntent().getStringExtra(URL));
        }
        // Finish runs even when restoring from saved state, so a recreated instance closes without
        // navigating a second time.
        finish();
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		NavigationUtils.navTo(this, intent.getStringExtra(URL));
		finish();
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MLog.debug(this, "onDestroy");
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MLog.debug(this, "onPause");
    }    

	
    @Override
    protected void onStop() {
        super.onStop();
        MLog.debug(this, "onStop");
			// Calls finish again 300 ms after stopping, so the activity is closed even if an
			// earlier finish left it running.
			getHandler().postDelayed(new Runnable(){
				public void run(){
					finish();
				}
			}, 300);
    }

}
