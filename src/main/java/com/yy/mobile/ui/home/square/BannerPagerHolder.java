/*
 * Builds and binds one banner page for a pager from a TopTagInfo. createView inflates a layout and
 * keeps its image view. applyView then loads the tag image into that view and attaches a click
 * listener carrying this holder and the item, so it depends on createView having run first.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.home.NavToManager;
import com.yy.mobile.ui.widget.viewpager.IPagerHolder;
import com.garvato.business.amuse.bean.TopTagInfo;

public class BannerPagerHolder implements IPagerHolder<TopTagInfo> {
    /**
     * Values of fromType that BannerPagerHolderClickListener checks to choose which statistics to
     * report.
     */
    public static final int PIAZZA_BANNER = 1;
    public static final int AMUSE_BANNER = 2; //娱乐广场
    int fromType;// 1 广场   2 娱乐广场
    private boolean isRound = false;
    private int mLayoutId = -1;
    private ImageView imageView;
    NavToManager mNavToManager;

    public BannerPagerHolder(boolean isRound, int fromType, NavToManager mNavToManager, int layoutId) {
        this.isRound = isRound;
        this.fromType = fromType;
        this.mNavToManager = mNavToManager;
        mLayoutId = layoutId;
    }

    public BannerPagerHolder(boolean isRound, int fromType, NavToManager mNavToManager) {
        this.isRound = isRound;
        this.fromType = fromType;
        this.mNavToManager = mNavToManager;
    }


    @Override
    public View createView(Context context) {
        // Uses the plain banner layout by default and the round one when isRound. A positive
        // layoutId overrides both; the three-argument constructor leaves it at -1, so there is no
        // override.
        int res = R.layout.layout_game_voice_banner;
        if (isRound) {
            res = R.layout.layout_game_voice_round_banner;
        }
        if (mLayoutId > 0) {
            res = mLayoutId;
        }
        View view = LayoutInflater.from(context).inflate(res, null);
        imageView = view.findViewById(R.id.banner_img);
        return view;

    }

    @Override
    public void applyView(Context context, int position, TopTagInfo o) {

        ImageManager.instance().loadImage(context, o.tagUrl, imageView, R.drawable.banner_placeholder);

        imageView.setOnClickListener(new BannerPagerHolderClickListener(this, o));
    }
}
