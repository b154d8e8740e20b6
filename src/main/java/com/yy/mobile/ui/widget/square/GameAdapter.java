/*
 * Shows team games in a RecyclerView, tracks one selected game and reports selection changes to an
 * OnClickItemListener. updateDataSource wraps each TeamGameInfo in a GameInfo. It may keep an
 * unlisted selection at the front and may append the DEFAULT more row, then settles the selection.
 * A tap reaches onClick, which hands a GameAdapter$AjcClosure1 to ClickEventHook; when run, the
 * closure calls onClick_aroundBody0, which passes the tapped row's game to updateSelected.
 * updateSelected may insert or replace entries and sends SELECTED_REFRESH payloads so rows restyle
 * only their selection. Lookups by indexOf and contains rest on GameInfo equality, which is
 * TeamGameInfo equality.
 */
package com.yy.mobile.ui.widget.square;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.piazza.bean.TeamGameInfo;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Static join point for onClick, built once in initJoinPoints and used for the join point of
     * each click.
     */
    private static JoinPoint.StaticPart onClickSignature;
    /**
     * Payload key for notifyItemChanged; a bind carrying it redraws only a row's selection
     * styling, not its image or name.
     */
    private static final int SELECTED_REFRESH = 0;
    /**
     * Rows in display order; replaced as a whole by updateDataSource and edited in place by
     * updateSelected.
     */
    private List<GameInfo> mGameList;
    /**
     * When true, updateDataSource appends GameInfo.DEFAULT as the last row, which binds as the
     * more view.
     */
    private boolean bHasMore;
    private OnClickItemListener mListener;

    /**
     * When true, a selected game missing from the source list is kept or inserted at row 0 instead
     * of only being remembered.
     */
    private boolean bAddSelected;

    /**
     * 当前被选中的
     */
    private GameInfo mSelectedGame;

    static {
        initJoinPoints();
    }

    /**
     * Starts with an empty list and no selection; no rows appear until updateDataSource is called.
     */
    public GameAdapter(OnClickItemListener listener, boolean addSelected) {
        mListener = listener;
        mGameList = new ArrayList<>();
        bHasMore = false;
        bAddSelected = addSelected;
    }

    /**
     * Describes onClick's signature for AspectJ so onClick can build a join point for each click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GameAdapter.java", GameAdapter.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.square.GameAdapter", "android.view.View", "v", "", "void"), 235);
    }

    /**
     * Index of the selection, falling back to 0 when nothing is selected or the selection is no
     * longer listed; updateSelected uses it as the row whose highlight must be cleared.
     */
    private int findSelectedPos() {
        int selectedPos = 0;
        if (mSelectedGame != null) {
            selectedPos = mGameList.indexOf(mSelectedGame);
        }

        if (selectedPos == -1) {
            selectedPos = 0;
        }

        return selectedPos;
    }

    @Nullable
    private GameInfo getItem(int pos) {
        // Out-of-range positions, including any position on an empty list, give null instead of
        // throwing.
        if (pos < 0 || pos >= getItemCount()) {
            return null;
        }
        return mGameList.get(pos);
    }

    /**
     * Index of the first row flagged isOther, or -1; updateSelected removes that row before
     * inserting a newly picked unlisted game.
     */
    private int getOtherItemIndex() {
        final int count = getItemCount();
        for (int i = 0; i < count; i++) {
            GameInfo info = getItem(i);
            if (info != null && info.isOther) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Wraps each source game in a GameInfo with isOther false; a null source gives an empty
     * mutable list, so the later add calls still work.
     */
    @NonNull
    private List<GameInfo> getSnapshot(Collection<TeamGameInfo> source) {
        if (source == null) {
            return new ArrayList<>(0);
        }
        List<GameInfo> target = new ArrayList<>(source.size());
        for (TeamGameInfo src : source) {
            final GameInfo dst = new GameInfo(src);
            target.add(dst);
        }
        return target;
    }

    /**
     * A game already listed keeps its stored isOther flag, and a game not in the list counts as
     * other, so the method returns true for it.
     */
    private boolean isOtherTag(@NonNull TeamGameInfo game) {
        final GameInfo gameInfo = new GameInfo(game);
        final int pos = mGameList.indexOf(gameInfo);
        if (pos != -1) {
            GameInfo info = mGameList.get(pos);
            if (info != null) {
                return info.isOther;
            }
        }
        return true;
    }

    /**
     * True when the row has a non-empty id equal to the selection's id. With no selection, row 0
     * is compared with itself, so the first row with an id shows as selected.
     */
    private boolean isSelected(int pos, @NonNull GameInfo selected) {
        final GameInfo item = getItem(pos);
        final GameInfo info = selected == null && pos == 0 ? item : selected;
        return item != null &&
                !TextUtils.isEmpty(item.getId())
                && info != null && info.getId().equals(item.getId());
    }

    /**
     * Decides whether updateDataSource selects row 0. With zero or one row it is false; otherwise
     * it is true when nothing is selected, or when bAddSelected is off and the old selection is no
     * longer listed. Example: three rows and no selection give true, so row 0 becomes selected.
     */
    private boolean isSelectedDefault() {
        boolean match = false;
        if (getItemCount() > 1) {
            if (mSelectedGame == null) {
                match = true;
            } else {
                match = !bAddSelected && !mGameList.contains(mSelectedGame);
            }
        }
        return match;
    }

    /**
     * Click body run through the closure. Rows are tagged with their GameInfo in onBindViewHolder,
     * so the tag yields the tapped game; a view without a GameInfo tag is ignored.
     */
    static final void onClick_aroundBody0(GameAdapter adapter, View v, JoinPoint joinPoint) {
        if (v.getTag() != null && v.getTag() instanceof GameInfo) {
            adapter.updateSelected(((GameInfo) v.getTag()).game);
        }
    }

    /**
     * Does not select directly: a closure carrying this adapter, the view and a join point goes to
     * ClickEventHook.clickFilterHook, which decides whether onClick_aroundBody0 runs.
     */
    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new GameAdapter$AjcClosure1(new Object[]{
                this, v, Factory.makeJP(onClickSignature, this, this,
                v)
        }).linkClosureAndJoinPoint(69648));
    }

    /**
     * Stores the selection and calls the listener only when it differs from the current one, so
     * repeated taps on the same game are reported once.
     */
    private void selectedGame(@NonNull GameInfo gameInfo) {
        if (!gameInfo.equals(mSelectedGame)) {
            mSelectedGame = gameInfo;
            if (mListener != null) {
                mListener.onClick(gameInfo.game);
            }
        }
    }

    /**
     * Swaps the selection for the listed GameInfo equal to it, but only when that entry is
     * complete, so the selection picks up fuller data from the latest list. An incomplete listed
     * copy leaves the old object in place.
     */
    private void updateSelectedGame() {
        if (mGameList != null) {
            final int pos = mGameList.indexOf(mSelectedGame);
            if (pos != -1) {
                GameInfo real = mGameList.get(pos);
                if (real != null && real.isComplete()) {
                    mSelectedGame = real;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return FP.size(mGameList);
    }

    /**
     * 获取当前被选中的项
     *
     * @return 被选中数据
     */
    @Nullable
    public TeamGameInfo getSelected() {
        // With no explicit selection, the first row counts as selected if it has an id; an empty
        // list gives null.
        if (mSelectedGame != null) {
            return mSelectedGame.game;
        }
        GameInfo selected = getItem(0);
        if (selected != null && selected.getId() != null) {
            return selected.game;
        }
        return null;
    }

    /**
     * 获取当前选中区域的位置
     *
     * @return 位置
     */
    public int getSelectedPos() {
        // -1 when nothing is selected or the selection is not listed, for example after
        // updateSelected stored an unlisted game with bAddSelected off.
        return mGameList != null ? mGameList.indexOf(mSelectedGame) : -1;
    }

    /**
     * 更新数据源
     *
     * @param source 数据源
     */
    public void updateDataSource(List<TeamGameInfo> source) {
        // The steps run in this order: build the snapshot, re-insert the old selection, append the
        // more row. Only then is the selection settled against the final list.
        mGameList = getSnapshot(source);
        // With bAddSelected, an earlier selection missing from the new source is kept as row 0 so
        // it stays visible.
        if (bAddSelected && mSelectedGame != null && !mGameList.contains(mSelectedGame)) {
            mGameList.add(0, mSelectedGame);
        }
        if (bHasMore) {
            mGameList.add(GameInfo.DEFAULT);
        }
        notifyDataSetChanged();
        // Either select row 0 by default, or refresh the selection's data from the new list.
        if (isSelectedDefault()) {
            mSelectedGame = getItem(0);
        } else {
            updateSelectedGame();
        }
        // The listener hears the settled selection only if it is actually listed; a remembered but
        // unlisted selection is not reported.
        if (mGameList.contains(mSelectedGame) && mListener != null) {
            mListener.onClick(mSelectedGame.game);
        }
    }

    /**
     * 更新当前被选中的项
     *
     * @param selected 被选中的项
     * @return 选中的位置
     */
    public int updateSelected(@NonNull TeamGameInfo selected) {
        int selectedPos;
        // Through isOtherTag a listed game keeps its flag and an unlisted one is marked other, so
        // a row replaced below keeps its flag.
        final GameInfo gameInfo = new GameInfo(selected, isOtherTag(selected));
        // A game without an id goes straight to the listener and the selection stays as it was;
        // the current selection's index is returned, -1 if it is unlisted.
        if (selected.gameId == null) {
            if (mListener != null) {
                mListener.onClick(selected);
            }
            return mGameList.indexOf(mSelectedGame);
        }
        int pos = mGameList.indexOf(gameInfo);
        // Unlisted game. With bAddSelected and more than one row, any earlier inserted game is
        // removed and this one is put at row 0. Example: rows A,B,C and picking D give D,A,B,C;
        // picking E next removes D and gives E,A,B,C. With one row or none, nothing is inserted,
        // but the game is still selected and reported.
        if (pos == -1) {
            if (bAddSelected) {
                if (getItemCount() > 1) {
                    int idx = getOtherItemIndex();
                    if (idx != -1) {
                        mGameList.remove(idx);
                    }
                    mGameList.add(0, gameInfo);
                    notifyDataSetChanged();
                }
                selectedGame(gameInfo);
            } else {
                // Without bAddSelected the game is only remembered: no row changes, the listener
                // is not called, and the returned index is -1.
                mSelectedGame = gameInfo;
            }
            selectedPos = mGameList.indexOf(mSelectedGame);
        } else {
            // Row currently shown as selected (0 when nothing is selected), so its highlight can
            // be cleared.
            int oldPos = findSelectedPos();
            // A game with a logo replaces the listed entry so the row shows the new data. The new
            // row is refreshed every time, the old row only when it is a different row.
            if (!TextUtils.isEmpty(gameInfo.getImageUrl())) {
                mGameList.remove(pos);
                mGameList.add(pos, gameInfo);
                if (oldPos != pos) {
                    notifyItemChanged(oldPos, SELECTED_REFRESH);
                }
                notifyItemChanged(pos, SELECTED_REFRESH);
            } else {
                // Without a logo the entry is kept and only the highlight moves; re-picking the
                // current selection refreshes no row.
                if (oldPos != pos) {
                    notifyItemChanged(oldPos, SELECTED_REFRESH);
                    notifyItemChanged(pos, SELECTED_REFRESH);
                }
            }

            selectedGame(gameInfo);
            selectedPos = mGameList.indexOf(mSelectedGame);
        }
        return selectedPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_game_team, parent, false);
        return new ViewHolder(view);
    }

    /**
     * RecyclerView binds through the payload overload below, so this overload stays empty.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        GameInfo item = getItem(position);
        // The more sentinel is matched by identity and only shows mMoreView.
        if (item == GameInfo.DEFAULT) {
            holder.mMoreView.setVisibility(View.VISIBLE);
        } else {
            // No payload means a full bind: image, name, hiding the more view and the selection
            // styling. A null item only gets the placeholder image.
            if (FP.empty(payloads)) {
                if (item != null) {
                    ImageManager.instance().loadImage(holder.mGameImg.getContext(), item.getImageUrl(), holder.mGameImg, R.drawable.pic_game_admin);
                    holder.mGameNameTv.setText(item.getName());
                } else {
                    holder.mGameImg.setImageResource(R.drawable.pic_game_admin);
                }
                holder.mMoreView.setVisibility(View.GONE);
                if (isSelected(position, mSelectedGame)) {
                    holder.mGameNameTv.setTextColor(Color.parseColor("#7B80FF"));
                    holder.mCheckedView.setVisibility(View.VISIBLE);
                    holder.mShadow.setVisibility(View.VISIBLE);
                } else {
                    holder.mCheckedView.setVisibility(View.GONE);
                    holder.mShadow.setVisibility(View.INVISIBLE);
                    holder.mGameNameTv.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // Partial bind requested by updateSelected; only the selection styling is redrawn
                // and the image is not reloaded.
                int key = (int) payloads.get(0);
                if (key == SELECTED_REFRESH) {
                    if (isSelected(position, mSelectedGame)) {
                        holder.mGameNameTv.setTextColor(Color.parseColor("#7B80FF"));
                        holder.mCheckedView.setVisibility(View.VISIBLE);
                        holder.mShadow.setVisibility(View.VISIBLE);
                    } else {
                        holder.mCheckedView.setVisibility(View.GONE);
                        holder.mShadow.setVisibility(View.INVISIBLE);
                        holder.mGameNameTv.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        }
        // Tagging the row with its GameInfo is how onClick_aroundBody0 learns which game was
        // tapped.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    public interface OnClickItemListener {
        /**
         * Receives the selection whenever it is reported, and any tapped game that has no id.
         */
        public void onClick(@NonNull TeamGameInfo selected);
    }

    /**
     * Holds the image, name, check mark, more label and shadow views of a list_item_game_team row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView mGameImg;
        final TextView mGameNameTv;
        final View mCheckedView;
        final View mMoreView;
        final View mShadow;

        ViewHolder(View itemView) {
            super(itemView);
            mShadow = itemView.findViewById(R.id.view_shadow);
            mGameImg = itemView.findViewById(R.id.game_img);
            mCheckedView = itemView.findViewById(R.id.checked_view);
            mMoreView = itemView.findViewById(R.id.tv_more);
            mGameNameTv = itemView.findViewById(R.id.tv_start_game_name);
        }
    }

    /**
     * Wraps a TeamGameInfo for the list. Equality and hash come from the wrapped game, so wrappers
     * of equal games match in indexOf and contains whatever their isOther flag.
     */
    private static final class GameInfo {

        /**
         * Sentinel for the trailing more row, compared by identity when binding.
         */
        public static final GameInfo DEFAULT = new GameInfo(new MoreTeamGame());
        /**
         * Marks a game inserted at the front because it was picked while not in the source list.
         */
        private final boolean isOther;
        private final TeamGameInfo game;

        GameInfo(@NonNull TeamGameInfo info) {
            this(info, false);
        }

        /**
         * game is the passed object itself. Its non-empty gameLevels, quickReplys and
         * gamePartitions are replaced with new ArrayList copies of their contents, so later
         * changes to the old list objects no longer show through.
         */
        GameInfo(@NonNull TeamGameInfo info, boolean isOther) {
            game = info;
            if (FP.size(info.gameLevels) > 0) {
                game.gameLevels = new ArrayList<>(info.gameLevels);
            }
            if (FP.size(info.quickReplys) > 0) {
                game.quickReplys = new ArrayList<>(info.quickReplys);
            }
            if (FP.size(info.gamePartitions) > 0) {
                game.gamePartitions = new ArrayList<>(info.gamePartitions);
            }
            this.isOther = isOther;
        }

        private boolean isImageChange(@NonNull TeamGameInfo another) {
            boolean ret = true;
            if (game.gameLogo == null) {
                return another.gameLogo != null;
            } else {
                if (another.gameLogo == null) {
                    return false;
                }
                ret = !StringUtils.equal(another.gameLogo, game.gameLogo);
            }
            return ret;
        }

        @Override
        public boolean equals(Object o) {
            boolean ret = true;

            if (this == o) {
                return true;
            }

            if (o == null || GameInfo.class != o.getClass()) {
                return false;
            }

            final GameInfo gameInfo = (GameInfo) o;
            if (game != null) {
                ret = game.equals(gameInfo.game);
            } else {
                if (gameInfo.game != null) {
                    ret = false;
                }
            }
            return ret;
        }

        public String getId() {
            return game.gameId;
        }

        public String getImageUrl() {
            return game.gameLogo;
        }

        public String getName() {
            return game.gameName;
        }

        @Override
        public int hashCode() {
            return game != null ? game.hashCode() : 0;
        }

        /**
         * 是否包含完整的游戏信息
         *
         * @return 是否包含完整数据
         */
        public boolean isComplete() {
            // updateSelectedGame swaps in a listed copy only when every check here passes,
            // including a non-empty partition list.
            if (game == null) {
                return false;
            }
            if (TextUtils.isEmpty(game.gameId)) {
                return false;
            }
            if (TextUtils.isEmpty(game.gameName)) {
                return false;
            }
            if (TextUtils.isEmpty(game.gameLogo)) {
                return false;
            }
            if (FP.empty(game.gamePartitions)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Placeholder game behind GameInfo.DEFAULT, named by GAME_NAME, with its other constructor
     * values null.
     */
    private static final class MoreTeamGame extends TeamGameInfo {

        private static final String GAME_NAME = "更多";
        public static final TeamGameInfo DEFAULT = new MoreTeamGame();

        MoreTeamGame() {
            super(GAME_NAME, null, null, null);
        }
    }
}
