/*
 * Builds the View for an in-app notification from a NotificationEntity. When the entity has no
 * pushModel it inflates the default layout with title, description, the default big image and a
 * click listener, switching the text to white on a dark notification bar. Otherwise it hands the
 * parsed payload to a YYPushCustomViewUtil bound to the container, which builds the templated view
 * and then loads its images. Any failure, including an unparseable payload, is logged and yields
 * null.
 */
package com.yy.pushsvc.facknotification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.pushsvc.R;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.template.ViewEntity;
import com.yy.pushsvc.template.YYPushCustomViewUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

public class ViewBuilder {

    private static final String TAG = "ViewBuilder";

    // 为默认样式的通知视图设置点击监听
    private static void defaultClick(View contentView, NotificationEntity entity, Context context) {

        contentView.setOnClickListener(new ScreenClickListener(context, 3, entity));
    }

    /**
     * The payload is parsed before the branch, so a payload that is not valid JSON returns null
     * even for the default style.
     */
    public static View getNotificationView(NotificationEntity entity, LinearLayout notification_view, Context context) {
        View view = null;
        YYPushCustomViewUtil mYYPushCustomViewUtil = new YYPushCustomViewUtil();
        // The container is set on the helper before init and parsing, which build the templated
        // view against it.
        mYYPushCustomViewUtil.notification_view = notification_view;
        try {
            JSONObject payloadJSon = new JSONObject(entity.payload);
            // pushmodel为空是走的默认样式(纯文本+标题)
            if (TextUtils.isEmpty(entity.pushModel)) {
                String title = entity.title;
                String bodyText = entity.desc;
                LayoutInflater inflater = LayoutInflater.from(context);
                // attachToRoot is false, so the container only supplies layout parameters and the
                // caller must add the returned view itself.
                view = inflater.inflate(R.layout.view_notification_default, notification_view, false);

                ImageView headView = (ImageView) view.findViewById(R.id.iv_head);
                headView.setImageResource(TemplateManager.getInstance().getDefaultBigImgId());

                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setText(title);

                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setText(bodyText);

                if (new NoficationBar().isDarkNotificationBar(context)) {
                    // 0xffffffff is opaque white, kept readable against a dark bar; on a light bar
                    // the layout's own colours stay.
                    tv_title.setTextColor(0xffffffff);
                    tv_content.setTextColor(0xffffffff);
                }

                defaultClick(view, entity, context);
            } else {
                String pushId = "";
                if (payloadJSon.has("pushId")) {
                    pushId = payloadJSon.getString("pushId");
                }
                mYYPushCustomViewUtil.init(pushId, entity.channelType, false, TemplateManager.getInstance().getIImgFailCallback());
                // getJSONObject throws when "yycustompushdata" is absent, which lands in the catch
                // and returns null.
                ViewEntity viewEntity = mYYPushCustomViewUtil.parsePushCustomContent(context, payloadJSon,
                        entity.pushModel, payloadJSon.getJSONObject("yycustompushdata"), false, entity.notificationId, entity.msgId, entity.pushType);
                if (viewEntity != null && viewEntity.mView != null) {
                    view = viewEntity.mView;
                }
                if (view != null) {
                    // Images are fetched only once a view exists to show them in.
                    mYYPushCustomViewUtil.handlePushImagesAndShow(context);
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("ViewBuilder,showNotification()," + "erro=" + e.toString());
        }
        return view;
    }

    public static View getNotificationView(NotificationEntity entity, Context context) {
        // Inflates a fresh notification_act layout only to borrow its notification_view as the
        // parent for layout parameters.
        return getNotificationView(entity, (LinearLayout) View.inflate(context, R.layout.notification_act, null).findViewById(R.id.notification_view), context);
    }
}
