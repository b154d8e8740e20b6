/*
 * Shows a user's game roles (type 1) and skills (type 2) in a RecyclerView, and lets the signed-in
 * owner add, edit and delete them. onCreate settles the uid and builds the title bar and list.
 * loadRoleAndSkill then queries RoleAndSkillManager and hands the result to GameRoleNickAdapter,
 * along with whether the list belongs to the viewer. The adapter sends row clicks, edit-button
 * clicks and long presses back through OnClickItemListener, which copies role nicknames, opens
 * skill links, starts edit screens or shows delete menus. A delete sends the remaining entries as
 * a batch update and redraws only on success. The list also reloads on the manager's update stream
 * and on successful IGameRoleClient save and update results.
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.ChannelMenu;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.resp.BatchUpdateRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.user.roleandskill.BatchUpdateRoleAndSkillReq;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

/**
 * 角色和技能Activity
 */
@Route(path = "/GVJump/Jump/user/role_and_skill")
public class GameNickListActivity extends BaseActivity {
    /**
     * Set from the "uid" route extra and may arrive empty, in which case onCreate uses the
     * signed-in user's id; it must parse as a long for every later Long.parseLong call.
     */
    @Autowired(name = "uid")
    String mUid;
    private SimpleTitleBar mTitleBar;
    private RecyclerView mRecycler;
    /**
     * Last list received from the server, or the pruned list after a successful delete; delItem
     * builds its request from it, so a delete does nothing until a load has succeeded.
     */
    private List<QueryRoleAndSkillResp.Info> mInfos;
    /**
     * True when mUid is the signed-in user; it decides the add button, the tip view and whether
     * skill clicks open links.
     */
    private boolean isMe;
    private GameRoleNickAdapter mAdapter;
    /**
     * A single listener shared with the adapter; it branches on info.type, and onEdit and
     * onLongClickItem treat every type other than 1 as a skill.
     */
    private OnClickItemListener mListener = new OnClickItemListener() {
        @Override
        public void onClickItem(QueryRoleAndSkillResp.Info info) {
            //点击角色item时复制游戏昵称到剪切板；访问他人的技能item时打开其链接
            if (info.type == 1) {
                copyGameNick(info);
            } else if (info.type == 2 && !isMe) {
                if (!FP.empty(info.url)) {
                    NavigationUtils.navTo(GameNickListActivity.this, info.url);
                }
            }
        }

        @Override
        public void onEdit(QueryRoleAndSkillResp.Info info) {
            //若点击的是角色item，则打开编辑游戏名称界面，否则编辑技能
            if (info.type == 1) {
                // Report code "1" marks a role edit and "2" a skill edit, matching info.type.
                CoreManager.getCore(StatisticReport.class).reportEditRoleAndSkill("1");
                // onEdit is only reached from the edit button, which the adapter shows only when
                // the list is the viewer's own.
                NavigationUtils.toGameNick(getContext(), info.name, info.typeId, info.text, info.id);
            } else {
                CoreManager.getCore(StatisticReport.class).reportEditRoleAndSkill("2");
                NavigationUtils.toSkill(getContext(), info.id, info.typeId, info.name, info.text, info.remark);
            }
        }

        @Override
        public void onLongClickItem(QueryRoleAndSkillResp.Info info) {
            //若点击的是"角色"，则显示复制和删除的菜单，否则只显示删除菜单
            if (info.type == 1) {
                // Both menus return early unless info.uid equals the signed-in user id, so long
                // presses on another user's entries show nothing.
                showMenuChooser(info);
            } else {
                showSkillMenuChooser(info);
            }
        }
    };

