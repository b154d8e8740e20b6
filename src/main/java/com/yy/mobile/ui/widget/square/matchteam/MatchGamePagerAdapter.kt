/*
 * Splits a game list into pages of up to MAX_SIZE_ONE_PAGE games for a ViewPager, and shows each
 * page as a four-column RecyclerView grid backed by a MatchGameAdapter. updateDataSource fills
 * data and pageData, finds the page of the selected game and reports the selection through
 * gameClick. While a page is instantiated, its RecyclerView is kept in pagerContainer, and
 * onGameClick uses that map to push the new selected id into the adapters of the old and new
 * pages. Because getItemPosition returns POSITION_NONE, each notifyDataSetChanged rebuilds every
 * page.
 */
package com.yy.mobile.ui.widget.square.matchteam

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixGridLayoutManager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.Utils
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.widget.square.TeamTagAdapter
import com.yy.mobile.util.log.MLog
import com.garvato.business.piazza.bean.TeamGameInfo

class MatchGamePagerAdapter(
    private val context: Context,
    selectedGameId: String?,
    private val gameClick: ((TeamGameInfo) -> Unit)?
) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private var selectedGameId: String = ""

    private var selectedGameName: String = ""

    private var selectedGameLogo: String = ""

    /**
     * 每页的RecyclerView
     */
    private val pagerContainer = SparseArray<RecyclerView>()

    /**
     * 立即生效的数据源数据
     */
    private val data = mutableListOf<TeamGameInfo>()

    /**
     * 更新生效的数据源数据
     */
    private val pageData = mutableListOf<List<TeamGameInfo>>()

    /**
     * 当前选中的索引
     */
    var mCurrentSelectedPage = 0


    init {
        this.selectedGameId = selectedGameId ?: ""
    }

    companion object {
        private const val TAG = "GamePagerAdapter"
        private const val MAX_SIZE_ONE_PAGE = 8
    }

    /**
     * 点击结束只会更新两次数据，
     */
    private fun onGameClick(gameId: String) {
        selectedGameId = gameId
        // Page index before the click, so the page that lost the highlight can be redrawn.
        var oldIndex = mCurrentSelectedPage
        // 更新数据
        resetCurrentSelectedPage(pageData)
        // 更新View
        // 看看老的总的View，是否还是选中
        pagerContainer[oldIndex]?.adapter?.run {
            (this as MatchGameAdapter).mSelectedGameId = selectedGameId
            notifyDataSetChanged()
        }
        // The page holding the new selection is refreshed only when it differs from the old page;
        // either refresh is skipped if that page is not instantiated.
        if (mCurrentSelectedPage != oldIndex) {
            pagerContainer[mCurrentSelectedPage]?.adapter?.run {
                (this as MatchGameAdapter).mSelectedGameId = selectedGameId
                notifyDataSetChanged()
            }
        }
        // The callback receives the full TeamGameInfo from data, and an id that is not in data
        // reports nothing.
        data.firstOrNull { it.gameId == gameId }?.run {
            gameClick?.invoke(this)
        }
        MLog.info(TAG, "click gameId=$gameId")
    }

    /**
     * 点击完成需要重新计算当前选中的页面是哪一个
     *
     * @param newData 计算过后的新数据
     */
    private fun resetCurrentSelectedPage(newData: List<List<TeamGameInfo>>) {
        // The last match wins. If no page holds selectedGameId, the index keeps its old value;
        // with 10 games, the tenth game is on page 1.
        newData.forEachIndexed { index, teamGameInfos ->
            teamGameInfos.forEach {
                if (it.gameId == selectedGameId) {
                    mCurrentSelectedPage = index
                }
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Removing the entry stops onGameClick from updating a destroyed page.
        pagerContainer.remove(position)
    }

    override fun getCount(): Int {
        return pageData.count()
    }

    val gameCount: Int
        get() = data.count()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = layoutInflater.inflate(R.layout.item_game_panel, null)
        // If the layout root is not a RecyclerView, the view is still added but gets no grid or
        // adapter.
        if (view is RecyclerView) {
            pagerContainer.put(position, view)
            val pairs = pageData[position]
            val wrapTagAdapter =
                MatchGameAdapter(position, pairs, selectedGameId, ::onGameClick)
            view.layoutManager =
                FixGridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            view.adapter = wrapTagAdapter
            view.addItemDecoration(TeamTagAdapter.GridSpacingItemDecoration(4,
                29f.dp2px(), 15f.dp2px(), false))
            wrapTagAdapter.notifyDataSetChanged()
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * 这个不要排序，这里是固定断句
     */
    fun updateDataSource(newData: List<TeamGameInfo>?) {
        data.clear()
        newData?.let { data.addAll(it) }
        mCurrentSelectedPage = 0
        var newSelectedItem: TeamGameInfo? = null
        // 将游戏按照一页八个的大小分组
        val pageData: List<List<TeamGameInfo>> = Utils.fixedGrouping(data, MAX_SIZE_ONE_PAGE)
        // The break ends only the scan of one page, and later pages are still scanned. Example:
        // with 20 games and the selected game thirteenth, the pages hold 8, 8 and 4 games, and
        // page 1 is chosen.
        pageData.forEachIndexed { index: Int, pairs: List<TeamGameInfo> ->
            for (item in pairs) {
                if (item.gameId == selectedGameId) {
                    mCurrentSelectedPage = index
                    selectedGameName = item.gameName
                    selectedGameLogo = item.gameLogo
                    newSelectedItem = item
                    break
                }
            }
        }
        // When the stored id is not among the new games, the first game becomes the selection.
        // With no games, nothing is selected and gameClick is not called.
        if (newSelectedItem == null && data.isNotEmpty()) {
            mCurrentSelectedPage = 0
            selectedGameId = data[0].gameId
            selectedGameName = data[0].gameName
            selectedGameLogo = data[0].gameLogo
            newSelectedItem = data[0]
        }
        this.pageData.clear()
        this.pageData.addAll(pageData)
        notifyDataSetChanged()
        // Fires after the pages are replaced, even when the selection is unchanged.
        newSelectedItem?.run {
            gameClick?.invoke(this)
        }
    }
}
