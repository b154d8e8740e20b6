/*
 * Shows one page of games as a grid of logo-and-name cells and highlights the game whose id equals
 * mSelectedGameId. The constructor wraps each TeamGameInfo in a GameInfo, and binding reads id,
 * logo and name from those wrappers. Each bound row stores its GameInfo in itemView.tag and uses
 * the adapter as its click listener, so onClick gets the game back from the tag and passes its id
 * to gameClick. A tap does not change mSelectedGameId: the owner must set it and call
 * notifyDataSetChanged to move the highlight.
 */
package com.yy.mobile.ui.widget.square.matchteam

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.utils.Utils
import com.yy.mobile.util.FP
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.piazza.bean.TeamGameInfo

class MatchGameAdapter(
    private val pageIndex: Int, list: List<TeamGameInfo>?, selectedGameId: String = "",
    private val gameClick: ((gameId: String) -> Unit)?
) : RecyclerView.Adapter<MatchGameAdapter.ViewHolder>(),
    View.OnClickListener {
    /**
     * Filled once in init and not changed afterwards, so the row count and order stay fixed for
     * this adapter.
     */
    private var mGameList: MutableList<GameInfo> = mutableListOf()

    /**
     * Read only at bind time, so a new value shows only after the rows are rebound.
     */
    var mSelectedGameId: String = ""

    init {
        mSelectedGameId = selectedGameId
        mGameList.clear()
        mGameList.addAll(getSnapshot(list))
        notifyDataSetChanged()
    }

    /**
     * Returns null for a position outside 0 until itemCount instead of throwing, for example pos 8
     * on an eight-game page.
     */
    private fun getItem(pos: Int): GameInfo? {
        return if (pos !in 0 until itemCount) {
            null
        } else {
            mGameList[pos]
        }
    }

    /**
     * A null list gives an empty snapshot and zero rows; otherwise the order is kept, with one
     * wrapper per entry.
     */
    private fun getSnapshot(list: List<TeamGameInfo>?): List<GameInfo> {
        return if (null != list) {
            mutableListOf<GameInfo>().apply {
                for (it in list) {
                    add(GameInfo(it))
                }
            }
        } else {
            listOf()
        }
    }

    /**
     * True only when the row exists and its id equals gameId, so an out-of-range row is never
     * selected.
     */
    private fun isSelected(pos: Int, gameId: String): Boolean {
        return getItem(pos)?.run {
            gameId == id
        } == true
    }

    override fun getItemCount(): Int {
        return mGameList.size
    }

    override fun onClick(v: View?) {
        MLog.info(TAG, " onclick ")
        if (v != null) {
            val info = v.tag as GameInfo
            MLog.info(TAG, " onclick game=${info.name} ,id= ${info.id} ,url=${info.imageUrl}")
            gameClick?.invoke(info.id)
        }
        return
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        MLog.info(TAG, " onBindViewHolder pos=$pos")
        getItem(pos)?.run {
            holder.apply {
                // The tag holds the last URL requested for this view. A recycled holder that
                // rebinds the same URL skips loadImage, and a different URL starts a new
                // 60dp-square load.
                if (this@run.imageUrl != mGameImg.tag) {
                    ImageManager.instance().loadImage(
                        mGameImg.context,
                        this@run.imageUrl,
                        mGameImg,
                        imgWidth,
                        imgWidth,
                        R.drawable.pic_game_admin
                    )
                }
                // tag存储url用于判断图像是否加载过
                mGameImg.tag = this@run.imageUrl
                mGameNameTv.text = this@run.name
            }
        } ?: holder.mGameImg.setImageResource(R.drawable.pic_game_admin)
        // The more marker is hidden on every row of this adapter.
        holder.mMoreView.visibility = View.GONE
        // The selected row shows the check and the shadow and tints the name. Other rows hide the
        // check and set the shadow to INVISIBLE, so it keeps its layout space.
        if (isSelected(pos, mSelectedGameId)) {
            holder.mCheckedView.visibility = View.VISIBLE
            holder.mShadow.visibility = View.VISIBLE
            holder.mGameNameTv.setTextColor(Color.parseColor("#7B80FF"))
        } else {
            holder.mCheckedView.visibility = View.GONE
            holder.mShadow.visibility = View.INVISIBLE
            holder.mGameNameTv.setTextColor(Color.parseColor("#333333"))
        }
        holder.itemView.tag = getItem(pos)
        holder.itemView.setOnClickListener(this)
    }

    /**
     * The int parameter is the view type; there is one layout here, so it is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_game_team,
                parent, false)
        )
    }

    companion object {
        private const val TAG = "MatchGameAdapter"
        /**
         * Computed once from the application context and used as both the width and the height
         * requested for logos.
         */
        private val imgWidth = Utils.dipToPx(GarvaToApp.gContext, 60f)
    }

    /**
     * Each lookup uses !!, so list_item_game_team must contain all these ids or creating a holder
     * throws.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mGameImg = itemView.findViewById<View>(R.id.game_img) as ImageView
        val mCheckedView: View = itemView.findViewById(R.id.checked_view)!!
        val mMoreView: View = itemView.findViewById(R.id.tv_more)!!
        val mShadow: View = itemView.findViewById(R.id.view_shadow)!!

        // 游戏名称
        val mGameNameTv: TextView = itemView.findViewById(R.id.tv_start_game_name)!!
    }

    /**
     * Wraps a TeamGameInfo. Equality and hashing delegate to the wrapped game, and the getters
     * turn a null id, logo or name into an empty string.
     */
    private class GameInfo @JvmOverloads constructor(private val game: TeamGameInfo, private val isOther: Boolean = false) {
        init {
            // When FP.size reports entries, each list field is replaced by a new ArrayList copy.
            // This changes the passed-in TeamGameInfo object itself, which every other holder of
            // that object also sees.
            if (FP.size(game.gameLevels) > 0) {
                game.gameLevels = ArrayList(game.gameLevels)
            }

            if (FP.size(game.quickReplys) > 0) {
                game.quickReplys = ArrayList(game.quickReplys)
            }

            if (FP.size(game.gamePartitions) > 0) {
                game.gamePartitions = ArrayList(game.gamePartitions)
            }
        }

        private fun isImageChange(target: TeamGameInfo): Boolean {
            return when {
                game.gameLogo == null -> {
                    target.gameLogo != null
                }
                target.gameLogo != null -> {
                    !StringUtils.equal(target.gameLogo, game.gameLogo)
                }
                else -> false
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (null == other) return false
            if (GameInfo::class.java != other.javaClass) return false
            val other2 = other as GameInfo
            return game == other2.game
        }

        val id: String
            get() {
                val gameId = game.gameId
                return gameId ?: ""
            }

        val imageUrl: String
            get() {
                val imageUrl = game.gameLogo
                return imageUrl ?: ""
            }

        val name: String
            get() {
                val name = game.gameName
                return name ?: ""
            }

        override fun hashCode(): Int {
            return game.hashCode()
        }

        fun isComplete(): Boolean {
            if (TextUtils.isEmpty(game.gameId)) {
                return false
            }

            if (TextUtils.isEmpty(game.gameName)) {
                return false
            }

            if (TextUtils.isEmpty(game.gameLogo)) {
                return false
            }

            return !FP.empty(this.game.gamePartitions)
        }
    }
}
