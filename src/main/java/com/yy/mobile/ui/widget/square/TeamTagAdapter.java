/*
 * Shows game tags as clickable chips in a RecyclerView and tracks which one is selected.
 * updateDataSource rebuilds the tags from TeamGameInfo objects, keeps the current selection
 * visible and adds the shared "more" tag last. A chip click goes through onClick to
 * updateSelected, which forwards a null-id game straight to the listener; any other game is
 * inserted or re-highlighted and reported when the selection changes. Binding highlights the tag
 * whose id matches mSelectedGame, treating position 0 as selected while nothing is chosen.
 * GridSpacingItemDecoration spaces the chips evenly in a grid.
 */
package com.yy.mobile.ui.widget.square;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.garvato.business.piazza.bean.TeamGameInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TeamTagAdapter extends RecyclerView.Adapter<TeamTagAdapter.TagViewHolder>
        implements View.OnClickListener {

    /**
     * Tags shown in order; the constructor and updateDataSource both put TeamTag.DEFAULT at the
     * end, and getItemCount reads this list.
     */
    private List<TeamTag> mTags;

    /**
     * Null until the first selection; while null, binding and getSelected fall back to position 0.
     */
    private TeamTag mSelectedGame;
    private OnClickItemListener mListener;

    public TeamTagAdapter(OnClickItemListener listener) {
        mListener = listener;
        mTags = new ArrayList<>(1);
        mTags.add(TeamTag.DEFAULT);
    }

    /**
     * Falls back to 0 when nothing is selected or the selection is no longer in the list, so the
     * caller refreshes the first row instead of passing -1.
     */
    private int findSelectedPos() {
        int index = 0;
        if (mSelectedGame != null) {
            index = mTags.indexOf(mSelectedGame);
        }
        return index == -1 ? 0 : index;
    }

    @Nullable
    private TeamTag getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return mTags.get(index);
        }
        return null;
    }

    /**
     * Returns the first tag flagged isOther, or -1, so that updateSelected can drop a previously
     * inserted tag before inserting a new one.
     */
    private int getOtherItemIndex() {
        int totalCount = getItemCount();
        for (int i = 0; i < totalCount; i++) {
            final TeamTag item = getItem(i);
            if (item != null && item.isOther) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    private List<TeamTag> getSnapshot(Collection<TeamGameInfo> teamGames) {
        if (teamGames == null) {
            return new ArrayList<>(0);
        }
        List<TeamTag> tags = new ArrayList<>(teamGames.size());
        for (TeamGameInfo item : teamGames) {
            tags.add(new TeamTag(item));
        }
        return tags;
    }

    @DrawableRes
    private int getTagBg(int index, @NonNull TeamTag game) {
        final TeamTag item = getItem(index);
        if (game == null && index == 0) {
            game = item;
        }
        if (item != null && !TextUtils.isEmpty(item.getId()) &&
                game != null && game.getId().equals(item.getId())) {
            return R.drawable.start_team_tag_bg_hl;
        }
        return R.drawable.start_team_tag_bg;
    }

    /**
     * Same matching rule as getTagBg; the matching tag's whole name gets a coloured span, and
     * other tags return their plain name.
     */
    private CharSequence getTagName(int index, @NonNull TeamTag game) {
        final TeamTag item = getItem(index);
        if (game == null && index == 0) {
            game = item;
        }
        if (item != null) {
            if (!TextUtils.isEmpty(item.getId()) &&
                    game != null && item.getId().equals(game.getId())) {
                final SpannableString spannableString = new SpannableString(item.getName());
                spannableString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0)),
                        0, spannableString.length(), 0);
                return spannableString;
            }
            return item.getName();
        }
        return "";
    }

    /**
     * Looks the game up through TeamTag equality, which compares only the wrapped game. A known
     * game keeps its existing flag, and an unknown one counts as other, so every tag inserted by
     * updateSelected is flagged.
     */
    private boolean isOtherTag(@NonNull TeamGameInfo teamGame) {
        int index = mTags.indexOf(new TeamTag(teamGame));
        if (index != -1) {
            final TeamTag item = mTags.get(index);
            if (item != null) {
                return item.isOther;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return FP.size(mTags);
    }

    @Nullable
    public TeamGameInfo getSelected() {
        if (mSelectedGame != null) {
            return mSelectedGame.game;
        }
        final TeamTag item = getItem(0);
        if (item != null && item.getId() != null) {
            return item.game;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each chip carries its TeamTag as the view tag, set in onBindViewHolder.
        if (v.getTag() != null && v.getTag() instanceof TeamTag) {
            updateSelected(((TeamTag) v.getTag()).game);
        }
    }

    /**
     * Example: games [A, B] with C selected become [A, B, C, more], so a selection missing from
     * the new data stays visible. A null list gives just [more], count 1, and no automatic
     * selection.
     */
    public void updateDataSource(List<TeamGameInfo> teamGames) {
        mTags = getSnapshot(teamGames);
        if (mSelectedGame != null) {
            if (!mTags.contains(mSelectedGame)) {
                mTags.add(mSelectedGame);
            }
        }
        mTags.add(TeamTag.DEFAULT);
        notifyDataSetChanged();
        // Only when nothing was selected and at least one real game exists does the first tag
        // become selected, and the listener is told once.
        if (mSelectedGame == null && getItemCount() > 1) {
            mSelectedGame = getItem(0);
            if (mSelectedGame != null && mListener != null) {
                mListener.onClick(mSelectedGame.game);
            }
        }
    }

    public void updateSelected(@NonNull TeamGameInfo teamGame) {
        // Such a game is handed to the listener only; the selection and list stay unchanged.
        if (teamGame.gameId == null) {//更多
            if (mListener != null) {
                mListener.onClick(teamGame);
            }
        } else {
            boolean isOther = isOtherTag(teamGame);
            TeamTag newSelected = new TeamTag(teamGame, isOther);
            int newPos = mTags != null ? mTags.indexOf(newSelected) : -1;
            if (newPos == -1) {//没有这个game
                // With only the trailing tag present, nothing is inserted, but the selection below
                // is still updated and the listener still fires.
                if (getItemCount() > 1) {//有一个默认的，要添加到这个默认的前面
                    int pos = getOtherItemIndex();
                    if (pos != -1) {//存在其它
                        mTags.remove(pos);
                    }
                    //noinspection ConstantConditions
                    mTags.add(getItemCount() - 1, newSelected);
                    notifyDataSetChanged();
                }
            } else {//存在这个game, 刷新界面
                // Only the old and new rows are rebound, which moves the highlight without
                // redrawing the whole list.
                int oldPos = findSelectedPos();
                if (oldPos != newPos) {
                    notifyItemChanged(oldPos);
                    notifyItemChanged(newPos);
                }
            }
            // The listener fires only when the selection changes, so re-clicking the selected chip
            // triggers no callback.
            if (!newSelected.equals(mSelectedGame)) {
                mSelectedGame = newSelected;
                if (mListener != null) {
                    mListener.onClick(newSelected.game);
                }
            }

        }
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.mTagTv.setText(getTagName(position, mSelectedGame));
        holder.mTagTv.setBackgroundResource(getTagBg(position, mSelectedGame));
        holder.mTagTv.setTag(getItem(position));
        holder.mTagTv.setOnClickListener(this);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_team_tag, parent, false);
        return new TagViewHolder(view);
    }

    /**
     * Splits horizontal spacing across columns so that every gap is the same width. With
     * includeEdge, spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and 10/30.
     * Without it, they get 0/20, 10/10 and 20/0, so inner gaps are still 30.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacingX;
        private int spacingY;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacingX = spacing;
            // Uses one value for both axes, because spacingX was assigned on the line before.
            this.spacingY = spacingX;
            this.includeEdge = includeEdge;
        }

        public GridSpacingItemDecoration(int spanCount, int spacingX, int spacingY, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacingX = spacingX;
            this.spacingY = spacingY;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacingX - column * spacingX / spanCount;
                outRect.right = (column + 1) * spacingX / spanCount;

                // With edges, only the first row gets top spacing and every row gets bottom
                // spacing. Without edges, every row after the first gets top spacing only.
                if (position < spanCount) { // top edge
                    outRect.top = spacingY;
                }
                outRect.bottom = spacingY; // item bottom
            } else {
                outRect.left = column * spacingX / spanCount;
                outRect.right = spacingX - (column + 1) * spacingX / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacingY; // item top
                }
            }
        }

    }

    static final class TagViewHolder extends RecyclerView.ViewHolder {

        final TextView mTagTv;
        TagViewHolder(View itemView) {
            super(itemView);
            mTagTv = itemView.findViewById(R.id.game_tag_tv);
        }
    }

    /**
     * Wraps a game with an isOther flag; equals and hashCode ignore the flag, so indexOf and
     * contains find a tag whatever its flag.
     */
    private static final class TeamTag {
        /**
         * The single trailing tag shared by all adapters; its equality rests on MoreTeamGame's
         * inherited equals.
         */
        public static final TeamTag DEFAULT = new TeamTag(new MoreTeamGame());
        private final TeamGameInfo game;
        private final boolean isOther;

        TeamTag(@NonNull TeamGameInfo game, boolean isOther) {
            this.game = game;
            this.isOther = isOther;
        }

        TeamTag(@NonNull TeamGameInfo game) {
            this(game, false);
        }

        public String getId() {
            return game.gameId;
        }

        public String getName() {
            return game.gameName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TeamTag teamTag = (TeamTag) o;
            return game != null ? game.equals(teamTag.game) : teamTag.game == null;
        }

        @Override
        public int hashCode() {
            return game != null ? game.hashCode() : 0;
        }
    }

    /**
     * Placeholder game for the trailing chip: its constructor passes the name constant and null
     * for every other field.
     */
    private static final class MoreTeamGame extends TeamGameInfo {
        private static final String GAME_NAME = "更多";
        public static final TeamGameInfo DEFAULT = new MoreTeamGame();

        MoreTeamGame() {
            super(GAME_NAME, null, null, null);
        }
    }

    /**
     * Receives a newly selected game, or a null-id game forwarded from updateSelected.
     */
    public interface OnClickItemListener {
        void onClick(@NonNull TeamGameInfo game);
    }
}
