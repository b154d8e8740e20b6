/*
 * Shows a titled dialog with a flex-wrapped grid of share targets and a separate button for the
 * one square-type target. Callers create it with newInstance and pass targets through
 * setPlatForms, which pulls out the square item and hands the rest to InviteAdapter. refresh
 * pushes both into the views and guards against views not yet existing, so data set before or
 * after view creation is applied. Each onResume registers the dialog for core callbacks and asks
 * whether square broadcasting and fan inviting are allowed. The annotated listener methods receive
 * the answers and update the button's enabled state and the fans icon, and onPause unregisters.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.piazzacore.BroadcastStatusHelper;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import tv.athena.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DialogFragment {
    private static final String TAG = "ShareDialog";
    /**
     * Square-type item split out by setPlatForms, read by refresh for the button and by
     * ShareSquareClickListener on click; a later list without a square item leaves the previous
     * one in place.
     */
    ShareItem mSquartItem;
    private TextView tvTip;
    private TextView tvTitle;
    private TextView squareShare;
    private RecyclerView gvShare;
    private InviteAdapter mAdapter;
    /**
     * Grid items without the square one, replaced wholesale by setPlatForms.
     */
    private List<ShareItem> shareItems = new ArrayList<>();
    private String mTitle;
    /**
     * Starts false, so the fans cell shows its disabled icon until the service reports "true".
     */
    private boolean canShareFans = false;
    // 广场广播是否可发送
    private boolean canShareSquare = true;

    /**
     * The square-broadcast service is queried only when BroadcastStatusHelper returns 0; any other
     * result leaves canShareSquare as it is. The fans check always runs, and both answers arrive
     * through the listener methods below.
     */
    private void checkShareEnable() {
        int result = BroadcastStatusHelper.checkBroadcastPermission();
        if (result == 0) {
            CoreManager.getCore(GmStrategyApi.class).checkCanSendPiazzaBC();
        }
        CoreManager.getCore(IAttentionService.class).checkCanInviteFans();
    }
    /**
     * The title defaults to "" when the bundle lacks it; with no arguments at all, mTitle stays
     * null.
     */
    private void initParms() {
        if (getArguments() != null) {
            mTitle = getArguments().getString("title", "");
        }
    }

    /**
     * The closing refresh applies any items that setPlatForms stored before the view existed.
     */
    private void initView(View root) {
        tvTitle = root.findViewById(R.id.tv_title);
        squareShare = root.findViewById(R.id.btn_bottom);
        tvTitle.setText(mTitle);
        gvShare = root.findViewById(R.id.share_gv);

        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setJustifyContent(4);
        gvShare.setLayoutManager(layoutManager);
        mAdapter =new InviteAdapter(getContext());
        gvShare.setAdapter(mAdapter);
        refresh();
    }

    /**
     * Stores the title in the arguments bundle so initParms can read it back in onCreateView,
     * including after the fragment is re-created.
     */
    public static ShareDialog newInstance(String title){
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The square button appears only for a square item with a non-empty title; it takes
     * canShareSquare as it is now and gets a fresh click listener on every call.
     */
    private void refresh(){
        if (mAdapter!= null){
            mAdapter.setSharePlatforms(shareItems);

        }
        if (squareShare!= null) {
            if (mSquartItem != null && !StringUtils.isEmpty(mSquartItem.getTitle())) {
                squareShare.setVisibility(View.VISIBLE);
                squareShare.setText(mSquartItem.getTitle());
                squareShare.setEnabled(canShareSquare);
                squareShare.setOnClickListener(new ShareSquareClickListener(this));
            } else {
                squareShare.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Callback for an allowed square broadcast; setCanShareSquare still keeps the button disabled
     * if it has no text.
     */
    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void canSendPiazzaBC() {
        MLog.info(TAG, "BroadCastCoreImpl canSendPiazzaBC");
        setCanShareSquare(true);
    }

    /**
     * Callback for a refused square broadcast: an empty reason is replaced by a tip from
     * BroadcastStatusHelper, shown as a toast, and the button is disabled.
     */
    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void disableSendPiazzaBC(String reason) {
        if (FP.empty(reason)) {
            reason = BroadcastStatusHelper.getBroadcastTip(6);
        }
        MLog.info(TAG, "BroadCastCoreImpl disableSendPiazzaBC :%s", reason);
        ToastUtils.show2(reason);
        setCanShareSquare(false);
    }


    /**
     * The qualification comes as a string: only exactly "true" enables fan sharing, and any other
     * value disables it.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getInviteFansQualification(String data){
        MLog.info(TAG,"getInviteFansQualification data: %s",data);
        if (data.equals("true")){
            setCanShareFans(true);
        }else {
            setCanShareFans(false);
        }
    }

    /**
     * A failed check is treated the same as no qualification.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void getInviteFansQualificationFailed(){
        MLog.info(TAG,"getInviteFansQualificationFailed");
        setCanShareFans(false);
    }

    public boolean isCanShareFans() {
        return canShareFans;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.MyAlertDialogStyle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        initParms();
        View root = inflater.inflate(R.layout.dialog_invite, container, false);
        initView(root);
        return root;
    }


    /**
     * Pairs with the registration in onResume, so service callbacks reach the dialog only while it
     * is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreManager.unregisterClient(this);
    }

    /**
     * Registration must come before checkShareEnable so the answers to its checks are delivered
     * here; the checks run again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoreManager.registerAnnotatedClient(this);
        checkShareEnable();
    }

    /**
     * Forwards the flag to the adapter so the fans cell rebinds; this needs mAdapter, so the view
     * must already have been created.
     */
    public void setCanShareFans(boolean canShareFans) {
        this.canShareFans = canShareFans;
        mAdapter.setCanShareFans(this.canShareFans);
    }

    /**
     * The button is enabled only when the flag is true and it already shows a title, e.g. true
     * with no square item leaves it disabled.
     */
    public void setCanShareSquare(boolean canShareSquare) {
        this.canShareSquare = canShareSquare;
        if (this.canShareSquare && !StringUtils.isEmpty(squareShare.getText().toString())) {
            squareShare.setEnabled(true);
        } else {
            squareShare.setEnabled(false);
        }
    }

    /**
     * Any item of SHARE_TYPE_SQUARE becomes mSquartItem (the last wins if several); the others
     * keep their order in a new list. E.g. [WECHAT, SQUARE, QQ] gives the button SQUARE and the
     * grid [WECHAT, QQ].
     */
    public void setPlatForms(List<ShareItem> platforms){
        List<ShareItem> normalItems = new ArrayList<>();
        for (ShareItem item  : platforms){
            if (item.getShareType() == ShareType.SHARE_TYPE_SQUARE) {
                mSquartItem = item;
            }else {
                normalItems.add(item);
            }
        }
        shareItems = normalItems;
        refresh();

    }

    /**
     * Removes this fragment in its own transaction before showing; a failure in either step is
     * logged instead of thrown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            MLog.error(TAG, "show lottery", e);
        }
    }


    static class ShareItemHolder extends RecyclerView.ViewHolder {
        ImageView shareIcon;
        TextView shareTitle;
        View itemView;
        public ShareItemHolder(@NonNull View itemView) {
            super(itemView);
            shareIcon = itemView.findViewById(R.id.share_icon);
            shareTitle = itemView.findViewById(R.id.share_title);
            this.itemView = itemView;

        }
    }

    /**
     * Grid adapter; holds its own fans flag, set through the dialog's setCanShareFans.
     */
    static final class InviteAdapter extends  RecyclerView.Adapter<ShareItemHolder>{

        private Context mContext;
        private String msg;
        private List<ShareItem> shareItems = new ArrayList<>();
        private boolean canShareFans = false;

        InviteAdapter(Context context) {
           mContext = context;
        }

        /**
         * Items without a listener do nothing when tapped.
         */
        final void onShareClick(ShareItem item) {
            if (item != null && item.getOnShare() != null) {
                item.getOnShare().onClick();
            }
        }


        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return shareItems == null ? 0 : shareItems.size();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setCanShareFans(boolean canShareFans) {
            this.canShareFans = canShareFans;
            notifyDataSetChanged();
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Keeps the caller's list reference and rebinds everything.
         */
        public void setSharePlatforms(List<ShareItem> shareItems) {
            this.shareItems = shareItems;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ShareItemHolder holder, int position) {
            // Fans items get an icon chosen by canShareFans instead of their own icon resource. A
            // new listener on each bind ties the recycled cell to its current item.
            ShareItem item = shareItems.get(position);
            if (item != null) {
                if (item.getShareType() == ShareType.SHARE_TYPE_FANS) {
                    if (canShareFans) {
                        holder.shareIcon.setImageResource(R.drawable.ico_fans_act);
                    } else {
                        holder.shareIcon.setImageResource(R.drawable.ico_fans_dis);
                    }
                } else {
                    holder.shareIcon.setImageResource(item.getIcon());
                }
                holder.shareTitle.setText(item.getTitle());
                holder.itemView.setOnClickListener(new ShareItemClickListener(this, item));
            }

            // Row breaks: with exactly 5 items a new row starts at index 2, giving rows of 2 and
            // 3; otherwise one starts at each nonzero multiple of 3, e.g. 7 items give rows of 3,
            // 3, 1.
            if (holder.itemView.getLayoutParams() instanceof  FlexboxLayoutManager.LayoutParams ) {
                FlexboxLayoutManager.LayoutParams params = (FlexboxLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                if (shareItems.size() == 5) {
                    params.setWrapBefore(position == 2);
                } else {
                    params.setWrapBefore(position != 0 && position % 3 == 0);
                }
            }


        }

        @NonNull
        @Override
        public ShareItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(mContext).inflate(com.almefen.zhuiyin.R.layout.layout_share_item,parent,false);
            return  new ShareItemHolder(view);
        }
    }


    /**
     * Action run when a share target is chosen.
     */
    public interface OnSharePlatformListener {
        void onClick();
    }
}
