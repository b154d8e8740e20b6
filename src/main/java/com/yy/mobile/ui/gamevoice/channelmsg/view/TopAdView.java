package com.yy.mobile.ui.gamevoice.channelmsg.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.channelmsg.model.TopAdModel;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.svga.BigPropProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The top banner of a channel broadcast: an image (media type 1) or an SVGA (media type 2) with
 * the notes texts in their colours. It stays for the model's duration in seconds, then tells the
 * finish callbacks. A tap hands the action url to the click callback.
 */
public class TopAdView extends FrameLayout {
    private static final String TAG = "TopAdView";

    private final List<Runnable> finishCallBacks = new ArrayList<>();
    private final Runnable finishRunnable = this::onShowEnd;
    private ChannelMsgViewModel.ChannelBCClickCallBack clickCallBack;

    public TopAdView(Context context) {
        super(context);
    }

    public void setClickCallBack(ChannelMsgViewModel.ChannelBCClickCallBack callBack) {
        clickCallBack = callBack;
    }

    public void addFinishCallBack(Runnable callBack) {
        finishCallBacks.add(callBack);
    }

    public void addAdModel(TopAdModel model) {
        removeAllViews();
        if (model.getMediaType() == 2) {
            SVGAImageView svga = new SVGAImageView(getContext());
            addView(svga, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            BigPropProxy.INSTANCE.loadModelProp(model.getSvga(), new RequestListener<SVGAVideoEntity>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<SVGAVideoEntity> target, boolean isFirstResource) {
                    MLog.error(TAG, "load svga failed: %s", model.getSvga());
                    return false;
                }

                @Override
                public boolean onResourceReady(SVGAVideoEntity resource, Object m, Target<SVGAVideoEntity> target, DataSource dataSource, boolean isFirstResource) {
                    svga.setVideoItem(resource);
                    svga.startAnimation();
                    return false;
                }
            }, false);
        } else {
            ImageView image = new ImageView(getContext());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageManager.instance().loadImage(getContext(), model.getImageUrl(), image);
        }
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.HORIZONTAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        addText(texts, model.getNotes(), model.getFontColor());
        addText(texts, model.getNotesSub(), model.getFontColorSub());
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (clickCallBack != null && !TextUtils.isEmpty(model.getActionUrl())) {
                clickCallBack.click(model.getActionUrl(), true, String.valueOf(model.getSid()));
            }
        });
        removeCallbacks(finishRunnable);
        postDelayed(finishRunnable, model.getDuration() * 1000);
    }

    private void addText(LinearLayout parent, String text, String color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(parseColor(color));
        parent.addView(tv);
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    private void onShowEnd() {
        List<Runnable> callBacks = new ArrayList<>(finishCallBacks);
        finishCallBacks.clear();
        for (Runnable r : callBacks) {
            r.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(finishRunnable);
    }
}