    /**
     * Starts the screen with an intent that carries no uid extra.
     */
    public static void launch(Context context) {
        Intent it = new Intent(context, GameNickListActivity.class);
        NavigationUtils.slideStartActivity(context, it);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FP.empty(mUid)) {
            mUid = "" + CoreManager.getAuthCore().getUserId();
        }
        setContentView(com.almefen.zhuiyin.R.layout.activity_game_nick_list);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte("角色与技能");
        mTitleBar.setLeftBtn(com.almefen.zhuiyin.R.drawable.icon_nav_back, view -> {
            onBackPressed();
        });
        // Computed once, after the uid is settled; the adapter instead gets its isMe value from
        // each load.
        isMe = CoreManager.getAuthCore().isMe(Long.parseLong(mUid));
        if (isMe) {
            mTitleBar.setRightBtn(com.almefen.zhuiyin.R.drawable.icon_nav_add, view -> {
                CoreManager.getCore(StatisticReport.class).reportClickAddRoleAndSkill();
                // Menu item 0 adds a role and 1 adds a skill; unlike the edit path, the editors
                // get all-null arguments, so no existing entry id is passed.
                ChannelMenu.getInstance().showGameNickSkillMenu(view, GameNickListActivity.this, item -> {
                    //0：添加游戏角色，1：添加技能
                    switch (item.menuItemId) {
                        case 0:
                            NavigationUtils.toGameNick(getContext(), null, null, null, null);
                            CoreManager.getCore(StatisticReport.class).reportAddRoleAndSkill("1");
                            break;
                        case 1:
                            NavigationUtils.toSkill(getContext(), null, null, null, null, null);
                            CoreManager.getCore(StatisticReport.class).reportAddRoleAndSkill("2");
                            break;
                        default:
                            break;
                    }
                });
            });
        } else {
            // Visitors do not see the tip view.
            findViewById(com.almefen.zhuiyin.R.id.tip_tv).setVisibility(View.GONE);
        }
        mRecycler = findViewById(com.almefen.zhuiyin.R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GameRoleNickAdapter(mListener);
        mRecycler.setAdapter(mAdapter);
        loadRoleAndSkill();
        // Every emission from the manager's update stream triggers a full reload, and the emitted
        // Boolean is never inspected. The result is observed on the main thread because it updates
        // the adapter.
        CoreManager.getCore(RoleAndSkillManager.class)
                .observeRoleAndSkillUpdate()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> loadRoleAndSkill());
    }

    /**
     * Reloads only on success; a failed update leaves the current list unchanged.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onUpdateGameNickResult(boolean success, String msg) {
        if (success) {
            loadRoleAndSkill();
        }
    }

    /**
     * A successful save also refreshes the whole list, and a failure is ignored.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onSaveGameNickResult(boolean success, String msg) {
        if (success) {
            loadRoleAndSkill();
        }
    }

    @SuppressLint("CheckResult")
    private void loadRoleAndSkill() {
        // Fetches the full list for mUid and handles the result on the main thread, where the
        // adapter is updated; a failure only shows a toast and keeps the old rows.
        CoreManager.getCore(RoleAndSkillManager.class)
                .queryRoleAndSkill(Long.parseLong(mUid))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<List<QueryRoleAndSkillResp.Info>>) infos -> {
                    mInfos = infos;
                    // isMe is re-evaluated from mUid on each load rather than read from the field.
                    mAdapter.setGameNickList(mInfos, CoreManager.getAuthCore().isMe(Long.parseLong(mUid)));
                }, throwable -> toast("获取失败，请稍后再试"));

    }

    /**
     * Deletes an entry by sending the full remaining list. For ids [a, b, c] and info b, datas
     * carries (id, type) for a and c, and mTmpInfos holds those two entries. Any entry whose id
     * equals info.id is dropped. Local state changes only after the server accepts the request.
     */
    @SuppressLint("CheckResult")
    private void delItem(QueryRoleAndSkillResp.Info info) {
        List<QueryRoleAndSkillResp.Info> mTmpInfos = new ArrayList<>();
        // Without a loaded list there is nothing to rebuild the request from, so no call is made.
        if (mInfos == null) {
            return;
        }
        List<BatchUpdateRoleAndSkillReq.Data> datas = new ArrayList<>();
        for (QueryRoleAndSkillResp.Info tInfo : mInfos) {
            if (!info.id.equals(tInfo.id)) {
                mTmpInfos.add(tInfo);
                BatchUpdateRoleAndSkillReq.Data data = new BatchUpdateRoleAndSkillReq.Data();
                data.id = tInfo.id;
                data.type = tInfo.type;
                datas.add(data);
            }

        }
        CoreManager.getCore(RoleAndSkillManager.class)
                .batchUpdateRoleAndSkill(datas)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<BatchUpdateRoleAndSkillResp>) resp -> {
                    // Rescode "0" counts as success. Only then are mInfos and the adapter swapped
                    // to the pruned list, the delete reported as "1" for a role or "2" otherwise,
                    // and an update pushed.
                    if ("0".equals(resp.getRescode())) {
                        mInfos = mTmpInfos;
                        mAdapter.setGameNickList(mInfos, CoreManager.getAuthCore().isMe(Long.parseLong(mUid)));
                        CoreManager.getCore(StatisticReport.class)
                                .reportDeleteRoleAndSkill(1 == info.type ? "1" : "2");
                        //修改角色与技能后，推送更新事件
                        CoreManager.getCore(RoleAndSkillManager.class).pushRoleAndSkillUpdate();
                    } else {
                        // Falls back to a fixed message when the response message is empty.
                        toast(StringUtils.isEmpty(resp.getMsg()) ? "修改失败，请稍后再试" : resp.getMsg());
                    }
                }, RxUtils.errorConsumer("delItem"));
    }

    /**
     * The role menu offers copy and delete; delete first calls checkNetToast and stops when it
     * returns false.
     */
    private void showMenuChooser(QueryRoleAndSkillResp.Info info) {
        if (info == null || info.uid != CoreManager.getAuthCore().getUserId()) {
            return;
        }
        ListMenuItem item1 = new ListMenuItem("复制游戏昵称", () -> copyGameNick(info));
        ListMenuItem item2 = new ListMenuItem("删除该游戏昵称记录", () -> {
            boolean hasNet = checkNetToast();
            if (!hasNet) {
                return;
            }
            delItem(info);
        });
        List<ListMenuItem> list = new ArrayList<>(2);
        list.add(item1);
        list.add(item2);
        getDialogManager().showListViewMenu(list);
    }

    /**
     * The skill menu offers only delete, with the same ownership and network checks as the role
     * menu.
     */
    private void showSkillMenuChooser(QueryRoleAndSkillResp.Info info) {
        if (info == null || info.uid != CoreManager.getAuthCore().getUserId()) {
            return;
        }
        ListMenuItem item = new ListMenuItem("删除该技能", () -> {
            boolean hasNet = checkNetToast();
            if (!hasNet) {
                return;
            }
            delItem(info);
        });
        List<ListMenuItem> list = new ArrayList<>(2);
        list.add(item);
        getDialogManager().showListViewMenu(list);
    }

    /**
     * Copies the entry's text, which is the name shown in the row; the toast appears only when
     * ClipboardUtil reports success, and any exception is logged instead of thrown.
     */
    private void copyGameNick(QueryRoleAndSkillResp.Info info) {
        try {
            MLog.verbose("TAG", "Click the custom \"copy to clipboard\" text=" + info.text + " mContext = " + getContext());
            if (ClipboardUtil.setText("content", info.text)) {
                Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.copy_to_clipboard_done, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            MLog.error(this, "Click the custom \"copy to clipboard\" error!", e);
        }
    }

    /**
     * Callbacks from the adapter to the activity; each one receives the Info stored in the tapped
     * view's tag.
     */
    private interface OnClickItemListener {
        void onClickItem(QueryRoleAndSkillResp.Info gameNick);

        void onEdit(QueryRoleAndSkillResp.Info gameNick);

        void onLongClickItem(QueryRoleAndSkillResp.Info gameNick);
    }

    /**
     * One adapter instance acts as the click and long-click listener for every row; rows are
     * identified by the Info tag set in onBindViewHolder, not by position.
     */
    static final class GameRoleNickAdapter extends RecyclerView.Adapter<GameNickHolder> implements View.OnClickListener, View.OnLongClickListener {
        private List<QueryRoleAndSkillResp.Info> mGameNickList;
        private boolean isMe;
        private GameNickListActivity.OnClickItemListener mListener;

        GameRoleNickAdapter(GameNickListActivity.OnClickItemListener listener) {
            mListener = listener;
        }

        /**
         * Bounds-checked lookup: with 3 items, positions 0 to 2 return entries, and -1 or 3 return
         * null.
         */
        private QueryRoleAndSkillResp.Info getItem(int position) {
            if (position >= 0 && FP.size(mGameNickList) > position) {
                return mGameNickList.get(position);
            }
            return null;
        }

        @Override
        public void onClick(View
                                    view) {

            // The edit button and the row share this handler, and the view id tells them apart;
            // views whose tag is null or not an Info are ignored.
            if (null != mListener) {
                Object tag = view.getTag();
                if (null != tag && QueryRoleAndSkillResp.Info.class.isInstance(tag)) {
                    QueryRoleAndSkillResp.Info mGameNick = (QueryRoleAndSkillResp.Info) tag;
                    if (view.getId() == com.almefen.zhuiyin.R.id.game_nick_edit) {
                        mListener.onEdit(mGameNick);
                    } else {
                        mListener.onClickItem(mGameNick);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns true, consuming the long press, only when an Info tag was handed to the
            // listener; otherwise false lets the system handle the press as usual.
            boolean flag = false;
            if (null != mListener) {
                Object tag = view.getTag();
                if (null != tag && QueryRoleAndSkillResp.Info.class.isInstance(tag)) {
                    QueryRoleAndSkillResp.Info mGameNick = (QueryRoleAndSkillResp.Info) tag;
                    mListener.onLongClickItem(mGameNick);
                    flag = true;
                }
            }
            return flag;
        }

        /**
         * Replaces the data and the isMe flag together, then redraws every row.
         */
        public void setGameNickList(List<QueryRoleAndSkillResp.Info> mGameNickList,
                                    boolean isMe) {
            this.mGameNickList = FP.getSnapshot(mGameNickList);
            this.isMe = isMe;
            notifyDataSetChanged();
        }

        @Override
        public GameNickHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(com.almefen.zhuiyin.R.layout.list_item_game_nick, viewGroup, false);
            return new GameNickHolder(v);
        }

        @Override
        public void onBindViewHolder(GameNickHolder gameNickHolder, int i) {
            // Listeners are reattached on every bind; they are all this adapter, and the tags set
            // at the end decide what the handlers receive.
            gameNickHolder.mEditBtn.setOnClickListener(this);
            gameNickHolder.itemView.setOnClickListener(this);
            gameNickHolder.itemView.setOnLongClickListener(this);
            QueryRoleAndSkillResp.Info info = getItem(i);
            if (info != null) {
                // The logo is requested at 45 dp square.
                ImageManager.instance().loadImage(gameNickHolder.mLogoImg.getContext(), info.logo, gameNickHolder.mLogoImg,
                        DimenUtil.dpToPx(45f), DimenUtil.dpToPx(45f), 0);
                gameNickHolder.mNameTv.setText(info.text);
                // The owner's view shows the edit button and the description line, while visitors
                // see the secondary text instead; the type switch below then overrides these
                // defaults.
                if (isMe) {
                    gameNickHolder.mEditBtn.setVisibility(View.VISIBLE);
                    gameNickHolder.mOtherDesc.setVisibility(View.GONE);
                    gameNickHolder.mDescTv.setVisibility(View.VISIBLE);
                } else {
                    gameNickHolder.mEditBtn.setVisibility(View.GONE);
                    gameNickHolder.mOtherDesc.setVisibility(View.VISIBLE);
                    gameNickHolder.mDescTv.setVisibility(View.GONE);
                }
                // A type 2 row with remark "x" shows "x" in mDescTv for the owner and in
                // mOtherDesc for visitors; with an empty remark, mDescTv is hidden in both cases.
                // A type 1 row always hides mDescTv and shows "复制" as its secondary text.
                switch (info.type) {
                    case 1:
                        gameNickHolder.mDescTv.setVisibility(View.GONE);
                        gameNickHolder.mOtherDesc.setText("复制");
                        break;
                    case 2:
                        gameNickHolder.mOtherDesc.setText(info.remark);
                        if (!StringUtils.isEmpty(info.remark)) {
                            if (isMe) {
                                gameNickHolder.mDescTv.setText(info.remark);
                                gameNickHolder.mDescTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            gameNickHolder.mDescTv.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
            // Tags are set even when info is null, which clears stale tags on recycled views so
            // that the click handlers ignore the row.
            gameNickHolder.itemView.setTag(info);
            gameNickHolder.mEditBtn.setTag(info);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mGameNickList != null ? mGameNickList.size() : 0;
        }
    }

    /**
     * Looks up the row's child views once for each inflated layout.
     */
    private static final class GameNickHolder extends RecyclerView.ViewHolder {
        ImageView mLogoImg;
        TextView mNameTv;
        TextView mDescTv;
        View mEditBtn;
        TextView mOtherDesc;

        GameNickHolder(View itemView) {
            super(itemView);
            mLogoImg = itemView.findViewById(com.almefen.zhuiyin.R.id.game_nick_logo);
            mNameTv = itemView.findViewById(com.almefen.zhuiyin.R.id.tv_game_title);
            mDescTv = itemView.findViewById(com.almefen.zhuiyin.R.id.tv_game_desc);
            mEditBtn = itemView.findViewById(com.almefen.zhuiyin.R.id.game_nick_edit);
            mOtherDesc = itemView.findViewById(com.almefen.zhuiyin.R.id.other_desc);
        }
    }
}
