/*
 * Builds and binds one hot chat rank banner page. createView inflates the layout, keeps its image,
 * arrow, name and three avatar views, sets up the shimmer and loads the arrow drawable. applyView
 * fills these views from a PbHotRankItem and sets a click listener for the item, so it needs the
 * views and drawable from createView.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.ShimmerUtil;
import com.yy.mobile.ui.widget.shimmerlayout.ShimmerLayout;
import com.yy.mobile.ui.widget.viewpager.IPagerHolder;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.rank.YypRank;
import com.garvato.common.view.facehelper.FaceHelper;

public class HotChatBannerHolder implements IPagerHolder<YypRank.PbHotRankItem> {
    public static final String TAG = "HotChatBannerHolder";
    private TextView mBannerName; // 文本区域
    private ImageView mArrow; // 箭头
    private ShimmerLayout shimmerLayout;

    private CircleImageView avatar1; // 头像
    private CircleImageView avatar2;
    private CircleImageView avatar3;

    /**
     * Package-visible so that HotChatBannerHolderClickListener can take its context for
     * navigation.
     */
    ImageView imageView; // 头图
    private Drawable mVectorDrawable;

    HotChatBannerHolder() {}

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hot_chat_banner, null);
        imageView = view.findViewById(R.id.banner_img);

        mArrow = view.findViewById(R.id.iv_arrow);
        avatar1 = view.findViewById(R.id.iv_1);
        avatar2 = view.findViewById(R.id.iv_2);
        avatar3 = view.findViewById(R.id.iv_3);
        mBannerName = view.findViewById(R.id.tv_name);
        shimmerLayout = view.findViewById(R.id.shimmer_bg);
        ShimmerUtil.settingShimmer(shimmerLayout); // 设置闪光动效

        // mutate gives this holder its own drawable state, so the tint set in applyView does not
        // reach other uses of the same resource.
        mVectorDrawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_enter_vector);
        if (mVectorDrawable != null) {
            mVectorDrawable = mVectorDrawable.mutate();
        }
        return view;
    }

    @Override
    public void applyView(Context context, int pos, YypRank.PbHotRankItem pbHotRankItem) {
        ImageManager.instance().loadImage(context, pbHotRankItem.getImageUrl(), imageView, R.drawable.banner_placeholder); // 头图

        // Text and arrow colour default to white. If parsing the item's colour string throws, the
        // exception is logged and white is kept.
        int color = Color.parseColor("#ffffff");
        try {
            color = Color.parseColor(pbHotRankItem.getTextColor());
        } catch (Exception e) {
            MLog.info(TAG, "parse color error");
        }
        mVectorDrawable.setTint(color);
        mArrow.setBackground(mVectorDrawable);

        mBannerName.setTextColor(color);
        mBannerName.setText(pbHotRankItem.getName()); // 文本
        // Fills up to three avatars, one for each tops entry present. Two entries fill the first
        // two avatars and leave the third unchanged. The first avatar loads through ImageManager,
        // the others through FaceHelper.
        if (pbHotRankItem.getTopsList() !=null && pbHotRankItem.getTopsCount()>0){
            if (pbHotRankItem.getTopsCount() >= 1) {
                ImageManager.instance().loadImage(avatar1.getContext(), pbHotRankItem.getTops(0).getUrl(), avatar1);
            }

            if (pbHotRankItem.getTopsCount() >= 2) {
                FaceHelper.loadFaceWithOption(pbHotRankItem.getTops(1).getUrl(), 0, FaceHelper.FaceType.FriendFace, avatar2, true);
            }

            if (pbHotRankItem.getTopsCount() >= 3) {
                FaceHelper.loadFaceWithOption(pbHotRankItem.getTops(2).getUrl(), 0, FaceHelper.FaceType.FriendFace, avatar3, true);
            }
        }

        // A new listener for each bind ties clicks to this item's name and link.
        imageView.setOnClickListener(new HotChatBannerHolderClickListener(this, pbHotRankItem));
    }
}
