/*
 * Backs a list of favorite games, optionally followed by two operation cells. Positions from zero
 * to size minus one map to mAllData and render as game cells. When hasAddBtn is true, the last two
 * positions are an add cell and then a delete cell. Edit mode is shared state: changing it redraws
 * every cell, shows or hides the edit icon, and switches a game-cell click between deleting and
 * opening the channel. setData, appendData, clearData, index-based setData and deleteItem each
 * refresh the view after a change.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.GameNewInfo;

import java.util.ArrayList;
import java.util.List;

public class FavorGameAdapter extends BaseAdapter {

    /**
     * setData(List) keeps the caller's list itself rather than a copy, so appendData, clearData
     * and deleteItem later modify that same list.
     */
    private List<GameNewInfo> mAllData  = new ArrayList<>();

    boolean isEditMode = false;//是否处于编辑模式

    /**
     * Fixed at construction. It decides whether the two trailing operation cells exist and whether
     * toggleEditMode has any effect.
     */
    private boolean hasAddBtn;

    Context mContext;

    /**
     * Number of trailing operation cells (add, then delete) added after the game items when
     * hasAddBtn is true.
     */
    private static final int OPERATION_BTN_COUNT = 2;

    private View.OnClickListener addFavorClickListener;

    public FavorGameAdapter(Context context, boolean hasAddBtn){
        super();
        mContext = context;
        this.hasAddBtn = hasAddBtn;
    }

    /**
     * The add cell sits just before the last position. For example, 3 games give a count of 5, so
     * add is at 3 and delete at 4. Without buttons this returns -1, which matches no position.
     */
    private int getAddBtnPos() {
        if (hasAddBtn) {
            return getCount() - OPERATION_BTN_COUNT;
        } else {
            return -1;
        }
    }

    private int getDelBtnPos() {
        if (hasAddBtn) {
            return getCount() - 1;
        } else {
            return -1;
        }
    }

    public boolean isDataEmpty(){
        return FP.empty(mAllData);
    }

    public void setData(List<GameNewInfo> data){
        mAllData = data;
        notifyDataSetChanged();
    }

    public List<GameNewInfo> getData(){
        return mAllData;
    }

    /**
     * An out-of-range index is ignored silently and sends no change notification.
     */
    public void setData(int index,GameNewInfo info){
        if(index >= 0 && index < mAllData.size()){
            mAllData.set(index,info);
            notifyDataSetChanged();
        }
    }

    public void appendData(List<GameNewInfo> data){
        mAllData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData(){
        mAllData.clear();
        notifyDataSetChanged();
    }

    @Override
    public GameNewInfo getItem(int position) {
        if(position >= 0 && position < mAllData.size()){
            return mAllData.get(position);
        }else{
            return new GameNewInfo();//下标越界时返回一个空数据
        }
    }

    public void setAddFavorClickListener(View.OnClickListener listener) {
        this.addFavorClickListener = listener;
    }

    /**
     * Does nothing when the adapter has no operation cells, so edit mode stays off unless
     * setEditMode is called directly.
     */
    public void toggleEditMode() {
        if (hasAddBtn) {
            if (getEditMode()) {
                setEditMode(false);
            } else {
                setEditMode(true);
            }
        }
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return isEditMode;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mAllData.size() + (hasAddBtn ? OPERATION_BTN_COUNT : 0);
    }

    @Override
    public int getViewTypeCount() {
        // With buttons there are two view types (game and operation), otherwise one, so a recycled
        // view only reaches the builder for its own type.
        return (hasAddBtn ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < mAllData.size()) {
            return 0;
        } else if (hasAddBtn && position < getCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            return getViewForGameInfo(position, convertView, parent);
        } else {
            return getViewForAddBtn(position, convertView, parent);
        }
    }

    @NonNull
    private View getViewForGameInfo(int position, View convertView, ViewGroup parent) {
        MLog.debug(this, "getViewForGameInfo pos:%d view:%s", position, convertView);
        GameNewInfo newInfo = getItem(position);
        GameViewHolder gameViewHolder;
        // A new cell stores its holder in the tag, and the click listener reads the game id and
        // name back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favor_game_item, parent, false);
            gameViewHolder = new GameViewHolder();
            gameViewHolder.gameLogo = (ImageView) convertView.findViewById(R.id.iv_favor_game_logo);
            gameViewHolder.editImage = (ImageView) convertView.findViewById(R.id.iv_edit_game);
            gameViewHolder.gameName = (TextView) convertView.findViewById(R.id.tv_favor_game_name);
            convertView.setTag(gameViewHolder);
        } else {
            gameViewHolder = (GameViewHolder) convertView.getTag();
        }
        gameViewHolder.gameName.setText(newInfo.gameName);
        // The click listener deletes or opens the game whose id is on the holder, so a recycled
        // view must have it refreshed on every bind.
        gameViewHolder.gameId = newInfo.gamesLibraryId;
        if (isEditMode) {
            gameViewHolder.editImage.setVisibility(View.VISIBLE);
        } else {
            gameViewHolder.editImage.setVisibility(View.GONE);
        }
        ImageManager.instance().loadImage(mContext, newInfo.gameLogo, gameViewHolder.gameLogo, R.drawable.icon_loading_logo, R.drawable.icon_mobile_channel_logo_default);
        //编辑模式下点击删除收藏，否则进入游戏频道
        convertView.setOnClickListener(new FavorGameAdapter$2(this));
        // The long-click listener is only set when hasAddBtn is true, and is never removed.
        // Returning true consumes the long press so no click follows it.
        if (hasAddBtn) {
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MLog.debug(this, "onLongClick");
                    toggleEditMode();
                    return true;
                }
            });
        }
        return convertView;
    }

    /**
     * Removes only the first item whose gamesLibraryId equals gameId. No match means no change and
     * no refresh, and a null gamesLibraryId ahead of the match throws.
     */
    public void deleteItem(String gameId) {
        int pos = -1;
        for (int i = 0; i < mAllData.size(); i++) {
            if (mAllData.get(i).gamesLibraryId.equals(gameId)) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            mAllData.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Both operation cells use the favor_game_btn_add layout and differ only in icon and click
     * listener. Both are set again on every bind, so a recycled view shows the right button.
     */
    private View getViewForAddBtn(int position, View convertView, ViewGroup parent) {
        MLog.debug(this, "getViewForAddBtn pos:%d view:%s", position, convertView);
        if (position == getAddBtnPos()) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favor_game_btn_add, parent, false);
            }
            ImageView addBtn = (ImageView)convertView.findViewById(R.id.img_add);
            addBtn.setImageResource(R.drawable.icon_add_favor_game_op);
            addBtn.setOnClickListener(addFavorClickListener);
        } else if (position == getDelBtnPos()) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favor_game_btn_add, parent, false);
            }
            ImageView addBtn = (ImageView)convertView.findViewById(R.id.img_add);
            addBtn.setImageResource(R.drawable.icon_del_favor_game_op);
            addBtn.setOnClickListener(delFavorClickListener);
        }
        return convertView;
    }

    //点击删除按钮切换编辑模式
    private View.OnClickListener delFavorClickListener = new FavorGameAdapter$Anon1(this);

    /**
     * Stored as a game cell's tag. gameId is the id the click listener deletes or opens, and
     * gameName supplies the name passed to the channel screen.
     */
    static class GameViewHolder {
        ImageView gameLogo;
        ImageView editImage;
        TextView gameName;
        String gameId;

        private GameViewHolder() {}
    }

}
