/*
 * Fragment holding one text field for identity validation; reading and writing the field is
 * delegated to the presenter. setValidatePresenter has to be called before onActivityCreated,
 * which binds the field and asks the presenter to load the initial data.
 */
package com.yy.mobile.ui.im.addfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;

public class ValidationByIdentityFragment extends BaseFragment implements IValidationView{
    EditText et;
    private FriendValidatePresenter mPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        et = (EditText) getView().findViewById(R.id.et);
        mPresenter.initIdentityData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_validate_identity_layout, container, false);
    }

    @Override
    public void setText(String text) {
        // Works only after onActivityCreated has bound et.
        et.setText(text);
    }

    @Override
    public String getText() {
        return et.getText().toString();
    }

    @Override
    public void setValidatePresenter(FriendValidatePresenter validatePresenter) {
         this.mPresenter=validatePresenter;
    }
}
