/*
 * Activity screen where the user types the answer to a friend-verification question received from
 * the launching intent, capped at 15 characters, and saves it through the friend core. onCreate
 * reads the question, builds the title bar with a right-side text button, binds the views and
 * attaches listeners. onResume then loads the switch state and any stored text from the core.
 * Tapping the right button sends the question and a non-empty answer to one of two core calls,
 * chosen by the switch, and then navigates back to settings.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreManager;

public class DeatailAnswerQuestionActivity extends BaseActivity {
    public static final String SETQUESTIONTITLE = "SETQUESTIONTITLE";
    public String question;
    /**
     * Character cap enforced by mTextWatcher and quoted in its toast text.
     */
    public static final int MAX_COUNT = 15;
    Switch mSettingBtn;
    EditText mEditText;
    private SimpleTitleBar mTitleBar;
    private TextView rightView;
    private TextView set_name_title;

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the sequence so that afterTextChanged can check its length against MAX_COUNT.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEditText.getSelectionStart();
            editEnd = mEditText.getSelectionEnd();
            if (temp.length() > MAX_COUNT) {
                Toast.makeText(DeatailAnswerQuestionActivity.this, "最多只能输入15个字!", Toast.LENGTH_SHORT).show();
                // With 15 characters and one more typed, the cursor sits at 16, so the range 15 to
                // 16 is deleted: the character just before the cursor.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                // The trimmed text is set back on the field, and the cursor is then placed where
                // the removed range began.
                mEditText.setText(s);
                mEditText.setSelection(tempSelection);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriend_set_question);
        // The launching intent must carry extras holding this key; the value becomes the visible
        // title and is sent along with the answer.
        question = getIntent().getExtras().getString(SETQUESTIONTITLE);
        // Order matters: initTitleBar creates rightView and initView binds mEditText and
        // mSettingBtn, both before initListener attaches listeners to them.
        initTitleBar();
        initView();
        initListener();
    }

    /***
     * 视图事件监听设置
     ***/
    private void initListener() {
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; whitespace-only text passes and is
                // saved.
                if(!mEditText.getText().toString().equals("")){
                    // The switch chooses which core call receives the question and the answer.
                    // When it is checked, setAddBuddyQuestionReverify is called; otherwise
                    // setAddBuddyQuestionLimit is called.
                    if (mSettingBtn.isChecked()){
                        CoreManager.getCore(IImFriendCore.class).setAddBuddyQuestionReverify(question,mEditText.getText().toString());
                    } else {
                        CoreManager.getCore(IImFriendCore.class).setAddBuddyQuestionLimit(question,mEditText.getText().toString());
                    }
                    // Leaves this screen for the settings screen only after a save call, so an
                    // empty answer keeps the user here.
                    NavigationUtils.toSettingClearTop(getContext());
                } else {
                    Toast.makeText(DeatailAnswerQuestionActivity.this, "设置答案不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The listener body is empty; the switch is read only when the right button is tapped.
        mSettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        mEditText.addTextChangedListener(mTextWatcher);
    }



    /***
     * 初始化视图
     **/
    private void initView() {
        set_name_title = (TextView) findViewById(R.id.set_name_title);
        mSettingBtn = (Switch) findViewById(R.id.set_switch);
        mEditText = (EditText) findViewById(R.id.et_answer_question);
        set_name_title.setText(question);
        // Places the cursor after any text the layout preset.
        mEditText.setSelection(mEditText.length());
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        mTitleBar = findViewById(R.id.simpleTitleBar);
        mTitleBar.setTitlte(getString(R.string.str_add_verification));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /** 添加扩展View **/
        View titlebarRightView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        rightView = (TextView) titlebarRightView.findViewById(R.id.tv_right_button);
        rightView.setText(getString(R.string.str_add_complent));
        mTitleBar.setRightView(titlebarRightView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MLog.debug(this, "zs -- getIsNeedReverify " + CoreManager.getCore(IImFriendCore.class).isNeedReverify());
        // Runs on every resume, so the switch always reflects the core's current flag rather than
        // the user's last unsaved toggle.
        mSettingBtn.setChecked(CoreManager.getCore(IImFriendCore.class).isNeedReverify());
        // Prefills the field only when the core returns non-blank text, then moves the cursor to
        // the end.
        if (!BlankUtil.isBlank(CoreManager.getCore(IImFriendCore.class).getSelfSignature())) {
            mEditText.setText(CoreManager.getCore(IImFriendCore.class).getSelfSignature());
            mEditText.setSelection(mEditText.length());
        }
    }
}
