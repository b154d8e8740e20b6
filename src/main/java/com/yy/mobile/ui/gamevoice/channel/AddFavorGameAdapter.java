/*
 * Backs a sticky-header, letter-indexed list of games where each row shows a checkbox, an id and a
 * name. setList and addItem copy items into an internal list, and initSections rebuilds a map from
 * the first position of each header group to that group's index character. Items fall into a hot
 * group (weight > 0), a group for the first pinyin letter, or the default "#". The index scroller
 * resolves a letter through getPositionBySection against that map. Selection lives on the
 * GameNewInfo objects: the two check methods toggle it and return CHECK_* codes, and the
 * getSelected methods read it back.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.IndexScroller;
import com.yy.mobile.ui.widget.stickyListHeaders.StickyListHeadersAdapter;
import com.garvato.business.gamevoice.api.GameNewInfo;

import java.util.ArrayList;
import java.util.List;

public class AddFavorGameAdapter extends BaseAdapter implements StickyListHeadersAdapter, IndexScroller.SectionIndexer {
    /**
     * Result codes of the check methods: 0 means the item is disabled and was left alone, 1 means
     * it is now checked, 2 means it is now unchecked.
     */
    public static final int CHECK_DISABLE = 0;
    public static final int CHECK_FALSE = 2;
    public static final int CHECK_TRUE = 1;
    private static final String DEFAULT_TITLE = "#";
    private static final String HOT_TITLE = "热门游戏";
    private List<GameNewInfo> list = new ArrayList();
    private LayoutInflater mInflater;
    /**
     * Keyed by the first list position of each header group, valued by that group's index
     * character; rebuilt on every list change.
     */
    private SparseArray<Character> sections;

    private static class FavorGameHolder {
        CheckBox checkBox;
        TextView gameId;
        TextView gameName;

        private FavorGameHolder() {
        }
    }

    private static class HeaderViewHolder {
        TextView text;

        private HeaderViewHolder() {
        }
    }

    public AddFavorGameAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.sections = new SparseArray();
    }

    /**
     * Compares neighbouring items through getHeaderId, which reads this.list, so this.list must
     * already hold the new items before this runs. Example: items hot, hot, "apple", "bee" give
     * {0: first char of HOT_TITLE, 2: 'A', 3: 'B'}.
     */
    private void initSections(List<GameNewInfo> list) {
        this.sections.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!previousPositionHasSameHeader(i)) {
                    this.sections.put(i, Character.valueOf(getIndexHeader(list.get(i))));
                }
            }
        }
    }

    private boolean previousPositionHasSameHeader(int i) {
        return i != 0 && getHeaderId(i) == getHeaderId(i - 1);
    }

    /**
     * The index character is the first character of the header text, so hot items share
     * HOT_TITLE's first character and null or pinyin-less items get '#'.
     */
    private char getIndexHeader(GameNewInfo gameNewInfo) {
        String headerText = getHeaderText(gameNewInfo);
        return TextUtils.isEmpty(headerText) ? DEFAULT_TITLE.charAt(0) : headerText.substring(0, 1).charAt(0);
    }

    private String getHeaderText(GameNewInfo gameNewInfo) {
        if (gameNewInfo == null) {
            return DEFAULT_TITLE;
        }
        if (gameNewInfo.weight > 0) {
            return HOT_TITLE;
        }
        // Only the first pinyin letter is upper-cased for display; getHeaderId uses the raw
        // character, so "a" and "A" items form separate groups.
        String str = gameNewInfo.pingyin;
        if (!TextUtils.isEmpty(str)) {
            return str.substring(0, 1).toUpperCase();
        }
        return DEFAULT_TITLE;
    }

    /**
     * Reuses the recycled row when there is one and gets its views from the holder stored in the
     * tag; the checkbox shows the item's check flag and is disabled for disabled items.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FavorGameHolder favorGameHolder;
        if (view == null) {
            view = this.mInflater.inflate(R.layout.add_favor_game_list_item, viewGroup, false);
            favorGameHolder = new FavorGameHolder();
            favorGameHolder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
            favorGameHolder.gameId = (TextView) view.findViewById(R.id.item_id);
            favorGameHolder.gameName = (TextView) view.findViewById(R.id.item_name);
            view.setTag(favorGameHolder);
        } else {
            favorGameHolder = (FavorGameHolder) view.getTag();
        }
        GameNewInfo gameNewInfo = this.list.get(i);
        favorGameHolder.checkBox.setEnabled(!gameNewInfo.disable);
        favorGameHolder.checkBox.setChecked(gameNewInfo.check);
        favorGameHolder.gameId.setText(gameNewInfo.gamesLibraryId);
        favorGameHolder.gameName.setText(gameNewInfo.gameName);
        return view;
    }

    /**
     * Throws on a null argument, since addAll needs a collection.
     */
    public void setList(List<GameNewInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        initSections(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the sections too but does not call notifyDataSetChanged, so the caller must refresh
     * the view.
     */
    public void clear() {
        this.list.clear();
        initSections(this.list);
    }

    public void addItem(GameNewInfo gameNewInfo) {
        this.list.add(gameNewInfo);
        initSections(this.list);
        notifyDataSetChanged();
    }

    public List<GameNewInfo> getList() {
        return this.list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.list.get(i);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Hot items all return the same id, and null or pinyin-less items return 0, so each of these
     * falls into one sticky group; other items are grouped by the raw first pinyin character.
     */
    @Override
    public long getHeaderId(int i) {
        GameNewInfo gameNewInfo = this.list.get(i);
        if (gameNewInfo == null) {
            return 0;
        }
        if (gameNewInfo.weight > 0) {
            return (long) getIndexHeader(gameNewInfo);
        }
        if (TextUtils.isEmpty(gameNewInfo.pingyin)) {
            return 0;
        }
        return (long) gameNewInfo.pingyin.charAt(0);
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder headerViewHolder;
        if (view == null) {
            headerViewHolder = new HeaderViewHolder();
            view = this.mInflater.inflate(R.layout.character_stick_header_item, viewGroup, false);
            headerViewHolder.text = (TextView) view.findViewById(R.id.tv_character);
            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) view.getTag();
        }
        headerViewHolder.text.setText(getHeaderText(this.list.get(i)));
        return view;
    }

    /**
     * Single-choice toggle: the tapped item flips, and every other item is unchecked, disabled
     * ones included. Tapping an already checked item leaves nothing checked and returns
     * CHECK_FALSE.
     */
    public int checkOnlyOneFavorGame(int i) {
        if (this.list.get(i).disable) {
            return 0;
        }
        for (int i2 = 0; i2 < this.list.size(); i2++) {
            if (i2 == i) {
                this.list.get(i2).check = !this.list.get(i2).check;
            } else {
                this.list.get(i2).check = false;
            }
        }
        notifyDataSetChanged();
        return !this.list.get(i).check ? 2 : 1;
    }

    /**
     * Null entries are skipped rather than counted.
     */
    private int getCheckedNum() {
        int i = 0;
        for (GameNewInfo gameNewInfo : this.list) {
            if (gameNewInfo != null) {
                i += gameNewInfo.check ? 1 : 0;
            }
        }
        return i;
    }

    /**
     * Multi-choice toggle that flips only the tapped item and leaves the others as they are.
     */
    public int checkMultiFavorGame(int i) {
        if (this.list.get(i).disable) {
            return 0;
        }
        if (this.list.get(i).check) {
            this.list.get(i).check = false;
            notifyDataSetChanged();
        } else {
            this.list.get(i).check = true;
            notifyDataSetChanged();
        }
        return !this.list.get(i).check ? 2 : 1;
    }

    /**
     * First position of the header group whose index character is c, or -1 if there is none.
     */
    public int getPositionForCharater(char c) {
        for (int i = 0; i < this.sections.size(); i++) {
            if (this.sections.valueAt(i) == c) {
                return this.sections.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * For a character without a group: the first group whose index character comes after c, else
     * the last group; -1 when there are no groups.
     */
    public int getAdjacentItem(char c) {
        for (int i = 0; i < this.sections.size(); i++) {
            // The hot group is excluded because its character code is well above Latin letters and
            // would otherwise match any letter that has no group.
            if (this.sections.valueAt(i) > c && this.sections.valueAt(i) != HOT_TITLE.charAt(0)) {
                return this.sections.keyAt(i);
            }
        }
        return this.sections.size() > 0 ? this.sections.keyAt(this.sections.size() - 1) : -1;
    }

    @Override
    public int getPositionBySection(String str) {
        int position = getPositionForCharater(str.charAt(0));
        if (position >= 0) {
            return position;
        }
        if ("\u2191".equals(str)) {
            return 0;
        }
        return -1;
    }

    /**
     * Returns the first checked item in list order, or null when none is checked; in single-choice
     * mode at most one can be checked.
     */
    public GameNewInfo getSelectedFavorGame() {
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).check) {
                return this.list.get(i);
            }
        }
        return null;
    }

    /**
     * Returns a new list of every checked item in list order, empty when none is checked.
     */
    public ArrayList<GameNewInfo> getSelectedFavorGameList() {
        ArrayList<GameNewInfo> arrayList = new ArrayList();
        for (int i = 0; i < this.list.size(); i++) {
            GameNewInfo gameNewInfo = this.list.get(i);
            if (gameNewInfo.check) {
                arrayList.add(gameNewInfo);
            }
        }
        return arrayList;
    }
}
