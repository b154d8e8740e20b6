/*
 * Shows the feedback guide screen: a numbered list of feedback topics, loaded from a local source
 * and from the remote service, where whichever result arrives later replaces the list. Tapping a
 * topic opens SuggestActivity for a result. When request 2000 comes back, this screen passes 2000
 * to its caller and closes. Opening, back presses, back button taps and topic taps are each
 * reported as statistic events.
 */
package com.yy.mobile.ui.setting.suggest

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.android.ActivityEvent
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.setting.adpater.SuggestGuideListAdapter
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.statistic.IStatisticReport
import com.garvato.common.core.CoreManager
import com.garvato.common.setting.SuggestService
import com.garvato.common.setting.bean.FeedBackInfo
import kotlinx.android.synthetic.main.activity_suggest_guide.*

class SuggestGuideActivity : BaseActivity() {

    companion object {
        private const val TAG = "SuggestGuideActivity"
    }

    // Kept in step with the adapter's data, so a click position indexes the same item that row
    // shows.
    private var suggestInfos: List<FeedBackInfo> = arrayListOf()

    private val adapter = SuggestGuideListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest_guide)
        // Loading starts before initUi. The adapter field already exists, so results can arrive
        // before the RecyclerView is wired up.
        loadData()
        initUi()
        CoreManager.getCore(IStatisticReport::class.java).reportOpen()
    }

    private fun initUi() {
        title_bar.setTitlte(getString(R.string.str_feedback_page_title))
        // The back button reports event "8", the same code that onBackPressed reports.
        title_bar.setLeftBtn(R.drawable.icon_nav_back, {
            finish()
            CoreManager.getCore(IStatisticReport::class.java).reportEvent("8")
        })

        rv_item.apply {
            this.adapter = this@SuggestGuideActivity.adapter
            val manager = LinearLayoutManager(this@SuggestGuideActivity.context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(this@SuggestGuideActivity.context, manager.orientation).apply {
                setDrawable(ContextCompat.getDrawable(this@SuggestGuideActivity.context, R.drawable.shape_feed_back_list_line)!!)
            })
        }

        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            with(intent) {
                setClass(context, SuggestActivity::class.java)
                // The cast requires FeedBackInfo to be Parcelable so that it can travel as the
                // extra_suggest_item extra.
                putExtra("extra_suggest_item", suggestInfos[position] as Parcelable)
            }
            // Request code 2000 is the one matched in onActivityResult.
            NavigationUtils.slideStartActivityForResult(context, intent, 2000)

            // Topic taps are reported as 1-based positions, so the third row reports "3".
            CoreManager.getCore(IStatisticReport::class.java).reportEvent("${position + 1}")
        }

        //设置tips 高亮
        val spannableStringBuilder = SpannableStringBuilder(tv_tips.text)
        // Colors the first five characters of the tips text. The text needs at least five
        // characters, or setSpan throws.
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FFB711")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tips.text = spannableStringBuilder
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        // The local result fills the list first. A failure is only logged and leaves the list as
        // it is.
        CoreManager.getCore(SuggestService::class.java)
            .getLocalFeedbackInfo()
            .subscribe({ result ->
                suggestInfos = result.feedback
                adapter.setNewData(suggestInfos)
            }, {
                MLog.info(TAG, "get local suggest info error :%s", it.message)
            })

        CoreManager.getCore(SuggestService::class.java)
            .fetchRemoteFeedbackInfo()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                result ->
                suggestInfos = result.feedback
                // Overwrites whatever the local load set, keeping suggestInfos and the adapter in
                // sync.
                adapter.setNewData(suggestInfos)
            }, {
                MLog.info(TAG, "request suggest info error :%s", it.message)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 2000 closes this screen whatever its resultCode, and forwards
        // 2000 as this screen's own result code.
        if (requestCode == 2000) {
            setResult(2000)
            finish()
        }
    }

    override fun onBackPressed() {
        // super finishes the activity before the back event "8" is reported.
        super.onBackPressed()
        CoreManager.getCore(IStatisticReport::class.java).reportEvent("8")
    }
}
