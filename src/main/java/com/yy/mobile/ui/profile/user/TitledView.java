/*
 * A ConstraintLayout that inflates a data-bound title layout and binds itself and a fresh
 * TitledViewModel to it. loadData stores a uid and queries its title users at once. Attaching to a
 * window, or regaining window focus, queries again when a nonzero uid is stored. Detaching cancels
 * pending requests through the model's clear, which keeps already-loaded data.
 */
package com.yy.mobile.ui.profile.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ViewTitleLayoutBinding;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoDialogComponent;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.view.facehelper.FaceHelper;

public class TitledView extends ConstraintLayout {

    public static final String TAG = "TitledView";

    private ViewTitleLayoutBinding mBinding;

    private TitledViewModel mViewModel;

    private long mUid;

    public TitledView(Context context) {
        super(context);
        initView(context);
    }

    public TitledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Sets the process-wide default binding component before inflating, so this and later
        // bindings that don't pass a component resolve adapters through UserInfoDialogComponent.
        DataBindingUtil.setDefaultComponent(new UserInfoDialogComponent());
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title_layout, this, true);
        mBinding.setView(this);
        mViewModel = new TitledViewModel();
        mBinding.setViewModel(mViewModel);
    }

    @BindingAdapter(value = {"url"})
    public static void loadUserPortrait(CircleImageView view, String url){
        if (!FP.empty(url)) {
            FaceHelper.loadFace(url, 0, FaceHelper.FaceType.FriendFace, view);
        }else{
            view.setImageResource(R.drawable.default_portrait_140_140);
        }
    }

    public void loadData(long uid) {
        mUid= uid;
        mViewModel.queryTitledUser(mUid);
        MLog.info(TAG, "title view start to load data, uid is %s ",uid);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MLog.info(TAG, "onAttachedToWindow ");
        // A uid of 0 means loadData has not been called, so there is nothing to refresh.
        if (mUid!=0){
            mViewModel.queryTitledUser(mUid);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.info(TAG, "onDetachedFromWindow");
        // Clearing cancels in-flight queries so their callbacks don't update bound lists after the
        // view is gone.
        if (mViewModel != null) {
            mViewModel.clear();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        MLog.info(TAG, "onWindowFocusChanged focus: %s ",hasWindowFocus);
        // This calls super.onWindowFocusChanged.
        super.onWindowFocusChanged(hasWindowFocus);
        // A refresh runs only on gaining focus and only after loadData, so losing focus triggers
        // nothing.
        if (hasWindowFocus && mUid != 0) {
            mViewModel.queryTitledUser(mUid);
        }
    }
    
    public void onEditClicked(){

    }
}
