/*
 * Screen for editing one text value, set up from intent extras for title, initial text, length
 * limits, line count and hint; it hands the edited text back as its activity result. onCreate runs
 * initParams first, because initViews reads the filter, title and initial value that it sets.
 * findViews must also run before initViews, which uses the bound widgets. The confirm button
 * returns the text under KEY_VALUE with RESULT_OK. It is enabled only while the trimmed length is
 * between the minimum and maximum. Back finishes without setting a result.
 */
package com.yy.mobile.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;

public class EditSimpleTextActivity extends BaseActivity {
    public static final String KEY_BUNDLE_INIT_VAL = "initValue";
    public static final String KEY_BUNDLE_TITLE = "title";
    public static final String KEY_BUNDLE_MAX_LEN = "maxLen";
    public static final String KEY_BUNDLE_MIN_LEN = "minLen";
    public static final String KEY_VALUE = "value";
    public static final String KEY_LINES = "lines"; 
    public static final String KEY_PLACEHOLDER = "placeholder"; 
    
    EditText mInput;
    private SimpleRightTextTitleBar mTitleBar;
    
    private String mTitle;
    private String mInitValue;
    private InputFilter[] mFilter;
    private final static int DEFAULT_LIMIT_LEN = 200;
    private final static String DEFAULT_TITLE = "编辑";
    private int mLimitLen;
    private int mMinLen;
    
    private View mTopSeparate;
    /**
     * The length is measured after trimming, so spaces do not count. With minLen 2, the input "  a
     * " trims to "a", length 1, and the method returns false.
     */
    private boolean canFinish() {
    	String str = mInput.getText().toString().trim();
    	int len = str.length();
		return len >= mMinLen && len <= mLimitLen;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_simple_text);
        initParams();
        findViews();
        initViews();
    }
    
    protected void findViews() {
        mTitleBar = (SimpleRightTextTitleBar)findViewById(R.id.simple_titlebar);
        mInput = (EditText)findViewById(R.id.input_text);
    }

    protected void initParams() {
        if(getIntent() != null) {
            mTitle = getIntent().getStringExtra(KEY_BUNDLE_TITLE);
            mInitValue = getIntent().getStringExtra(KEY_BUNDLE_INIT_VAL);
            mLimitLen = getIntent().getIntExtra(KEY_BUNDLE_MAX_LEN, DEFAULT_LIMIT_LEN);
            mMinLen = getIntent().getIntExtra(KEY_BUNDLE_MIN_LEN, 0);
            // A missing or non-positive maximum falls back to 200. For example, maxLen 0 becomes
            // 200.
            if(mLimitLen <= 0) {
                mLimitLen = DEFAULT_LIMIT_LEN;
            }
            mFilter = new InputFilter[1];
            mFilter[0] = new InputFilter.LengthFilter(mLimitLen);
            // A longer initial value is cut to the limit, so 250 characters with a limit of 200
            // keeps the first 200.
            if(mInitValue != null && mInitValue.length() > mLimitLen) {
                mInitValue = mInitValue.substring(0,mLimitLen);
            }
        }
    }

    protected void initViews() {
        if(mTitle != null) {
            mTitleBar.setTitlte(mTitle);
        } else {
            mTitleBar.setTitlte(DEFAULT_TITLE);
        }
        mTitleBar.setRightText(getString(R.string.btn_ok), new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The untrimmed text is returned, even though the enable check uses the trimmed
                // length.
                data.putExtra(KEY_VALUE, mInput.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       
        mInput.setFilters(mFilter);
        if(mInitValue != null) {
            mInput.setText(mInitValue);
        }
        // The watcher is added after the initial setText, so that first text does not reach it.
        mInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// setText re-enters this watcher, and the nested pass stops once the filtered text
				// equals the input. The cursor is moved to the end because setText would otherwise
				// reset it.
				String value = StringUtils.filterEmoji(s.toString());
				if (value != null && !value.equals(s.toString())) {
				    mInput.setText(value);
				    mInput.setSelection(value.length());
				}

				mTitleBar.getRightText().setEnabled(canFinish());
			}
		});
        mTopSeparate=findViewById(R.id.separate_top);
        // Sets the initial enabled state, since the watcher never saw the initial value.
        mTitleBar.getRightText().setEnabled(canFinish());
        // Defaults to one line. Single-line mode shows the top separator and centers the text
        // vertically. More lines hide the separator and anchor the text at the top left.
        int  lines=getIntent().getIntExtra(KEY_LINES, 1);
        mInput.setLines(lines);
        if(lines == 1){
        	mTopSeparate.setVisibility(View.VISIBLE);
            mInput.setGravity(Gravity.CENTER_VERTICAL);//center single-line text vertically
            mInput.setSingleLine();
        }else{
        	mTopSeparate.setVisibility(View.GONE);
            mInput.setGravity(Gravity.TOP | Gravity.LEFT);
        }
        
        String placeholder = getIntent().getStringExtra(KEY_PLACEHOLDER);
        if (!TextUtils.isEmpty(placeholder)) {
        	mInput.setHint(placeholder);
        }
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		// Hides the keyboard whenever the screen loses focus.
		ImeUtil.hideIME(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reopens the keyboard 500 ms after resume.
		ImeUtil.showIMEDelay(EditSimpleTextActivity.this, mTitleBar, 500);
	}
}
