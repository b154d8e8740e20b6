/*
 * Shows up to three user medals in a RecyclerView, preceded by a family tile when familyMedal
 * holds a medal with a logo. Each tile loads an image and stores its jump URL as the view's tag.
 * Clicks pass through ClickEventHook's filter by way of MedalClickClosure, which may run
 * onClickImpl to hand the tag to the listener.
 */
package com.garvato.business.medals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;

import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class UserMedalAdapter extends RecyclerView.Adapter<UserMedalHolder> implements View.OnClickListener {

    /**
     * Describes the onClick method; ajc$preClinit fills it once during class initialization, and
     * every click's join point reuses it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        ajc$preClinit();
    }

    /**
     * Converted once at class load from 38dp and 12dp, and passed to every loadImage call.
     */
    public static final int logoSize = DimenUtil.dpToPx(38f);
    public static final int logoSpacing = DimenUtil.dpToPx(12f);

    private FamilyMedal familyMedal;
    private boolean useIcon = false;
    private List<YypNoble.UserMedal> medals;
    private OnMedalClickListener listener;

    public UserMedalAdapter(OnMedalClickListener listener) {
        this.listener = listener;
    }

    // Registers the onClick join point used by the click filter aspect
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UserMedalAdapter.java", UserMedalAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.medals.UserMedalAdapter", "android.view.View", "view", "",
                        "void"), 101);
    }

    /**
     * Replaces the whole list and redraws every tile. The list reference is stored as given, so
     * later changes to it show on the next bind.
     */
    public void setMedals(List<YypNoble.UserMedal> medals, boolean useIcon) {
        this.useIcon = useIcon;
        this.medals = medals;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Builds a join point for this call and lets ClickEventHook decide whether the closure
        // runs; the handling itself lives in onClickImpl.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new MedalClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public UserMedalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_medal, parent, false);
        UserMedalHolder holder = new UserMedalHolder(view);
        // The adapter is the listener for every image, so the view's tag, set in onBindViewHolder,
        // is what tells clicks apart.
        holder.medalImage.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserMedalHolder holder, int position) {
        Context context = holder.medalImage.getContext();
        // 没有家族勋章时只显示用户勋章
        if (isFamilyMedalEmpty()) {
            // The name label belongs only to the family tile, so it is hidden here, and positions
            // index medals directly.
            holder.nameText.setVisibility(View.GONE);
            YypNoble.UserMedal medal = getMedal(position);
            if (medal != null) {
                ImageManager.instance().loadImage(context, useIcon ? medal.getIcon() : medal.getLogo(), holder.medalImage, logoSize, logoSpacing, 0);
                holder.medalImage.setTag(medal.getJumpUrl());
            }
        } else {
            holder.nameText.setVisibility(View.VISIBLE);
            // Position 0 is the family tile, so user medals shift down by one; for example,
            // position 2 reads medals.get(1).
            if (position == 0) {
                ImageManager.instance().loadImage(holder.medalImage.getContext(), familyMedal.medalLogo, holder.medalImage, logoSize, logoSpacing, 0);
                holder.medalImage.setTag(familyMedal.url);

                holder.nameText.setText(StringUtils.isEmpty(familyMedal.medalName) ? "" : familyMedal.medalName);
            } else {
                YypNoble.UserMedal medal = getMedal(position - 1);
                if (medal != null) {
                    ImageManager.instance().loadImage(holder.medalImage.getContext(), useIcon ? medal.getIcon() : medal.getLogo(), holder.medalImage, logoSize, logoSpacing, 0);
                    holder.medalImage.setTag(medal.getJumpUrl());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: a family medal plus five user medals gives 1 + 3 = 4 tiles, while no family
        // medal and two user medals gives 2.
        int count=0;
        if(!isFamilyMedalEmpty()){
            count+=1;
        }
        if (!FP.empty(medals)) {
            if (medals.size() > 3) {
                count+=3;
            } else {
                count += medals.size();
            }
        }
        return count;
    }

    /**
     * Forwards the clicked view's tag as a string; without a listener or a tag, the click does
     * nothing.
     */
    static final void onClickImpl(final UserMedalAdapter adapter, final View v, JoinPoint joinPoint) {
        if (adapter.listener != null) {
            Object tag = v.getTag();
            if (tag != null) {
                adapter.listener.onClick(tag.toString());
            }
        }
    }

    /**
     * A family medal without a logo counts as absent, so it gets no tile and no name.
     */
    private boolean isFamilyMedalEmpty() {
        return familyMedal == null || StringUtils.isEmpty(familyMedal.medalLogo);
    }

    /**
     * Returns null when position is not below getItemCount, and the bind code then leaves that
     * tile's image and tag unchanged.
     */
    @Nullable
    private YypNoble.UserMedal getMedal(int position) {
        return getItemCount() > position ? medals.get(position) : null;
    }

    /**
     * Medal view click listener
     */
    public interface OnMedalClickListener {

        /**
         * Invoke on medal image clicked.
         *
         * @param path the jump url.
         */
        void onClick(String path);
    }
}
