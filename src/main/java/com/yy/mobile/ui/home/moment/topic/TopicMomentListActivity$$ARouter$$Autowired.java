/*
 * Fills TopicMomentListActivity's topicId, title and coverUrl fields from the string extras of its
 * current intent. A missing extra makes getStringExtra return null, so that field becomes null
 * rather than keeping its declared default.
 */
package com.yy.mobile.ui.home.moment.topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicMomentListActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TopicMomentListActivity substitute = (TopicMomentListActivity)target;
        substitute.topicId = substitute.getIntent().getStringExtra("topicId");
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.coverUrl = substitute.getIntent().getStringExtra("coverUrl");
    }
}
