/*
 * A frame view that inflates a fixed gift-animation layout into itself and exposes its receiver
 * label, sender label, image and content row through getters, so other code fills and animates
 * those children directly.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;

/**
 * Holds no data of its own; each getter returns a child view looked up once in the constructor.
 */
public class MultiGiftView extends FrameLayout {
    private TextView        recvName;
    private TextView        sendName;
    private ImageView       imageView;
    private LinearLayout    llContent;

    public ImageView getImageView() {
        return imageView;
    }

    public LinearLayout getLlContent() {
        return llContent;
    }

    public TextView getRecvName() {
        return recvName;
    }

    public TextView getSendName() {
        return sendName;
    }

    public MultiGiftView(Context context) {
        this(context, null);
    }

    public MultiGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes this frame the layout's parent, which is why the
        // findViewById calls below can find the children; they must run after this line or return
        // null.
        LayoutInflater.from(context).inflate(R.layout.layout_channel_room_gift_anim_view, this, true);
        llContent     = findViewById(R.id.ll_content);
        recvName      = findViewById(R.id.tv_receive_name);
        sendName      = findViewById(R.id.tv_sender_name);
        imageView     = findViewById(R.id.image_view);
    }
}
