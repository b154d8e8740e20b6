/*
 * A ConstraintLayout that inflates the full-screen gift layout into itself and exposes its SVGA
 * player, its sender and receiver name labels and its real-gift image through getters.
 */
package com.yy.mobile.ui.gift.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;

public class FullGiftAnimatorView extends ConstraintLayout {

    private SVGAImageView mSvgaView;
    private TextView tvSendName;
    private TextView tvRecvname;
    private ImageView realIV;

    public FullGiftAnimatorView(Context context) {
        this(context, null, 0);
    }

    public ImageView getRealIV() {
        return realIV;
    }

    public SVGAImageView getSvgaView() {
        return mSvgaView;
    }

    public TextView getTvRecvname() {
        return tvRecvname;
    }

    public TextView getTvSendName() {
        return tvSendName;
    }

    public FullGiftAnimatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view, then
     * looks each one up once; the two shorter constructors reach here with null attrs and style 0.
     */
    public FullGiftAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_full_gift_anim_view, this, true);
        mSvgaView = findViewById(R.id.svga_view);
        tvSendName = findViewById(R.id.tv_sender_name);
        tvRecvname = findViewById(R.id.tv_receive_name);
        realIV=findViewById(R.id.img_real_gift);
    }



}
