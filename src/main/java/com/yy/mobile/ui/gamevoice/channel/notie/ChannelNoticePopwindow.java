/*
 * Popup anchored to a view that shows the channel notice and lets the user either close it or go
 * to the edit screen. Construction inflates the layout, shows any title and content passed in, and
 * creates its own presenter with this popup as its view. When asked to, it refetches the notice,
 * and a successful fetch replaces the text shown. Which buttons appear depends first on whether
 * the channel mic is open, and setShowEdit can change that later. The save callbacks do nothing
 * here, because saving happens in ChannelNoticeEditActivity.
 */
package com.yy.mobile.ui.gamevoice.channel.notie;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.widget.CustomPopupWindow;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

public class ChannelNoticePopwindow extends CustomPopupWindow implements ChannelNoticeContract.IView, View.OnClickListener {

    private TextView tvTitle, tvContent, tvEdit, tvOk ,tvCancel;
    private View ivTriangle;
    WeakReference<BaseActivity> mBaseActivityWeakReference;
    ChannelNoticePresenter mChannelNoticePresenter;
    private View root;
    /**
     * Defaults to true, so the two-argument constructor always fetches; the five-argument
     * constructor sets it before initView reads it.
     */
    private boolean isRefreshOnline = true;
    private boolean isShowTriangle = true;
    private boolean isShowEdit = true;
    private String mNoticeTitle;
    private String mNoticeContent;

    /**
     * Fields are assigned before initView because it reads them to fill the text and to decide
     * whether to fetch.
     */
    public ChannelNoticePopwindow(View anchor, BaseActivity baseActivity,String title,String content,boolean isOnline) {
        super(anchor);
        mNoticeTitle = title;
        mNoticeContent = content;
        isRefreshOnline = isOnline;
        initView(anchor, baseActivity);
    }

    public ChannelNoticePopwindow(View anchor, BaseActivity baseActivity) {
        super(anchor);
        initView(anchor, baseActivity);
    }

    private void initView(View anchor, BaseActivity baseActivity) {
        mBaseActivityWeakReference = new WeakReference<>(baseActivity);
        root = View.inflate(anchor.getContext(), R.layout.layout_channel_custom_notice_menu, null);
        setContentView(root);
        tvEdit = root.findViewById(R.id.tv_edit);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        ivTriangle = root.findViewById(R.id.iv_menu_triangle);
        tvOk = root.findViewById(R.id.tv_ok);

        // Null or empty text shows as an empty string, so the hint set below appears.
        tvTitle.setText(TextUtils.isEmpty(mNoticeTitle)?"":mNoticeTitle);
        tvContent.setText(TextUtils.isEmpty(mNoticeContent)?"":mNoticeContent);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mChannelNoticePresenter = new ChannelNoticePresenter(this);
        // The presenter observes the hosting activity's lifecycle, not the popup's.
        baseActivity.getLifecycle().addObserver(mChannelNoticePresenter);
        if (isRefreshOnline){
            mChannelNoticePresenter.getChannelNotice();
        }
       // With the mic open, edit and cancel show with a hint inviting the user to write a notice.
       // Otherwise only OK shows, with a plain hint that there is no notice.
       if( CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen()){
           tvOk.setVisibility(View.GONE);
           tvEdit.setVisibility(View.VISIBLE);
           tvCancel.setVisibility(View.VISIBLE);
           tvContent.setHint("暂无设置公告，快去编辑吧");
       }else {
           tvOk.setVisibility(View.VISIBLE);
           tvEdit.setVisibility(View.GONE);
           tvCancel.setVisibility(View.GONE);
           tvContent.setHint("暂无公告内容");
       }

        tvOk.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        getAlphaMaskBgManager().addMaskBgView(com.ixnofen.R.color.dialog_window_alpha_bg);
    }

    /**
     * Applies the same three-button switch as the mic check, so calling it after construction
     * overrides that check. The null check covers views missing from the layout.
     */
    public ChannelNoticePopwindow setShowEdit(boolean showEdit) {
        isShowTriangle = showEdit;
        if (tvOk!=null &&tvEdit!=null&& tvCancel!=null){
            if (showEdit){
                tvOk.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            }else {
                tvOk.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Triangle visibility is only applied when the layout has the triangle view.
     */
    public ChannelNoticePopwindow setShowTriangle(boolean isShowTriangle) {
        this.isShowTriangle = isShowTriangle;
        if (ivTriangle != null) {
            ivTriangle.setVisibility(isShowTriangle ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * A failed fetch changes nothing, so the text given to the constructor stays.
     */
    @Override
    public void getChannelNoticeFailed(String error) {

    }

    @Override
    public void getChannelNoticeSuc(YypSyRoomplay.ChannelNotice channelNotice) {
        // A null notice keeps the constructor's text; otherwise the server's text replaces it,
        // even when empty.
        if (channelNotice != null) {
            tvTitle.setText(channelNotice.getTitle());
            tvContent.setText(channelNotice.getContent());
        }
    }

    @Override
    public void saveChannelNoticeFailed(String error) {

    }

    @Override
    public void saveChannelNoticeSuc() {

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_edit:

                // When this check returns true the popup stays open and no edit screen starts.
                // Otherwise the popup closes before the activity launches and the click is
                // reported.
                if (OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(this.getContext(),
                        "需要先绑定手机号才能编辑公告哦", true, HiidoStaticEnum.CheckBindPhoneFromType.ENUM_15)) {
                    break;
                }

                dismiss();
                anchor.getContext().startActivity(new Intent(anchor.getContext(), ChannelNoticeEditActivity.class));
                ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                if (channelInfo != null) {
                    // Reported only when current channel info exists, with its top and sub ids
                    // passed as strings.
                    CoreManager.getCore(StatisticReport.class).reportNoticeEditClick("1", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
                }
                break;
        }
    }
}
