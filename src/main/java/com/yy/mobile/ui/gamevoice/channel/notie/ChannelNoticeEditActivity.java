/*
 * Screen where the notice title and content are edited and saved. On opening it requests the
 * current notice through the presenter and fills the bound view model when that arrives. The
 * title-bar button and the commit button both run the same save check. A save shows a progress
 * dialog that each save callback hides. On success it reports a statistic when a channel is known,
 * broadcasts an update event and closes the screen.
 */
package com.yy.mobile.ui.gamevoice.channel.notie;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ActivityWelcomeNoticeBinding;
import com.yy.mobile.ui.base.BaseDetailActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.concurrent.TimeUnit;

public class ChannelNoticeEditActivity extends BaseDetailActivity<ChannelNoticeContract.IPresenter> implements ChannelNoticeContract.IView {

    /**
     * Event key pushed through RxUtils with the value true after a successful save, so other
     * subscribers can refresh what they show.
     */
    public static final String KEY_UPDATE_CHAIR_NOTICE_VIEW = "KEY_UPDATE_CHAIR_NOTICE_VIEW";

    /**
     * Holds the observable title and content; the layout binds to it, the fetch result writes it
     * and saveNotice reads it.
     */
    ChannelNoticeViewModel mChannelNoticeViewModel = new ChannelNoticeViewModel();

    @Override
    public ChannelNoticeContract.IPresenter createPresenter() {
        return new ChannelNoticePresenter(this);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutRes() {
             return R.layout.activity_welcome_notice;
    }

    @Override
    public void initTitleBar(SimpleTitleBar titleBar) {
        titleBar.setTitlte("公告板");
        titleBar.setRightTextBtn("保存", v -> {
            saveNotice();
        });
    }

    @Override
    public void initViews(View bodyView, ViewDataBinding mBinding) {
        // The fetch is asynchronous, so starting it before the binding is set up is harmless: the
        // result sets the observable fields, and the bound layout then shows them.
        mPresenter.getChannelNotice();
        if (mBinding instanceof ActivityWelcomeNoticeBinding) {
            ActivityWelcomeNoticeBinding binding = (ActivityWelcomeNoticeBinding) mBinding;
            binding.setVariable(22, mChannelNoticeViewModel);

            binding.contentEdit.setMovementMethod(ScrollingMovementMethod.getInstance());

            binding.commitButton.setOnClickListener(v -> {
                saveNotice();
            });


            // show the keyboard for the title input shortly after the page opens
            Maybe.just(true).compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribe((Consumer<Boolean>) aBoolean -> ImeUtil.showIMEDelay(this, binding.titleEdit, 2),
                            (Consumer<Throwable>) throwable -> {
                            });
        }
    }


    /**
     * A null or empty title gets a toast and nothing is sent; empty content is allowed. Otherwise
     * the progress dialog is shown first, because each save callback hides it.
     */
    private void saveNotice() {
        if (TextUtils.isEmpty(mChannelNoticeViewModel.title.get())) {
            toast("请输入公告标题");
            return;
        }
        showProcessDialog();
        mPresenter.saveChannelNotice(mChannelNoticeViewModel.title.get(), mChannelNoticeViewModel.content.get());
    }

    @Override
    public void getChannelNoticeFailed(String error) {
        toast(error);
    }

    @Override
    public void getChannelNoticeSuc(YypSyRoomplay.ChannelNotice channelNotice) {
        // A null notice leaves whatever is already in the fields.
        if (channelNotice != null) {
            mChannelNoticeViewModel.title.set(channelNotice.getTitle());
            mChannelNoticeViewModel.content.set(channelNotice.getContent());
        }
    }

    @Override
    public void saveChannelNoticeFailed(String error) {
        hideProcessDialog();
        toast(error);
    }

    @Override
    public void saveChannelNoticeSuc() {
        hideProcessDialog();
        toast("公告已更新");
        // The statistic needs the current channel's top and sub ids, so it is skipped when no
        // channel info is available.
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportNoticeUpdated(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }

        RxUtils.instance().push(KEY_UPDATE_CHAIR_NOTICE_VIEW, true);
        finish();
    }
}
