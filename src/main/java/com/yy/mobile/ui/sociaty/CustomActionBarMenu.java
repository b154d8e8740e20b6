/*
 * Drop-down popup menu anchored to a view. The constructor inflates a ListView, wraps each
 * MenuItem in a MenuListItem through onCreateItems, and show displays it over a dimmed mask. Each
 * row's click goes through MenuItemClickListener, which reports the MenuItem to the
 * OnClickItemListener and dismisses the menu. The activity and listener are held weakly, so a
 * reclaimed activity leaves the list empty and a reclaimed listener makes clicks only close the
 * menu. Rows can be enabled or disabled by position after creation.
 */
package com.yy.mobile.ui.sociaty;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.widget.CustomPopupWindow;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomActionBarMenu extends CustomPopupWindow {
    private static final String TAG = "CustomActionBarMenu";

    private View root;
    private ListView listView;
    private ArrayListAdapter adapter;
    private WeakReference<Activity> activityRef;
    /**
     * Package-private so MenuItemClickListener can read the caller's listener; it is weak, so the
     * caller must keep its own strong reference for clicks to be reported.
     */
    WeakReference<OnClickItemListener> listenerRef;

    public CustomActionBarMenu(View anchor, Activity activity, List<MenuItem> list, OnClickItemListener listener) {
        super(anchor);

        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<OnClickItemListener>(listener);
        root = View.inflate(anchor.getContext(), R.layout.layout_custom_action_bar_menu, null);
        setContentView(root);
        listView = (ListView) root.findViewById(R.id.menu_list);
        adapter = new ArrayListAdapter();
        listView.setAdapter(adapter);
        onCreateItems(list);

        // The root must be focusable to receive the key events handled below.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first ACTION_DOWN of the menu key dismisses and consumes the event;
                // repeats, key-ups and other keys fall through unhandled.
                if (keyCode == KeyEvent.KEYCODE_MENU  && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    CustomActionBarMenu.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 数据 改 变 家 更新listview
     */
    public void notifyChange() {
        adapter.notifyDataSetChanged();
    }

    public void onCreateItems(List<MenuItem> list) {
        // Old rows are dropped before the activity check, so a reclaimed activity leaves the menu
        // with no rows.
        adapter.clear();
        Activity activity = activityRef.get();
        if (activity == null) {
            MLog.error(TAG, "activity recycler..");
            return;
        }
        if (!FP.empty(list)) {
            for (int i = 0, len = list.size(); i < len; i++) {
                MenuListItem item = new MenuListItem(activity, list.get(i));
                // Position flags pick each row's background: with three items, row 0 is first, row
                // 1 is neither, and row 2 is last; a single item is both first and last.
                item.index = i;
                item.first = i == 0;
                item.last = i + 1 == len;
                adapter.addItem(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void resetMenuItems(List<MenuItem> list) {
        onCreateItems(list);
    }

    /**
     * Only rows built afterwards use the new activity; existing rows keep the context they were
     * created with.
     */
    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setEnable(boolean enable, int index){
        // Out-of-range positions are logged and ignored; valid ones update the flag and redraw the
        // list.
        if(index < 0 || adapter.getCount() <= index){
            MLog.error(this, "wrong position");
            return;
        }
        ((MenuListItem)adapter.getItem(index)).setEnable(enable);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty array changes nothing; invalid entries are skipped one by one while the rest
     * still apply, followed by a single redraw.
     */
    public void setEnable(boolean enable, int[] indexarry){
        if(indexarry == null || indexarry.length <= 0){
            return;
        }
        for(int i : indexarry){
            if(i < 0 || adapter.getCount() <= i){
                MLog.error(this, "wrong position at " + i);
                continue;
            }
            ((MenuListItem)adapter.getItem(i)).setEnable(enable);
        }
        adapter.notifyDataSetChanged();
    }

    class MenuListItem extends BaseListItem<MenuItemViewHolder> {

        MenuItem menuItem;

        private boolean first;
        private boolean last;

        private int index;

        private boolean enable;

        /**
         * Create a new ListItem
         */
        public MenuListItem(Context context, MenuItem item) {
            super(context, 0);
            menuItem = item;
            enable = true;
        }

        /**
         * The menu that owns this item.
         */
        CustomActionBarMenu getMenu() {
            return CustomActionBarMenu.this;
        }

        @Override
        public MenuItemViewHolder createViewHolder(ViewGroup parent) {
            View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_menu_item, parent, false);

            return new MenuItemViewHolder(root);
        }

        public void setEnable(boolean enable){
            this.enable = enable;
        }

        @Override
        public void updateHolder(MenuItemViewHolder holder, int groupPosition, int childPotision) {
            holder.itemText.setText(menuItem.titleResId);
            holder.itemText.setEnabled(enable);
            holder.itemView.setEnabled(enable);
            // Zero means no icon; in that case the text's compound drawables are left untouched.
            if (menuItem.iconResId != 0) {
                holder.itemText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(menuItem.iconResId), null, null, null);
            }
            // The separator above the row is hidden for the top row only, so lines appear between
            // rows but not above the first.
            if (index == 0) {
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind, tying the view to this row's MenuItem even
            // when the view is reused for a different row.
            holder.itemView.setOnClickListener(new MenuItemClickListener(MenuListItem.this));

            // first is tested before last, so a one-item menu gets the top selector.
            if (first) {
                holder.itemView.setBackgroundResource(R.drawable.selector_action_bar_menu_top);
            } else if (last) {
                holder.itemView.setBackgroundResource(R.drawable.selector_action_bar_menu_bottom);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.selector_action_bar_menu_middle);
            }
        }

    }

    private class MenuItemViewHolder extends ViewHolder {

        public TextView itemText;
        public View topLine;

        public MenuItemViewHolder(View root) {
            super(root);
            itemText = (TextView) root.findViewById(R.id.menu_item_text);
            topLine = root.findViewById(R.id.top_line);
        }

    }


    public interface OnClickItemListener {
        void onClickItem(MenuItem item);
    }

    /**
     * Resource ids for the icon and title, plus a caller-defined id; an iconResId of 0 shows no
     * icon.
     */
    public static class MenuItem {

        public final int iconResId;
        public final int titleResId;
        public final int menuItemId;

        public MenuItem(int iconResId, int titleResId, int menuItemId) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.menuItemId = menuItemId;
        }

    }

    public void show() {
        // The translucent mask is added before the popup is shown with zero offsets.
        getAlphaMaskBgManager().addMaskBgView(com.ixnofen.R.color.dialog_window_alpha_bg);
        this.showDropDown(0, 0);
    }


}
