package com.yy.pushsvc.template;

import android.view.View;
import android.widget.RemoteViews;

/** A parsed push template: as RemoteViews for a notification, or as a View for the in-app one. */
public class ViewEntity {
    public RemoteViews mRemoteView;
    public View mView;
}
