/*
 * Shows a second-step verification screen where the user types a hardware token code. The caller
 * passes an AuthEvent.NextVerify through setNextVerify, which stores it in the fragment arguments.
 * onCreate reads it back, and onCreateView uses its prompt fields for the heading and its select
 * title as the input hint. The OK button's clicks go to HardwareVerifyClickListener, and
 * onVerifyFailed shows an error toast.
 */
package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.widget.UdbEditText;

public class HardwareVerifyFragment extends UdbAuthBaseFragment implements VerifyFragment.VerifyCallback {

    UdbEditText tokenInput;

    Button okButton;

    TextView titleText;

    View rootView;

    @Override
    public void onVerifyFailed() {
        showToast(R.string.ua_login_failed_with_err_hcode);
    }

    AuthEvent.NextVerify nextVerify;

    /**
     * Keeping the value in the arguments bundle, not a field, lets it survive the fragment being
     * recreated. Call it before the fragment is added. Each call replaces any earlier arguments.
     */
    public void setNextVerify(AuthEvent.NextVerify nextVerify) {
        Bundle args = new Bundle();
        args.putSerializable("nextVerify", nextVerify);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments nextVerify stays null, so setNextVerify has to be called before
            // this fragment is shown.
            nextVerify = (AuthEvent.NextVerify) args.getSerializable("nextVerify");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_hardware_verify, container, false);
        okButton = (Button) rootView.findViewById(R.id.ua_fragment_verify_btn_ok);
        tokenInput = (UdbEditText) rootView.findViewById(R.id.ua_fragment_verify_et_token);
        titleText = (TextView) rootView.findViewById(R.id.ua_fragment_verify_txt_title);
        // The heading is the prompt title and the prompt content joined with no separator, e.g.
        // "Verify" + "Enter code" gives "VerifyEnter code".
        titleText.setText(nextVerify.promptTitle + nextVerify.promptContent);

        okButton.setOnClickListener(clickListener);
        tokenInput.setClearButton(R.id.ua_fragment_verify_btn_clear_token);
        tokenInput.setHint(nextVerify.selectTitle);
        setTitle(R.string.ua_title_second_verify);
        initViews();
        return rootView;
    }

    private void initViews() {
        applyStyle(okButton);
        applyStyle(titleText);
    }

    /**
     * Built when the fragment object is constructed, before onCreateView assigns the views the
     * listener may read.
     */
    View.OnClickListener clickListener = new HardwareVerifyClickListener(this);
}
