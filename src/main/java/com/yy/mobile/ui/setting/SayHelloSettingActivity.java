/*
 * Lets the user choose whether non-friends may send greetings, holding the choice in a data-bound
 * view model. On setup the presenter is asked for the current value, and its success callback
 * writes it into the view model. Radio-button changes overwrite that value locally. Leaving
 * through the title bar's left view or the back key sends the view model's current value to the
 * presenter, whose result comes back through the set callbacks.
 */
package com.yy.mobile.ui.setting;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.base.BaseDetailActivity;
import com.yy.mobile.ui.setting.model.SayHelloSettingContract;
import com.yy.mobile.ui.setting.model.SayHelloSettingPresenter;
import com.yy.mobile.ui.setting.viewmodel.SayHelloViewModel;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.garvato.common.core.CoreManager;

@Route(path = "/GVJump/Jump/im/say_hello_setting")
public class SayHelloSettingActivity extends BaseDetailActivity<SayHelloSettingContract.IPresenter> implements SayHelloSettingContract.IView {
    public static final String TAG = "SayHelloSettingActivity";
    SayHelloViewModel mSayHelloViewModel;


    @Override
    public SayHelloSettingContract.IPresenter createPresenter() {
        // Created beside the presenter because initViews, the radio listener and both exit paths
        // dereference this field.
        mSayHelloViewModel = new SayHelloViewModel();
        return new SayHelloSettingPresenter(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_say_hello_setting;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initTitleBar(SimpleTitleBar titleBar) {
        titleBar.setTitlte("限制非好友打招呼");
        titleBar.getLeftView().setOnClickListener(v -> {
            // The save is issued before finish, so the last radio choice is sent even though
            // nothing else persists it.
            mPresenter.setMessageFree(CoreManager.getAuthCore().getUserId(),mSayHelloViewModel.getMsgFree().get());
            finish();
        });
    }

    @Override
    public void initViews(View view, ViewDataBinding dataBinding) {
        if(dataBinding != null) {
            // data-binding variable id of the view model
            dataBinding.setVariable(22, mSayHelloViewModel);
            RadioGroup rg = view.findViewById(R.id.check_limit);
            // Only limit_rich maps to PAY; every other checked id, including any later-added
            // button, maps to ALL.
            rg.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId){
                    case R.id.limit_rich:
                        mSayHelloViewModel.getMsgFree().set(YypCard.MessageFree.PAY);
                        break;
                    default:
                        mSayHelloViewModel.getMsgFree().set(YypCard.MessageFree.ALL);
                        break;
                }
            });
        }

        // Runs even when dataBinding is null, so the fetch still happens but its result only
        // reaches the unbound view model.
        mPresenter.getMessageFree(CoreManager.getAuthCore().getUserId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same save as the title-bar path, but sent after super.onBackPressed has already begun
        // closing the screen.
        mPresenter.setMessageFree(CoreManager.getAuthCore().getUserId(),mSayHelloViewModel.getMsgFree().get());

    }

    @Override
    public void getMessageFreeSuc(YypCard.MessageFree msgFree) {
        // A null result leaves the view model's previous value in place.
        if (msgFree != null) {
            mSayHelloViewModel.getMsgFree().set(msgFree);
            MLog.info(TAG, "getMessageFreeSuc");
        }
    }

    @Override
    public void getMessageFreeFail(String msg) {
        MLog.info(TAG,"getMessageFreeFail msg:%s",msg);
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "网络不给力", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMessageFreeSuc() {
        MLog.info(TAG,"setMessageFreeSuc suc");
    }

    @Override
    public void setMessageFreeFail(String msg) {
        MLog.info(TAG,"setMessageFreeFail msg:%s",msg);
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "限制非好友打招呼功能设置失败", Toast.LENGTH_SHORT).show();

    }
}
