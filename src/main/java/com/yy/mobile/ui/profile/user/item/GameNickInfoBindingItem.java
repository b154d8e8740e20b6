/*
 * Builds the game role section of a profile as a list row holding a horizontal, nested list of
 * role cards. The constructor turns each role into a GameNickItemViewModel, or into one add-role
 * placeholder when no list is given. ItemHolder creates the inner RecyclerView and an ItemAdapter
 * over that same list, and onBindItemViewHolder re-points the adapter at it on each bind. Taps on
 * a card pass that card's role info to the UserInfoFragListener.
 */
package com.yy.mobile.ui.profile.user.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;
import com.yy.mobile.ui.profile.user.UserInfoFragListener;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

/**
 * @description : 游戏id 模块
 */
public class GameNickInfoBindingItem implements UserInfoBindingListItem<GameNickItemViewModel, RecyclerView.ViewHolder> {

    /**
     * Shared by reference with every ItemAdapter this item creates, so the inner lists read these
     * view models directly.
     */
    private final List<GameNickItemViewModel> mGameNickInfos = new ArrayList<>();
    /**
     * Card icon sizes in pixels, computed once at class initialisation: 44dp for a real game icon,
     * 26dp for the add placeholder.
     */
    public static final int mWithGameIcon = ResolutionUtils.dip2px(GarvaToApp.getContext(), 44f);
    public static final int mWithGameAdd = ResolutionUtils.dip2px(GarvaToApp.getContext(), 26f);
    UserInfoFragListener mUserInfoFragListener;


