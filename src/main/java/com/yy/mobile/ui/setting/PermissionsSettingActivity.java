/*
 * Shows a screen that lists the permission setting entries supplied by GameVoicePermission, one
 * row per entry with a title and a message. onCreate builds the title bar, attaches an empty
 * ArrayListAdapter to the list view, then fills it from the settings' items and refreshes it once.
 * Each row is a TextItem that inflates its own TextHolder and binds its entry's text. Tapping a
 * row hands that entry back to GameVoicePermission.navigateTo. The permission and activity result
 * callbacks only log.
 */
package com.yy.mobile.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;

public class PermissionsSettingActivity extends BaseActivity {
    private ListView mListView;
    private ArrayListAdapter<TextItem> mAdapter;
    private void initTitleBar() {
        SimpleTitleBar titleBar = (SimpleTitleBar) this.findViewById(R.id.title_bar);
        titleBar.setTitlte(getString(R.string.gv_app_name));
        // The back button closes this screen with finish(), returning to whatever launched it.
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts this screen through NavigationUtils.slideStartActivity rather than a plain
     * startActivity call.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionsSettingActivity.class);
        NavigationUtils.slideStartActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_settings);
        initTitleBar();
        mListView = (ListView) findViewById(R.id.list_view);
        // The adapter is attached while still empty, so rows appear only after the loop below adds
        // them and notifyDataSetChanged runs.
        mAdapter = new ArrayListAdapter<>();
        mListView.setAdapter(mAdapter);
        GameVoicePermission.SettingItem[] setting;
        setting = GameVoicePermission.getSettings(getContext()).getItems();
        // A null item array leaves the list empty and skips the refresh.
        if(null != setting) {
            for(GameVoicePermission.SettingItem item : setting) {
                mAdapter.addItem(new TextItem(getContext(), item));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MLog.info("permission", "onRequestPermissionsResult");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info("permission", "onActivityResult");
    }

    public static class TextHolder extends ViewHolder {

        TextView mTitleTv;
        TextView mMsgTv;

        public TextHolder(View view) {
            super(view);
            mTitleTv = (TextView) view.findViewById(R.id.title_tv);
            mMsgTv = (TextView) view.findViewById(R.id.msg_tv);
        }
    }

    public class TextItem extends BaseListItem implements View.OnClickListener {
        GameVoicePermission.SettingItem mItem;

        public TextItem(Context context, GameVoicePermission.SettingItem item) {
            super(context, 0);
            mItem = item;
        }

        @Override
        public ViewHolder createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false so the list view adds the row itself, while the
            // parent still supplies the layout parameters.
            return new TextHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_permission_settings, viewGroup, false));
        }

        @Override
        public void onClick(View v) {
            GameVoicePermission.navigateTo(getContext(), mItem);
        }

        @Override
        public void updateHolder(ViewHolder viewHolder, int i, int i1) {
            TextHolder holder = (TextHolder) viewHolder;
            holder.mTitleTv.setText(mItem.title);
            holder.mMsgTv.setText(mItem.message);
            // Sets the listener on every bind, because a recycled holder may last have been bound
            // to a different item; this ties the tap to the current entry.
            holder.itemView.setOnClickListener(this);
        }
    }
}
