/*
 * Activity that shows the search result layout and looks up its cancel button and input field. It
 * attaches no listeners to them.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;
import android.widget.Button;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.EasyClearEditText;

public class MyListSearchResultActivity extends BaseActivity{
    private Button btncancel;
    private EasyClearEditText easyClearEditText;



    public MyListSearchResultActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result_im);
        init();
    }

    public void init(){
        btncancel=(Button) findViewById(R.id.search_img_cancel);
        easyClearEditText=(EasyClearEditText) findViewById(R.id.search_input);
    }
}
