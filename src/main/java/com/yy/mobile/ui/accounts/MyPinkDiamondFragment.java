/*
 * Shows a web page from UrlConfig.freeCoinUrl inside a pager tab by placing a WebViewFragment into
 * the layout's web container when the view is created.
 */
package com.yy.mobile.ui.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.webview.WebViewFragment;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.garvato.business.UrlConfig;

public class MyPinkDiamondFragment extends PagerFragment {
    private static final String TAG = "MyPinkDiamondFragment";

    public static MyPinkDiamondFragment newInstance() {
        return new MyPinkDiamondFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_my_pink_diamonds, container, false);
        // These arguments set up the child WebViewFragment: feature 17, no title bar, refresh
        // enabled, and the page URL.
        Bundle bundle = new Bundle();
        bundle.putInt("webviewFeature", 17);
        bundle.putBoolean("hasTitle", false);
        bundle.putBoolean("webRefresh", true);
        bundle.putString("yyweburl", UrlConfig.freeCoinUrl);
        // replace with TAG swaps out any child already in the container instead of stacking
        // another one, and commitAllowingStateLoss still commits if the fragment's state has
        // already been saved.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_web_container, WebViewFragment.getInstance(bundle), TAG).commitAllowingStateLoss();
        }
        return contentView;
    }
}
