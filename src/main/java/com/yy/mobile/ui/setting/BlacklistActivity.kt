/*
 * Shows the user's blacklist and lets them unblock entries from it. onCreate builds a
 * BlacklistViewModel, registers it with the activity lifecycle, and points the adapter's
 * long-press at a confirmation dialog whose OK asks the view model to remove that user at that
 * row. Two LiveData streams drive the screen: userLiveData replaces the adapter contents and
 * toggles the empty status layout, and removeBlackListLiveData delivers removal results as
 * (success, position) pairs. The list is requested at the end of onCreate and again on each
 * onResume. onDestroy clears the view model and then unregisters it.
 */
package com.yy.mobile.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.StatusLayout2
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreManager

class BlacklistActivity : BaseActivity() {

    private var adapter: BlacklistAdapter? = null

    private var viewModel: BlacklistViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_list)
        viewModel = BlacklistViewModel()
        // Registered through LifecycleUtils so the view model follows this activity's lifecycle;
        // onDestroy undoes this with removeObserver.
        LifecycleUtils.addObserver(this, viewModel)

        findViewById<ImageView>(R.id.btnFinish)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        val recyclerView = findViewById<RecyclerView>(R.id.recycleView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = BlacklistAdapter(this)
        adapter?.onLongClickListener = object : BlacklistAdapter.OnLongClickListener {
            // Reports a statistic, then asks for confirmation. Returning true consumes the long
            // press, so the row's normal click does not also fire.
            override fun onClick(userId: Long, position: Int): Boolean {
                CoreManager.getStatisticCore().reportBlacklistLongClick(userId.toString())
                dialogManager.showOkCancelDialog("是否解除拉黑", "确定", "取消", object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {
                        dialogManager.dismissDialog()
                    }

                    override fun onOk() {
                        CoreManager.getStatisticCore().reportBlacklistRemove(userId.toString())
                        // The row position is passed along so the removal result can name the row
                        // to drop without reloading the whole list.
                        viewModel?.removeFromBlacklist(userId, position)
                        dialogManager.dismissDialog()
                    }
                })
                return true
            }
        }

        val recycleView = findViewById<RecyclerView>(R.id.recycleView)!!
        recycleView.adapter = adapter

        viewModel?.userLiveData?.observe(this, object : Observer<List<UserInfo>?> {
            override fun onChanged(t: List<UserInfo>?) {
                // A null or empty list shows the empty state. updateUserList still runs below, but
                // it ignores null, so a null result keeps the current rows.
                if (t.isNullOrEmpty()) {
                    findViewById<StatusLayout2>(R.id.statusLayout)!!.setVisibility(View.VISIBLE)
                    findViewById<StatusLayout2>(R.id.statusLayout)!!.showEmpty()
                } else {
                    findViewById<StatusLayout2>(R.id.statusLayout)!!.setVisibility(View.GONE)
                }
                adapter?.updateUserList(t)
            }
        })

        val removeLiveData = viewModel?.removeBlackListLiveData
        removeLiveData?.observe(this, object : Observer<Pair<Boolean, Int>?> {
            override fun onChanged(t: Pair<Boolean, Int>?) {
                if (t == null) {
                    return
                }

                // first is the success flag and second is the row index. For example, removing
                // position 0 from a one-item list empties the adapter, so the empty state is
                // shown. A failure only shows a toast.
                if (t.first) {
                    adapter?.removeItem(t.second)
                    if (adapter?.userList.isNullOrEmpty()) {
                        findViewById<StatusLayout2>(R.id.statusLayout)!!.setVisibility(View.VISIBLE)
                        findViewById<StatusLayout2>(R.id.statusLayout)!!.showEmpty()
                    }
                } else {
                    SingleToastUtil.showToast("从黑名单中移除失败")
                }
            }
        })

        viewModel?.getBlackListInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() runs before the observer is removed, while the view model is still registered.
        viewModel?.clear()
        LifecycleUtils.removeObserver(this, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. The userLiveData observer then replaces the adapter's rows with
        // the fresh result.
        viewModel?.getBlackListInfo()
    }
}
