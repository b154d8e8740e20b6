/*
 * Lists game levels as tappable text tags in single- or multi-choice mode and reports each tap to
 * an OnClickItemListener. replaceData sorts the incoming levels and wraps each non-null one in a
 * StateLevel with an isSelected flag. Taps pass through ClickEventHook to onClick_aroundBody0,
 * which toggles flags and moves mSelected. In single mode a row is highlighted when it equals
 * mSelected, and in multi mode when its own flag is set. getSelectedLevels and getLevelIds read
 * the flags; the getSingleSelected methods read mSelected.
 */
package com.yy.mobile.ui.widget.square;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.garvato.business.piazza.bean.GameLevel;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * 游戏等级显示
 */
public class GameLevelAdapter extends RecyclerView.Adapter<GameLevelAdapter.ViewHolder> implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSignature;
    private OnClickItemListener mListener;
    private List<StateLevel> mLevelList;
    /**
     * Default row layout; the three-argument constructor replaces it only with a positive id.
     */
    private int layoutId = R.layout.list_item_match_team_tag;
    /**
     * Last item chosen by a tap, selectedLevels or selecteDefault; it decides the highlight in
     * single mode, and replaceData clears it.
     */
    private StateLevel mSelected;
    private boolean single;

    static {
        initJoinPoints();
    }

    public GameLevelAdapter(boolean single, OnClickItemListener listener) {
        this.single = single;
        mListener = listener;
    }

    public GameLevelAdapter(int layout, boolean single, OnClickItemListener listener) {
        this.single = single;
        if (layout > 0) {
            layoutId = layout;
        }
        mListener = listener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GameLevelAdapter.java",
                GameLevelAdapter.class);
        onClickSignature = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui" +
                        ".widget.square.GameLevelAdapter", "android.view.View", "v", "", "void"), 129);
    }

    private int findPosition(@NonNull StateLevel level) {
        return mLevelList.indexOf(level);
    }

    @Nullable
    private StateLevel getItem(int pos) {
        if (pos >= 0 && pos < getItemCount()) {
            return mLevelList.get(pos);
        }
        return null;
    }

    /**
     * Sorts the caller's list in place by GameLevel's natural order, then wraps each non-null
     * level as unselected; a null list gives null.
     */
    private List<StateLevel> getLevels(List<GameLevel> src) {
        if (src == null) {
            return null;
        }
        Collections.sort(src);
        final int levelsCount = src.size();
        final List<StateLevel> dst = new ArrayList<>(levelsCount);
        for (GameLevel level : src) {
            if (level != null) {
                dst.add(new StateLevel(level));
            }
        }
        return dst;
    }

    /**
     * In single mode, a tap on a different item first moves mSelected, then toggles the previous
     * item's flag off and the tapped item's flag on. In multi mode, or on the current single item,
     * only the tapped item's flag toggles. The listener hears every tap.
     */
    static final void onClick_aroundBody0(GameLevelAdapter adapter, View v, JoinPoint joinPoint) {
        if (v.getTag() != null && v.getTag() instanceof StateLevel) {
            StateLevel level = (StateLevel) v.getTag();
            if (adapter.single && !level.equals(adapter.mSelected)) {
                // single choice: deselect the previous item before selecting the clicked one
                StateLevel previous = adapter.mSelected;
                adapter.mSelected = level;
                if (previous != null) {
                    adapter.updateSelected(previous);
                }
            }
            adapter.updateSelected(level);
            if (adapter.mListener != null) {
                adapter.mListener.onClickItem(level.gameLevel);
            }
        }
    }

    /**
     * Marks the first min(row count, quantity) rows as selected and leaves mSelected on the last
     * of them; selectedLevels passes 1 to select only the first row.
     */
    private void selecteDefault(List<StateLevel> list, int quantity) {
        if (!FP.empty(list)) {
            final int count = Math.min(getItemCount(), quantity);
            for (int i = 0; i < count; i++) {
                StateLevel level = getItem(i);
                if (level != null) {
                    level.isSelected = true;
                    mSelected = level;
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new GameLevelAdapter$AjcClosure1(
                new Object[]{this, v, Factory.makeJP(onClickSignature, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Toggles the flag instead of setting it, so the result depends on the item's current state;
     * an item not in the list is ignored.
     */
    private void updateSelected(StateLevel level) {
        if (level != null) {
            int pos = findPosition(level);
            if (pos != -1) {
                level.toggleState();
                notifyItemChanged(pos);
            }
        }
    }

    /**
     * 替换数据
     *
     * @param list 新数据
     */
    public void replaceData(List<GameLevel> list) {
        // New rows start unselected, and no single selection remains.
        mLevelList = getLevels(list);
        mSelected = null;
        notifyDataSetChanged();
    }

    /**
     * 选择给定的游戏等级
     *
     * @param list 需要被选中等级
     */
    public void selectedLevels(List<GameLevel> list) {
        // Each given level is found by equality with a probe StateLevel, whose flag plays no part.
        // Matches are set selected and earlier selections are not cleared; single mode stops at
        // the first match. An empty or null list selects the first row instead.
        if (!FP.empty(list)) {
            for (GameLevel level : list) {
                int pos = findPosition(new StateLevel(level, true));
                if (pos != -1 && getItem(pos) != null) {
                    mSelected = getItem(pos);
                    getItem(pos).isSelected = true;
                    notifyItemChanged(pos);
                    if (single) {
                        return;
                    }
                }
            }
        } else {
            selecteDefault(mLevelList, 1);
        }
    }

    /**
     * 获取选中的游戏等级
     *
     * @return 选中游戏等级
     */
    public List<GameLevel> getSelectedLevels() {
        if (mLevelList != null) {
            // Selected levels in list order, which is the sorted order from replaceData; null
            // while mLevelList is null.
            final List<GameLevel> levels = new ArrayList<>(mLevelList.size());
            for (StateLevel level : mLevelList) {
                if (level != null && level.isSelected) {
                    levels.add(level.gameLevel);
                }
            }
            return levels;
        }
        return null;
    }

    public String getLevelIds() {
        List<GameLevel> gameLevels = getSelectedLevels();
        if (gameLevels == null) {
            return "";
        }
        // Joins each selected GameLevel's toString with commas; no selection gives an empty
        // string.
        return TextUtils.join(",", gameLevels);
    }

    /**
     * 获取单选选中的游戏等级Id
     *
     * @return 选中游戏等级Id
     */
    public String getSingleSelectedLevelId() {
        if (mSelected != null && mSelected.gameLevel != null) {
            // Same toString form as the entries in getLevelIds.
            return mSelected.gameLevel.toString();
        }
        return "";
    }

    /**
     * 获取单选选中的游戏等级名称
     *
     * @return 选中游戏等级名称
     */
    public String getSingleSelectedLevelName() {
        if (mSelected != null && mSelected.gameLevel != null) {
            return mSelected.gameLevel.levelName;
        }
        return "";
    }


    @Override
    public int getItemCount() {
        return FP.size(mLevelList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StateLevel item = getItem(position);
        holder.levelTv.setText(item.getText());
        // Single mode highlights by equality with mSelected, multi mode by each item's own flag.
        if (single) {
            holder.levelTv.setSelected(item.equals(mSelected));
        } else {
            holder.levelTv.setSelected(item.isSelected);
        }
        // The tag and listener sit on the text view, so only taps on it reach onClick_aroundBody0.
        holder.levelTv.setTag(item);
        holder.levelTv.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    public interface OnClickItemListener {
        public void onClickItem(GameLevel item);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        final TextView levelTv;

        ViewHolder(View itemView) {
            super(itemView);
            levelTv = (TextView) itemView.findViewById(R.id.game_tag_tv);
        }
    }

    /**
     * Pairs a GameLevel with its selection flag. Equality and hash use only the level, so a probe
     * built from an equal level finds the listed entry whatever its flag.
     */
    private static final class StateLevel {

        boolean isSelected;
        final GameLevel gameLevel;

        public StateLevel(GameLevel level) {
            gameLevel = level;
        }

        public StateLevel(GameLevel level, boolean isSelected) {
            gameLevel = level;
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object o) {
            boolean ret = true;

            if (this == o) {
                return true;
            }

            if (o == null || StateLevel.class != o.getClass()) {
                return false;
            }

            final StateLevel level = (StateLevel) o;
            if (gameLevel != null) {
                ret = gameLevel.equals(level.gameLevel);
            } else {
                if (level.gameLevel != null) {
                    ret = false;
                }
            }

            return ret;
        }

        public String getText() {
            return gameLevel == null ? "" : gameLevel.levelName;
        }

        @Override
        public int hashCode() {
            return gameLevel != null ? gameLevel.hashCode() : 0;
        }

        public void toggleState() {
            isSelected = !isSelected;
        }
    }
}
