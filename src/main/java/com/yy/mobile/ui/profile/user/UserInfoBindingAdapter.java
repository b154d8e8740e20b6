/*
 * Shows profile sections in a RecyclerView where each item describes itself through
 * UserInfoBindingListItem: its view type, layout, binding variable, holder and data.
 * onCreateViewHolder finds the first item with the requested view type, inflates that item's
 * layout with data binding and asks the item for a holder. onBindViewHolder sets the item's data
 * on the row's binding under the item's variable id. It then lets VIP card, game nickname and gift
 * items do extra binding. setData swaps the whole list and refreshes every row.
 */
package com.yy.mobile.ui.profile.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.ui.profile.user.item.GameNickInfoBindingItem;
import com.yy.mobile.ui.profile.user.item.GiftBinddingItem;
import com.yy.mobile.ui.profile.user.item.VipCardBindingItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * @Description 个人页面多条目Adapter
 */
public class UserInfoBindingAdapter<T extends UserInfoBindingListItem> extends RecyclerView.Adapter {

    /**
     * 无频道
     */
    public static final int VIEW_TYPE_NO_CHANNEL = 0;
    /**
     * 在频道
     */
    public static final int VIEW_TYPE_IN_CHANNEL = 1;
    /**
     * 角色区域
     */
    public static final int VIEW_TYPE_CHARACTER = 2;
    /**
     * 游戏昵称区域
     */
    public static final int VIEW_TYPE_GAME_NICK = 3;
    /**
     * 增加游戏
     */
    public static final int VIEW_TYPE_ADD_GAME = 4;
    /**
     * 子频道区域
     */
    public static final int VIEW_TYPE_CHANNEL_ITEM = 5;

    public static final int VIEW_TYPE_WEB_ITEM = 6;
    /**
     * 礼物区域
     */
    public static final int VIEW_TYPE_GIFT_ITEM = 7;
    /**
     * 标题区域
     */
    public static final int VIEW_TYPE_TITLE_ITEM = 8;
    /**
     * 账号区域
     */
    public static final int VIEW_TYPE_USER_ACCOUNT = 9;

    public static final int VIEW_TYPE_VIP_CARD = 10;

    public static final int VIEW_TYPE_ACCOUNT_LEVEL = 11;


    /**
     * Used only to get a LayoutInflater when new rows are created.
     */
    private Context mContext;
    /**
     * May be null or empty. The count, the lookup and the view type treat both cases as no rows.
     */
    private List<T> mItems;

    public UserInfoBindingAdapter(Context context, List<T> items) {
        mContext = context;
        this.mItems = items;
    }

    private UserInfoBindingListItem getItem(int position) {
        // Returns null for a null or empty list, instead of letting get throw.
        return !FP.empty(mItems) ? mItems.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return !FP.empty(mItems) ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!FP.empty(mItems)) {
            // The item itself supplies the view type, so the constants above are values that items
            // return, not values the adapter works out.
            return getItem(position).getViewType();
        }
        return VIEW_TYPE_NO_CHANNEL;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Relies on the row having been built by DataBindingUtil.inflate in onCreateViewHolder,
        // whose root was passed to the item's getViewHolder.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        UserInfoBindingListItem item = mItems.get(position);
        binding.setVariable(item.getVariableId(), item.getData());
        // Applies the new value at once, so a recycled row shows this item's data before the
        // item-specific binding below runs.
        binding.executePendingBindings();
        // After the shared binding, the item's own onBindItemViewHolder gets the same holder and
        // position.
        if (item instanceof VipCardBindingItem) {
            VipCardBindingItem bindingItem = ((VipCardBindingItem) item);
            if (bindingItem != null) {
                bindingItem.onBindItemViewHolder(holder, position);
            }
        }
        if (item instanceof GameNickInfoBindingItem) {
            GameNickInfoBindingItem bindingItem = ((GameNickInfoBindingItem) item);
            if (bindingItem != null) {
                bindingItem.onBindItemViewHolder(holder, position);
            }
        }
        if (item instanceof GiftBinddingItem) {
            GiftBinddingItem bindingItem = ((GiftBinddingItem) item);
            if (bindingItem != null) {
                bindingItem.onBindItemViewHolder(holder, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MLog.debug(this, "onCreateViewHolder viewType = %d", viewType);
        RecyclerView.ViewHolder viewHolder;
        if (!FP.empty(mItems)) {
            // Scans from the start, and the first non-null match wins. For items of types 8, 3, 3,
            // a request for type 3 uses the layout and holder of the item at index 1, so items
            // that share a type should share a layout.
            for (int i = 0; i < mItems.size(); i++) {
                UserInfoBindingListItem item = mItems.get(i);
                if (item != null) {
                    if (item.getViewType() == viewType) {
                        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, item.getLayoutId(), parent, false);
                        viewHolder = item.getViewHolder(binding.getRoot());
                        return viewHolder;
                    }
                }
            }
        }
        // Reached when no item has the requested type, including when the list is null or empty.
        throw new IllegalArgumentException("UserInfoBindingAdapter onCreateViewHolder is null");

    }

    public void setData(List<T> mItems) {
        this.mItems = mItems;
        // Keeps the given list by reference and redraws every row, because no per-item changes are
        // worked out.
        notifyDataSetChanged();
    }

}
