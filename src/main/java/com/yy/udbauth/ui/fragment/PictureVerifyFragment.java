/*
 * Shows a picture captcha as a second verification step and lets the user refresh it or submit the
 * typed code. Arguments stored by putVerifyArguments are read back in onCreate. onCreateView binds
 * the views and starts decoding the picture data. Later refresh and timeout events are matched
 * against picContext before they touch the screen. Clicks are handled by
 * RefreshPictureClickListener and PictureVerifySubmitClickListener, which each receive this
 * fragment.
 */
package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.widget.UdbEditText;

public class PictureVerifyFragment extends UdbAuthBaseFragment implements VerifyFragment.VerifyCallback {
    View rootView;
    ImageView pictureImg;
    UdbEditText tokenEdit;
    Button okBtn;
    TextView refreshBtn;
    TextView titleTxt;
    String picData;
    AuthEvent.NextVerify nextVerify;
    String username;
    /**
     * Nothing in this class assigns it; while it is null, handleRefreshPicEvent and
     * handleTimeoutEvent ignore every event.
     */
    String picContext = null;
    View.OnClickListener refreshListener = new RefreshPictureClickListener(this);
    View.OnClickListener okListener = new PictureVerifySubmitClickListener(this);


    private void setupViews() {
        setupView(okBtn);
        setupView(refreshBtn);
        setupView(titleTxt);
    }

    /**
     * Must be called before the fragment is created: onCreate reads these two keys, and
     * onCreateView dereferences nextVerify, so a fragment created without these arguments fails
     * there.
     */
    public void putVerifyArguments(AuthEvent.NextVerify nextVerify, String username) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("nextVerify", nextVerify);
        bundle.putString("username", username);
        this.setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.nextVerify = (AuthEvent.NextVerify) args.getSerializable("nextVerify");
            this.username = args.getString("username");
            // The first picture comes inside the NextVerify object itself; a null value is handled
            // later by loadPicture.
            this.picData = this.nextVerify.data;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_picture_verify, container, false);
        this.pictureImg = (ImageView) this.rootView.findViewById(R.id.ua_fragment_verify_img);
        this.okBtn = (Button) this.rootView.findViewById(R.id.ua_fragment_verify_btn_ok);
        this.refreshBtn = (TextView) this.rootView.findViewById(R.id.ua_fragment_verify_btn_refresh_pic);
        this.tokenEdit = (UdbEditText) this.rootView.findViewById(R.id.ua_fragment_verify_et_token);
        this.titleTxt = (TextView) this.rootView.findViewById(R.id.ua_fragment_verify_txt_title);
        this.titleTxt.setText(this.nextVerify.promptTitle + " " + this.nextVerify.promptContent);

        this.pictureImg.setOnClickListener(this.refreshListener);
        this.refreshBtn.setOnClickListener(this.refreshListener);
        this.okBtn.setOnClickListener(this.okListener);
        // 提供输入框清空按钮
        this.tokenEdit.setClearButton(R.id.ua_fragment_verify_btn_clear_token);
        // 输入提示
        this.tokenEdit.setHint(this.nextVerify.selectTitle);

        this.setTitle(R.string.ua_title_second_verify);

        // loadPicture runs only after pictureImg is bound, because its null branch writes a
        // placeholder into that view.
        this.loadPicture(this.picData);
        this.setupViews();

        return this.rootView;
    }

    /**
     * A null picture shows an error message and a placeholder shape; any other value is handed to
     * a DecodeCaptchaTask, which receives this fragment.
     */
    public void loadPicture(String picData) {
        if (picData == null) {
            this.showMessage(R.string.ua_refresh_picture_failed_with_error);
            this.pictureImg.setImageResource(R.drawable.ua_shape_rectangle);
        } else {
            new DecodeCaptchaTask(this).execute(new String[]{picData});
        }
    }

    @Override
    protected void handleRefreshPicEvent(AuthEvent.RefreshPicEvent event) {
        // The context comparison drops events that belong to other requests; a uiAction of 0
        // reloads event.pic, and any other value shows event.description instead.
        if (picContext != null && picContext.equals(event.context)) {
            if (event.uiAction == 0) {
                loadPicture(event.pic);
            } else {
                showMessage(event.description);
            }
        }
    }

    @Override
    protected void handleTimeoutEvent(AuthEvent.TimeoutEvent event) {
        if (picContext != null && picContext.equals(event.context)) {
            showMessage(R.string.ua_timeout_refresh_picture);
        }
    }

    @Override
    public void onPicCodeError() {
        showMessage(R.string.ua_login_failed_with_err_piccode);
        tokenEdit.setText("");
        tokenEdit.requestFocus();
    }
}
