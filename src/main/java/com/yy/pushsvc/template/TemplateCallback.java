package com.yy.pushsvc.template;

/** How a push message was shown: by the app's custom template, or the default way. */
public interface TemplateCallback {
    void onSendCustom();

    /** toWhere: 1 a notification, 2 passed through, other values intercepted by the app. */
    void onSendDefault(int toWhere);
}
