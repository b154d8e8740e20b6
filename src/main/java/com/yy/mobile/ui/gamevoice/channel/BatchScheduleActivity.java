/*
 * Shows a user list under a title bar whose back button closes the screen and whose right-hand
 * text asks for confirmation through an OK/Cancel dialog. onCreate sets the layout first, then
 * wires the title bar and the list, because both look their views up by id in that layout.
 * Confirming goes through the shared listener field to batchSchedule; cancelling only dismisses
 * the dialog.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.dialog.DialogManager;

public class BatchScheduleActivity extends BaseActivity {

    private ListView lvUsers;
    private ArrayListAdapter mAdapter;
    private SimpleRightTextTitleBar mTitleBar;

    private boolean showBatchSchedule = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init calls, since findViewById finds nothing until a
        // content view exists.
        setContentView(R.layout.activity_batch_schedule);
        initTileBar();
        initContentView();
        initData();
    }

    private void initData() {
    }

    private void initContentView() {
        lvUsers = (ListView)findViewById(R.id.lv_users);
        // The adapter is created with no items, so the list starts empty.
        mAdapter = new ArrayListAdapter();
        lvUsers.setAdapter(mAdapter);

    }

    private void initTileBar() {
        mTitleBar = (SimpleRightTextTitleBar)findViewById(R.id.simple_title_bar);
        mTitleBar.setTitlte("现场用户");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightText("批量调度", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDialog();
            }
        });
    }

    final void showScheduleDialog(){
        getDialogManager().showOkCancelDialog("批量调度该子频道的手机成员到我所在的频道",
                "确定", "取消", batchScheduleListener);
    }

    private void batchSchedule(){
    }

    /**
     * Held in a field so every dialog reuses one listener; field initialisers run at construction,
     * so it exists before any click can reach showScheduleDialog.
     */
    private DialogManager.OkCancelDialogListener batchScheduleListener = new DialogManager.OkCancelDialogListener() {
        @Override
        public void onCancel() {
            getDialogManager().dismissDialog();
        }

        @Override
        public void onOk() {
            batchSchedule();
        }
    };

}
