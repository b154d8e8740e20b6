/*
 * List item for a system message in the mini chat: it shows the text parsed as HTML and reports
 * row clicks to a ChatClickListener. updateHolder makes this item the row's click listener.
 * onClick goes through ClickEventHook, and if the hook lets the click through, handleClick passes
 * the raw, unparsed text to onClickText.
 */
package com.garvato.business.channel.chat.miniitem;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.channel.chat.ChatClickListener;
import com.ixnofen.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * MiniChat 的系统消息
 */
public class SystemMsgItem extends BaseListItem implements View.OnClickListener {

    /**
     * May be null: the text view is then hidden, and a click still passes null to onClickText.
     */
    private String text;

    private ChatClickListener callback;

    public SystemMsgItem(Context context, int itemType, String text, ChatClickListener callback) {
        super(context, itemType);
        this.text = text;
        this.callback = callback;
    }

    static final void handleClick(SystemMsgItem item, View view, JoinPoint joinPoint) {
        ChatClickListener callback = item.callback;
        if (callback != null) {
            callback.onClickText(item.text);
        }
    }

    //gen by Aspectj
    private static JoinPoint.StaticPart aspectSignature = null;


    static {
        initJoinPoints();
    }

    /**
     * Called once from the static initializer, so aspectSignature is set before any onClick builds
     * a join point from it.
     */
    private static void initJoinPoints() {
        Factory jpf = new Factory("MiniChatSystemMsgItem.java", SystemMsgItem.class);
        aspectSignature = jpf.makeSJP(
                "method-execution",
                jpf.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.miniitem.MiniChatSystemMsgItem", "android.view.View", "view", "", "void")

                , 55);
    }
    //gen by Aspectj end


    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_system_msg_mini, parent, false);
        return new SystemMsgViewHolder(itemView);
    }

    // 点击经 ClickEventHook 过滤后再执行 handleClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(aspectSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order item, view, join point must match the casts in SystemMsgClickClosure.run.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SystemMsgClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int realPosition) {
        SystemMsgViewHolder textHolder = (SystemMsgViewHolder) holder;
        textHolder.itemView.setOnClickListener(this);
        if (text != null) {
            // Html.fromHtml renders any tags in the text as styling instead of showing them
            // literally.
            textHolder.textView.setText(Html.fromHtml(text));
            textHolder.textView.setVisibility(View.VISIBLE);
        } else {
            textHolder.textView.setVisibility(View.GONE);
        }
    }

    private static class SystemMsgViewHolder extends ViewHolder {
        TextView textView;


        SystemMsgViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            this.textView = (TextView) itemView;
        }
    }
}
