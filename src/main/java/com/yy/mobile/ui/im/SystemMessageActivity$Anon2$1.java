package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.util.FP;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

import java.util.List;

/**
 * Confirm action for clear-all. It holds the list the adapter had when the dialog opened.
 */
class SystemMessageActivity$Anon2$1
implements ButtonItem.OnClickListener {
    final SystemMessageActivity$Anon2 owner;
    final List data;

    SystemMessageActivity$Anon2$1(SystemMessageActivity$Anon2 listener, List list) {
        this.owner = listener;
        this.data = list;
    }

    @Override
    public void onClick() {
        // The tips banner is hidden even when there is nothing to delete.
        if (this.owner.activity.tipsLayout != null) {
            this.owner.activity.tipsLayout.setVisibility(View.GONE);
        }
        // An empty or null list sends no delete requests.
        if (!FP.empty(this.data)) {
            long[] ids = new long[this.data.size()];
            for (int i = 0; i < this.data.size(); ++i) {
                // Collects every row id so all messages go in one batch request.
                ids[i] = ((SysMessageInfo)this.data.get(i)).id;
            }
            CoreManager.getCore(ImMessageCore.class).deleteMessages(ids);
            // Also deletes the item id from the launching intent, which is 0 when the intent had
            // none.
            CoreManager.getCore(ImMessageCore.class).deleteSysMessage(this.owner.activity.itemId);
        }
    }
}
