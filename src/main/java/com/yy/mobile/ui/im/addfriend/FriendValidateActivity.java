/*
 * Hosts the screen that sends a friend request or group join request with a validation message. On
 * create it builds a FriendValidatePresenter from the intent extras, and the presenter installs
 * the validation fragment and sets the title before the title bar is built. The right-hand submit
 * button shows an image code dialog when the presenter carries image data, and otherwise submits
 * at once. A submit that passes the network check hands the request to the presenter, sets result
 * 4001 and closes the screen.
 */
package com.yy.mobile.ui.im.addfriend;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Description 好友验证窗体
 */
public class FriendValidateActivity extends BaseActivity implements IFriendValidateView {
    private static final String TAG = "FriendValidateActivity";

    private void initTitleBar() {
        mSimpleTitleBar = (SimpleTitleBar) findViewById(R.id.find_friend_title);
        // The back button only closes the screen; nothing is sent and no result is set.
        mSimpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mTitle is filled by setTitleText during mPresenter.initView(), so onCreate must call
        // initView before this method or the title is null.
        mSimpleTitleBar.setTitlte(mTitle);
        tv_titlebar_right = new TextView(this);
        tv_titlebar_right.setText("提交");
        tv_titlebar_right.setTextColor(getResources().getColor(com.lib_zxing.R.color.simple_title_Right_color));
        tv_titlebar_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_titlebar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm stores the presenter's identity text for this uid and then sends; cancel
                // overwrites the stored text for this uid with an empty string; changing the
                // picture does nothing here.
                showVeryCode(new DialogManager.PicLoginDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, EditText inputText) {
                        mPresenter.saveIdentity();
                        submit();
                    }

                    @Override
                    public void onCancel() {
                        mPresenter.deleteIdentity();
                    }

                    @Override
                    public void onChangePic(Dialog dialog) {

                    }
                });
            }
        });
        tv_titlebar_right.setPadding(0, 0, DimenConverter.dip2px(this, 10), 0);
        mSimpleTitleBar.setRightView(tv_titlebar_right);
    }

    SimpleTitleBar mSimpleTitleBar;
    TextView tv_titlebar_right;
    FriendValidatePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_layout);
        // The extras supply the validation type, add type, target ids and image data, and the
        // presenter reads them once here.
        mPresenter = new FriendValidatePresenter(this, getIntent().getExtras());
        mPresenter.initView();
        initTitleBar();

        // finish every activity kept on the shared stack, then keep only this one
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            WeakReference<Activity> ref = it.next();
            if (ref == null || ref.get() == null) {
                it.remove();
                continue;
            }
            Activity a = ref.get();
            if (a != null) {
                a.finish();
            }
            it.remove();
        }
        // After the loop the stack holds only a weak reference to this activity, so the next
        // FriendValidateActivity created finishes this one the same way.
        stack.add(new WeakReference<Activity>(this));
    }

    @Override
    public void replaceFragment(IValidationView fragment) {
        // commitAllowingStateLoss lets the swap run even after state was saved; the argument is
        // cast, so any IValidationView passed here must be a Fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, (Fragment) fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void setTitleText(String title) {
        mTitle = title;
    }

    /**
     * The image data is a Base64 string, and when it is null or empty the request is sent without
     * a dialog. If it decodes to a bitmap, the dialog shows it and the listener decides what
     * happens. If it decodes to null, only a toast is shown, and any exception is only logged, so
     * nothing is sent in either case.
     */
    final void showVeryCode(DialogManager.PicLoginDialogListener listener) {
        String bmpStr = mPresenter.getImgData();
        MLog.debug(this, "zs -- showVeryCode imgData" + bmpStr);
        if (!TextUtils.isEmpty(bmpStr)) {
            try {
                byte[] bmpBytes = Base64.decode(bmpStr, Base64.DEFAULT);
                Bitmap img = BitmapFactory.decodeByteArray(bmpBytes, 0, bmpBytes.length);
                if (img != null) {
                    getDialogManager().showPicAddFriendGroupDialog("", "", "", 0, img, listener);
                } else {
                    toast("解析验证码错误");
                }
            } catch (Throwable ex) {
                MLog.error(TAG, ex);
            }
        }else{
            submit();
        }
    }

    String mTitle;

    final void submit() {
        // When checkNetToast returns false the method stops before the presenter is called, so the
        // screen stays open and no result is set.
        boolean result = checkNetToast();
        if (!result)
            return;
        mPresenter.submit();
        // The caller gets 4001 only on this path; the back button and the cancel path leave the
        // default result.
        setResult(4001);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
