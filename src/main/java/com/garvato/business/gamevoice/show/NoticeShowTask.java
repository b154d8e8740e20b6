/*
 * A task whose show() posts its notice on the RxUtils bus and unlocks at once; lock() returns
 * immediately, so the manager's loop moves straight on.
 */
package com.garvato.business.gamevoice.show;

import com.yy.mobile.util.RxUtils;
import com.yy.mobilevoice.common.proto.view.YypView;

/**
 * 推送App通知事件的Task
 */
public class NoticeShowTask extends BaseShowTask {
    private YypView.PbAppNotice notice;

    public NoticeShowTask(YypView.PbAppNotice notice) {
        this.notice = notice;
    }

    @Override
    public void lock() throws Exception {

    }

    @Override
    public void show() throws Exception {
        RxUtils.instance().push("K_APP_SCOPE_NOTIFY_EVENT", notice);
        unlock();
    }

    @Override
    public void unlock() {
        super.unlock();
    }
}
