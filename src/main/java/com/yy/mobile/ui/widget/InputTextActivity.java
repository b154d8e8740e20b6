/*
 * Shows a text-editing screen and hands the edited text back to the screen that started it.
 * onCreate reads the launching Intent's extras to set the title, initial text, line settings,
 * length limit and a mode string. The title bar's save button calls resultNewIntent, which picks a
 * result code from that mode, puts the trimmed text in RESULT_INPUT_TEXT and finishes. In
 * "SIGNATURE" mode, mTextWatcher caps the length using calculateLength's weighted count; the other
 * modes use a plain LengthFilter. In "ARTIST" mode the text must pass several checks, after which
 * a progress dialog is shown and saveArtistNameFile is called instead of finishing.
 */
package com.yy.mobile.ui.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputTextActivity extends BaseActivity {

    //常量
    public static final String KEY_ARTIST_NAME = "key_artist_name"; // 是否 修改艺名
    public static final String KEY_SET_SINGLE_LINE = "key_set_single_line";
    public static final String KEY_SET_LINES = "key_set_lines";
    public static final String KEY_SET_TEXT = "key_set_text";
    public static final String KEY_SET_ONLY_SIGN = "key_set_only_sign";
    public static final String KEY_SET_TITLE = "key_set_title";
    public static final String KEY_SET_MAX_TEXT_NUM = "key_set_max_text_num";
    public static final String KEY_TIPS_TEXT = "key_tips_text";
    public static final String KEY_ARTIST_UID = "key_artist_uid";
    public static final String KEY_ARTIST_NAME_DATA = "key_artist_name_date";

    //返回启动者码；
    public static final int RESULT_CODE = 2;
    public static final int RESYLT_ADD_CODE = 4;
    public static final int RESULT_REMARKS_CODE = 5;

    //返回启动者数据；
    public static final String RESULT_INPUT_TEXT = "result_input_text";
    //最大输入字数；
    public static final int MAX_COUNT = 20;
    /**
     * Holds the initial KEY_SET_TEXT value so that ARTIST mode can reject an unchanged name. It is
     * overwritten with each accepted name.
     */
    public String artistName = "";
    public String strUid = "";
    private EditText mEtInputText;
    /**
     * Mode string taken from KEY_SET_ONLY_SIGN. getStringExtra gives null when the extra is
     * absent, and null sends resultNewIntent to its fallback branch.
     */
    private String mOnlySign = "";
    private boolean isArtistName = false;  //是否修改艺名
    private DialogManager dialogManager;
    private String cacheInputText;
    private TextView tipsText;
    /**
     * Only the value 1 has an effect: together with isArtistName it hides the save button and
     * disables editing. It stays 0 when the extra is missing.
     */
    private int artistNameDate;

    @Override
    public void initTheme() {
        super.initTheme();
        Window window = getWindow();
        View decorView = window.getDecorView();
        String colorEdf0f5 = "#efeff4";
        decorView.setBackgroundColor(Color.parseColor(colorEdf0f5));
    }

    //监听输入的字数
    private TextWatcher mTextWatcher = new TextWatcher() {
        // Snapshot of the caret at the start of afterTextChanged. Both values shift left as
        // characters before the caret are removed, so setSelection lands just after the last kept
        // character.
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtInputText.getSelectionStart();
            editEnd = mEtInputText.getSelectionEnd();

            // Removing the listener stops the watcher from being re-entered by its own deletes and
            // by setText. It is added back once trimming is done.
            mEtInputText.removeTextChangedListener(mTextWatcher);

            //使用此方法计算字符串长度，中文字算一个字，两个字母算一个字
            while (calculateLength(s.toString()) > MAX_COUNT) {
                Toast.makeText(InputTextActivity.this, "最多只能输入" + MAX_COUNT + "个字!", Toast.LENGTH_SHORT).show();
                // This drops the char just before the caret on each pass, so it trims what was
                // typed last, not the end of the text. If the caret is at 0 while the text is
                // still too long, the last char of the text is dropped instead.
                if (editStart > 0) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                } else {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // setText moves the caret, so setSelection puts it back at the adjusted editStart.
            mEtInputText.setText(s);
            mEtInputText.setSelection(editStart);

            mEtInputText.addTextChangedListener(mTextWatcher);
        }
    };

    /**
     * 获取字符串长度
     */
    public static long calculateLength(CharSequence c) {
        // Characters with codes 1 to 126 add 0.5, and every other char adds 1. Math.round rounds
        // halves up: "abc" gives 1.5 and then 2, and "ab中" gives 2. Empty input gives 0.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    //返回上一层页面
    public void resultNewIntent() {
        MLog.debug(this, "ly--resultNewIntent=" + mOnlySign);
        if (mOnlySign != null) {
            // SIGNATURE returns RESYLT_ADD_CODE, NICKNAME returns RESULT_CODE but rejects blank
            // text, ADDREMARKS returns RESULT_REMARKS_CODE, and a null mode returns RESULT_CODE.
            // Any other non-null mode, including "", matches no branch, so pressing save does
            // nothing.
            if (mOnlySign.equals("SIGNATURE")) {
                String InputText = mEtInputText.getText().toString().trim();
                MLog.debug(this, "zs-- resultNewIntent " + InputText);
                Intent intent = new Intent();
                intent.putExtra(RESULT_INPUT_TEXT, InputText);
                setResult(RESYLT_ADD_CODE, intent);
                finish();
            } else if (mOnlySign.equals("NICKNAME")) {
                String InputText = mEtInputText.getText().toString().trim();
                if (BlankUtil.isBlank(InputText)) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT_INPUT_TEXT, InputText);
                setResult(RESULT_CODE, intent);
                finish();
            } else if (mOnlySign.equals("ADDREMARKS")) {
                String InputText = mEtInputText.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra(RESULT_INPUT_TEXT, InputText);
                setResult(RESULT_REMARKS_CODE, intent);
                finish();
            } else if (mOnlySign.equals("ARTIST")) {  // 修改艺名
                // 判断网络
                if (!checkNetToast()) {
                    return;
                }
                String InputText = mEtInputText.getText().toString().trim();
                if (BlankUtil.isBlank(InputText)) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "艺名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                //输入艺名与原来艺名相同
                if (InputText.equals(artistName)) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "艺名没有修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 输入用户名的非法
                if (!validateUserName(InputText)) {
                    MLog.info("isArtistName validateUserName", InputText);
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "艺名不能包含非法字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 输入用户名超出限制长度
                if (getCharacterNum(InputText) > 16) {
                    MLog.info("getCharacterNum", InputText);
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "修改艺名不能超过16个字符，一个中文等于两个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // artistName is updated before saving, so pressing save again with the same text
                // is rejected as unchanged.
                artistName = InputText;
                if (dialogManager == null) {
                    dialogManager = getDialogManager();
                }
                // The isDialogShowing guard keeps repeated presses from stacking progress dialogs.
                if (!dialogManager.isDialogShowing()) {
                    dialogManager.showProgressDialog(this, "正在保存", false);
                }
                //保存艺名
                saveArtistNameFile(artistName);
            }
        } else {
            String InputText = mEtInputText.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra(RESULT_INPUT_TEXT, InputText);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * 正则匹配
     */
    private static boolean matcher(String RE, String param) {
        // The pattern is compiled on every call, and matches() requires the whole string to match,
        // not just a part of it.
        Pattern pattern = Pattern.compile(RE);
        Matcher matcher = pattern.matcher(param);
        return matcher.matches();
    }

    /**
     * 艺名格式验证
     */
    public static boolean validateUserName(String userName) {
        // The single pattern lists the allowed characters: word characters, hyphens and
        // underscores, CJK ideographs, and fullwidth digits and letters. One disallowed character
        // anywhere makes the name fail. Because of the + quantifier, an empty string fails too.
        String[] invalidUsernameList = new String[]{"^[\\w\\-\uff0d\uff3f[\uff10-\uff19]\u4e00-\u9fbb\uff21-\uff3a\uff41-\uff5a]+$"};
        boolean matcher = true;
        for (String s : invalidUsernameList) {
            matcher = InputTextActivity.matcher(s, userName);
            if (matcher == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计数字符个数,半角-占一个字符,全角-占两个字符
     */
    public static int getCharacterNum(final String value) {
        if (null == value || "".equals(value)) {
            return 0;
        } else {
            // Each char counts one, plus one more when getChineseNum counts it, so "艺名ab" gives 4
            // + 2 = 6.
            return (int) (value.length() + getChineseNum(value));
        }
    }

    /**
     * 计算汉字字符个数,半角-占一个字符,全角-占两个字符
     */
    public static int getChineseNum(String value) {
        int chineseNum = 0;
        char[] temp = value.toCharArray();
        for (int i = 0; i < temp.length; i++) {
            //是否是中文
            if ((char) (byte) temp[i] != temp[i]) {
                chineseNum++;
            }
        }
        return chineseNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_input_text_activity);
        Intent intent = getIntent();
        // This resource title survives only when there is no Intent. With an Intent, a missing
        // KEY_SET_TITLE leaves the title null.
        String title = getString(R.string.str_input_text_activity_title);
        boolean lines = false;
        int maxTextNum = MAX_COUNT; //最大输入字符数
        int lineNum = 100; //输入行数。默认100行（此值要大于1)
        String inputText = "";
        String tipsInPutText = "";
        if (intent != null) {
            strUid = intent.getStringExtra(KEY_ARTIST_UID);
            title = intent.getStringExtra(KEY_SET_TITLE);
            mOnlySign = intent.getStringExtra(KEY_SET_ONLY_SIGN);
            isArtistName = intent.getBooleanExtra(KEY_ARTIST_NAME, false);
            lines = intent.getBooleanExtra(KEY_SET_SINGLE_LINE, false);
            maxTextNum = intent.getIntExtra(KEY_SET_MAX_TEXT_NUM, MAX_COUNT);
            lineNum = intent.getIntExtra(KEY_SET_LINES, 100);
            // Only non-empty text replaces the default. The same text seeds artistName for the
            // unchanged-name check.
            if (!StringUtils.isEmpty(intent.getStringExtra(KEY_SET_TEXT))) {
                inputText = intent.getStringExtra(KEY_SET_TEXT);
                artistName = inputText;
            }
            tipsInPutText = intent.getStringExtra(KEY_TIPS_TEXT);
            if (intent.getIntExtra(KEY_ARTIST_NAME_DATA, 0) != 0) {
                artistNameDate = intent.getIntExtra(KEY_ARTIST_NAME_DATA, 0);
            }
        }
        SimpleTitleBar simpleTitleBar = findViewById(R.id.simplyTitleBar);
        simpleTitleBar.setTitlte(title);
        simpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View inflate = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        TextView rightButton = inflate.findViewById(R.id.tv_right_button);
        rightButton.setText("保存");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultNewIntent();
            }
        });
        simpleTitleBar.setRightView(inflate);

        mEtInputText = findViewById(R.id.edt_input_text);
        // SIGNATURE mode uses the watcher's weighted MAX_COUNT limit and ignores maxTextNum. The
        // other modes count raw chars up to maxTextNum, which defaults to MAX_COUNT.
        if (mOnlySign != null && mOnlySign.equals("SIGNATURE")) {
            //个性签名
            mEtInputText.addTextChangedListener(mTextWatcher);
        } else {
            //其它用户名
            mEtInputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextNum)});
        }

        // setSingleLine runs after setLines, so it gets the last say when lines is true.
        mEtInputText.setLines(lineNum);
        mEtInputText.setSingleLine(lines);
        // In SIGNATURE mode the watcher is already attached here, so initial text over the limit
        // is trimmed at once and a toast is shown.
        mEtInputText.setText(inputText);
        mEtInputText.setSelection(mEtInputText.length());
        // 输入法弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tipsText = findViewById(com.lib_zxing.R.id.tips_text);
        if (!StringUtils.isEmpty(tipsInPutText)) {
            tipsText.setText(tipsInPutText);
            tipsText.setVisibility(View.VISIBLE);
        }
        // When both conditions hold, the screen becomes read-only: no save button and no editing.
        if (isArtistName && artistNameDate == 1) {
            rightButton.setVisibility(View.GONE);
            mEtInputText.setEnabled(false);

        }
    }

    private void saveArtistNameFile(String artistName) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog from an ARTIST save if it is still showing when the
        // activity is destroyed.
        if (dialogManager != null && dialogManager.isDialogShowing()) {
            dialogManager.hideProgressDialog();
            dialogManager.dismissDialog();
        }
    }
}
