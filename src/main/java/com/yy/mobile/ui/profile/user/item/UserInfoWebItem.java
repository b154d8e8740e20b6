/*
 * Builds a profile row that hosts a WebViewFragment for a configured page. The item keeps the
 * GetUserCustomizeModuleResp.Data it was given and passes it to each new holder. The holder puts
 * the fragment, loaded from displayUrl, into the row's content_view through the hosting activity's
 * fragment manager. It then posts a task that sizes that container to the window width and the
 * config's height-to-width ratio. getData returns a fresh empty UserInfoWebViewModel, since the
 * row's content comes from the fragment.
 */
package com.yy.mobile.ui.profile.user.item;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;
import com.yy.mobile.ui.webview.WebViewFragment;
import com.yy.mobile.util.ScreenUtil;
import com.garvato.business.strategy.service.resp.GetUserCustomizeModuleResp;

/**
 * 个人中心 web view item
 */
public class UserInfoWebItem implements UserInfoBindingListItem<UserInfoWebViewModel, UserInfoWebItem.UserInfoWebHolder> {
    /**
     * Used both for the page url and for the aspect ratio of the row.
     */
    private GetUserCustomizeModuleResp.Data mWebConfig;

    public UserInfoWebItem(GetUserCustomizeModuleResp.Data webConfig) {
        this.mWebConfig = webConfig;
    }

    @Override
    public UserInfoWebViewModel getData() {
        return new UserInfoWebViewModel();
    }

    @Override
    public UserInfoWebHolder getViewHolder(View view) {
        return new UserInfoWebHolder(view, mWebConfig) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_userinfo_web_bind;
    }

    @Override
    public int getVariableId() {
        return 19;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    static class UserInfoWebHolder extends RecyclerView.ViewHolder {
        private static final String TAG_USER_INFO_WEB_ITEM = "tag_user_info_web_item";
        FrameLayout contentView;

        UserInfoWebHolder(View itemView, GetUserCustomizeModuleResp.Data data) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_view);
            // Only a FragmentActivity context has a support fragment manager; with any other
            // context no fragment is added, but the sizing task below still runs.
            if (itemView.getContext() instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
                Bundle args = new Bundle();
                args.putInt("webviewFeature", 1);
                args.putBoolean("is_tran", true);
                args.putBoolean("hasTitle", false);
                args.putBoolean("webRefresh", true);
                args.putString("yyweburl", data.displayUrl);
                WebViewFragment fragment = WebViewFragment.getInstance(args);
                // replace with a fixed tag swaps out whatever fragment already sits in
                // content_view, and commitAllowingStateLoss lets the commit go through even after
                // the activity's state has been saved.
                manager.beginTransaction()
                        .replace(R.id.content_view, fragment, TAG_USER_INFO_WEB_ITEM)
                        .commitAllowingStateLoss();
            }

            Handler handler = new Handler(Looper.myLooper());
            // Posted to the current thread's looper, so the sizing runs after the constructor has
            // returned.
            handler.post(() -> {
                int w = ScreenUtil.getWindowWidth(itemView.getContext());
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.width = w;
                // Integer math keeps the page ratio: a 1080 px window with a config of width 750
                // and height 300 gives 1080 * 300 / 750 = 432 px high.
                layoutParams.height = w * data.height / data.width;
                contentView.setLayoutParams(layoutParams);
            });
        }
    }
}
