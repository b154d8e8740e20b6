/*
 * Copies four string extras from the launching intent into the matching GroupChatActivity fields
 * when ARouter injection runs, and each intent key equals the field's @Autowired name.
 */
package com.yy.mobile.ui.im.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupChatActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupChatActivity substitute = (GroupChatActivity)target;
        // getStringExtra returns null for an absent key, so a missing extra replaces a default
        // such as "-1" or "0" with null.
        substitute.myMsgItemId = substitute.getIntent().getStringExtra("messageId");
        substitute.groupId = substitute.getIntent().getStringExtra("groupId");
        substitute.folderId = substitute.getIntent().getStringExtra("folderId");
        substitute.optionSurface = substitute.getIntent().getStringExtra("optionSurface");
    }
}
