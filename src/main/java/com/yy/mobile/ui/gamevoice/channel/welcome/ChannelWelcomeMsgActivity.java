/*
 * Screen for viewing and editing a channel's welcome message, built on the base detail activity
 * with data binding. On setup it asks the presenter for the current notice and binds a notice view
 * model to the layout. The title bar's right button saves through SaveClickListener, and presenter
 * callbacks either fill the field or close the screen.
 */
package com.yy.mobile.ui.gamevoice.channel.welcome;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ActivityChannelWelcomeEditBinding;
import com.yy.mobile.ui.base.BaseDetailActivity;
import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;

public class ChannelWelcomeMsgActivity extends BaseDetailActivity<ChannelWelcomeMsgContract.IPresenter> implements ChannelWelcomeMsgContract.IView {

    /**
     * Shared with SaveClickListener, which reads its welcome field to decide whether to save.
     */
    ChannelNoticeViewModel mChannelNoticeViewModel = new ChannelNoticeViewModel();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_channel_welcome_edit;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public ChannelWelcomeMsgContract.IPresenter createPresenter() {
        return new ChannelWelcomeMsgPresenter(this);
    }

    @Override
    public void initTitleBar(SimpleTitleBar titleBar) {
        titleBar.setTitlte("欢迎语");
        titleBar.setRightTextBtn("完成",new SaveClickListener(this));
    }

    @Override
    public void initViews(View view, ViewDataBinding viewDataBinding) {
        // The fetch is sent before the binding variable is set; its result is delivered on the
        // main thread afterwards and lands in the view model.
        mPresenter.getChannelWelcomeMsg();
        if (viewDataBinding instanceof ActivityChannelWelcomeEditBinding) {
            ((ActivityChannelWelcomeEditBinding)viewDataBinding).setVariable(22, mChannelNoticeViewModel);
        }
    }

    @Override
    public void getChannelWelcomeMsgSuc(YypSyRoomplay.ChannelNotice channelNotice) {
        if (channelNotice != null) {
            mChannelNoticeViewModel.welcome.set(channelNotice.getWelcome());
        }
    }

    @Override
    public void getChannelWelcomeMsgFailed(String msg) {

    }

    @Override
    public void saveChannelWelcomeMsgSuc() {
        // Hides the progress dialog that SaveClickListener showed before saving, then closes the
        // screen.
        hideProcessDialog();
        toast("修改成功");
        ChannelWelcomeMsgActivity.this.finish();
    }

    @Override
    public void saveChannelWelcomeMsgFailed(String msg) {
        hideProcessDialog();
        toast(msg);
    }

}