    public GameNickInfoBindingItem(List<QueryRoleAndSkillResp.Info> gameNickInfos, UserInfoFragListener userInfoFragListener) {
        mGameNickInfos.clear();
        mUserInfoFragListener = userInfoFragListener;
        if (gameNickInfos != null) {
            for (int i = 0; i < gameNickInfos.size(); i++) {
                QueryRoleAndSkillResp.Info info = gameNickInfos.get(i);
                // i % 2 alternates the card background: index 0 gets style 0, index 1 gets style
                // 1, index 2 gets style 0 again, and so on.
                mGameNickInfos.add(new GameNickItemViewModel(info, i % 2));

            }
        } else {
            // A null list yields one placeholder with position -1, which the view model treats as
            // the add-role card. An empty but non-null list yields no cards at all.
            mGameNickInfos.add(new GameNickItemViewModel(null, -1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_nick_binding;
    }


    @Override
    public int getVariableId() {
        // Returns 0; this row's content is set up in ItemHolder and onBindItemViewHolder rather
        // than through a bound view model.
        return 0;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public ItemHolder getViewHolder(View v) {
        // Returns an anonymous ItemHolder, so the inner list and its adapter are built as each
        // holder is created.
        return new ItemHolder(v) {
        };
    }

    /**
     * Only ItemHolder instances are handled. Each bind points the adapter at mGameNickInfos and
     * attaches it to the inner list again, which redraws the cards from that list.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null && viewHolder instanceof GameNickInfoBindingItem.ItemHolder) {
            GameNickInfoBindingItem.ItemHolder holder = (GameNickInfoBindingItem.ItemHolder) viewHolder;
            if (holder != null && holder.adapter != null && holder.mRecyclerView != null) {
                holder.adapter.setDatas(mGameNickInfos);
                holder.mRecyclerView.setAdapter(holder.adapter);
            }
        }
    }

    @Override
    public GameNickItemViewModel getData() {
        // Each call returns a new model with null info and position -2, so it has only the default
        // background and empty fields; the real role data lives in mGameNickInfos.
        return new GameNickItemViewModel(null, -2);
    }


    /**
     * An inner (non-static) class because its constructor reads the enclosing item's
     * mGameNickInfos.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public RecyclerView mRecyclerView;

        public ItemAdapter adapter;

        public ItemHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            // Uses a horizontal, non-reversed layout. Nested scrolling is off so that the inner
            // list does not take part in the parent's nested scrolling.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setNestedScrollingEnabled(false);
            adapter = new ItemAdapter(itemView.getContext(), mGameNickInfos);
            mRecyclerView.setAdapter(adapter);
        }


    }


    /**
     * Adapter for the role cards; it also reads the enclosing item's listener, so it is an inner
     * class too.
     */
    public class ItemAdapter extends RecyclerView.Adapter<GameNickInfoBindingItem.ItemAdapter.ViewHolder> {

        private LayoutInflater inflater;
        private List<GameNickItemViewModel> datas;

        public ItemAdapter(Context context, List<GameNickItemViewModel> datas) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;
        }

        /**
         * Sizes the logo to a square of iconWith by iconWith pixels, and creates layout params
         * when the view has none.
         */
        private void setIconWith(@NonNull ViewHolder holder, int iconWith) {
            ViewGroup.LayoutParams params = holder.gameNickLogo.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(iconWith, iconWith);
            } else {
                params.width = iconWith;
                params.height = iconWith;
            }
            holder.gameNickLogo.setLayoutParams(params);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GameNickItemViewModel model = datas.get(position);
            if (null != model) {
                Context context = holder.rlBg.getContext();
                ViewUtils.setBackground(holder.rlBg,  model.bgSrc.get());
                // The image is always requested at 44dp square; setIconWith below then sets the
                // size the card actually shows.
                ImageManager.instance().loadImage(context, model.gameIcon.get(), holder.gameNickLogo, DimenUtil.dpToPx(44f), DimenUtil.dpToPx(44f), 0);
                holder.tvGameDesc.setText(model.desc.get());
                holder.tvGameTitle.setText(model.gameNick.get());

                // A new listener is set on each bind and captures this model, so a recycled card
                // reports its current role. The add placeholder passes null as its info.
                holder.rlBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mUserInfoFragListener != null) {
                            mUserInfoFragListener.onGameClick(model.mGameNickInfo.get());
                        }
                    }
                });

                // Placeholder cards get the 26dp icon and role cards the 44dp one.
                if (model.isAdd.get()) {
                    setIconWith(holder, mWithGameAdd);
                } else {
                    setIconWith(holder, mWithGameIcon);
                }

                // The copy icon shows only for roles of type 1, matching the view model's 复制
                // (copy) description for that type. The placeholder has no info, so it hides the
                // icon.
                if(model.mGameNickInfo.get() != null && 1 ==   model.mGameNickInfo.get().type){
                    holder.ivCopy.setVisibility(View.VISIBLE);
                }else {
                    holder.ivCopy.setVisibility(View.GONE);
                }

            }
        }

        @NonNull
        @Override
        public GameNickInfoBindingItem.ItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.item_game_nick_binding_sub_item, parent, false);
            return new GameNickInfoBindingItem.ItemAdapter.ViewHolder(inflate);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // Returns 0 when FP.empty reports the list as empty.
            return FP.empty(datas) ? 0 : datas.size();
        }

        /**
         * Replaces the list reference without notifying observers, so callers must set the adapter
         * again afterwards, as onBindItemViewHolder does.
         */
        public void setDatas(List<GameNickItemViewModel> datas) {
            this.datas = datas;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout rlBg;
            private RoundCornerImageView gameNickLogo;
            private TextView tvGameDesc;
            private TextView tvGameTitle;
            private  ImageView ivCopy;

            /**
             * Finds the card's views once per holder so that onBindViewHolder can reuse them.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                rlBg = itemView.findViewById(R.id.rl_bg);
                gameNickLogo = itemView.findViewById(R.id.game_nick_logo);
                tvGameDesc = itemView.findViewById(R.id.tv_game_desc);
                tvGameTitle = itemView.findViewById(R.id.tv_game_title);
                ivCopy =  itemView.findViewById(R.id.iv_copy);
            }
        }
    }


}
