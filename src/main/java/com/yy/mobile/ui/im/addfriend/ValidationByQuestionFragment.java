/*
 * Shows a friend-validation question taken from the presenter and returns the answer the user
 * types. The presenter must be set through setValidatePresenter before onActivityCreated runs,
 * because that method reads the question from it.
 */
package com.yy.mobile.ui.im.addfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;

public class ValidationByQuestionFragment extends BaseFragment implements IValidationView {

    TextView tv_question;

    EditText et_answer;
    private FriendValidatePresenter mPresenter;

    @Override
    public String getText() {
        // Depends on et_answer, which is only bound in onActivityCreated, so calling this earlier
        // dereferences null.
        return et_answer.getText().toString();
    }

    @Override
    public void setText(String text) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_validate_question_layout,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here rather than in onCreateView, after the layout has been attached.
        tv_question = (TextView) getView().findViewById(R.id.tv);
        et_answer = (EditText) getView().findViewById(R.id.et);
        // A null or empty question leaves the text view as the layout defines it; otherwise the
        // question is shown behind the label prefix.
        if(!TextUtils.isEmpty(mPresenter.getQuestion())){
            tv_question.setText("问题:" + mPresenter.getQuestion());
        }

    }

    @Override
    public void setValidatePresenter(FriendValidatePresenter presenter) {
        mPresenter = presenter;
    }
}
