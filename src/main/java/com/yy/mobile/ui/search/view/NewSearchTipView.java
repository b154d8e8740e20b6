/*
 * Search suggestion bar that shows either a search-for row or a channel-id row for the typed key.
 * updateSearchText stores the key and hides the bar when the key is empty. It then asks
 * SearchContract whether the key is a channel id to choose which row to show. Clicks pass through
 * ClickEventHook; when the hook runs the body, the chosen row's action goes to OnSearchItemOnClick
 * and the bar hides itself.
 */
package com.yy.mobile.ui.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.search.NewSearchActivity;
import com.yy.mobile.util.FP;
import com.garvato.business.search.SearchContract;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 拼条件，搜索xx
 */
public class NewSearchTipView extends LinearLayout implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private TextView tvSearch,tvPhoneId;
    private View mViewSearch,mViewPhone;
    private NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick;
    /**
     * mPhoneStr shows the id as is; mSearchStr puts the key in quotes after a fixed prefix.
     */
    private static final String mPhoneStr = "%s",mSearchStr = "搜索 \"%s\"";
    /**
     * Last key given to updateSearchText. It is kept raw, with any m/M prefix, for the click body.
     */
    private String mSearchKey;

    static {
        ajc$preClinit();
    }

    public NewSearchTipView(Context context) {
        super(context);
        initView(context);
    }

    public NewSearchTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewSearchTipView.java", NewSearchTipView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.search.view.NewSearchTipView", "android.view.View", "v", "", "void"), 109);
    }

    /**
     * Inflates the layout into this view and registers this as click listener on both rows and on
     * itself. A click on the bar outside the rows reaches the body but matches neither row, so
     * nothing is sent.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_search_tip,this,true);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPhone = findViewById(R.id.rl_phone);
        mViewSearch = findViewById(R.id.rl_search_channel);
        tvPhoneId = findViewById(R.id.tv_phone_id);
        tvSearch = findViewById(R.id.tips_view);
        mViewSearch.setOnClickListener(this);
        mViewPhone.setOnClickListener(this);
        setOnClickListener(this);
    }

    /**
     * Does nothing without a callback. The search row sends the key unchanged. The id row makes
     * sure the key starts with m or M, adding "M" if not, so "123" is sent as "M123" and "m123" as
     * is. The prefixed key is also stored back. Either action hides the bar.
     */
    static final void onClick_aroundBody0(NewSearchTipView tipView, View v, JoinPoint joinPoint) {
        NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick = tipView.mOnSearchItemOnClick;
        if (mOnSearchItemOnClick == null) {
            return;
        }
        if (v == tipView.mViewSearch) {
            mOnSearchItemOnClick.onGoSearchClick(tipView.mSearchKey);
            tipView.setVisibility(GONE);
        } else if (v == tipView.mViewPhone) {
            if (tipView.mSearchKey.startsWith("m") || tipView.mSearchKey.startsWith("M")) {

            } else {
                tipView.mSearchKey = "M" + tipView.mSearchKey;
            }
            tipView.mOnSearchItemOnClick.onReqTopSidClick(tipView.mSearchKey, HiidoStaticEnum.JoinChannelFromType.ENUM_5);
            tipView.setVisibility(GONE);
        }
    }

    // Clicks pass through ClickEventHook, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new NewSearchTipView$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    public void setOnSearchItemOnClick(NewSearchActivity.OnSearchItemOnClick onSearchItemOnClick) {
        mOnSearchItemOnClick = onSearchItemOnClick;
    }

    /**
     * Skips the call when the visibility is unchanged, so repeated updateSearchText calls do not
     * re-set the same state.
     */
    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() == visibility) {
            return;
        }
        super.setVisibility(visibility);
    }

    public void updateSearchText(String key) {
        mSearchKey = key;
        if (FP.empty(key)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

        }
        if (CoreManager.getCore(SearchContract.class).isSid(key)) {
            // For ids, a single leading m or M is dropped for display only: "M123" shows as "123"
            // while mSearchKey keeps "M123".
            if (key.startsWith("m") || key.startsWith("M")) {
                key = key.substring(1,key.length());
            }
            updateChannelId(key);
        } else {
            updateSearchStr(key);
        }
    }

    /**
     * Swaps to the id row, setting each row's visibility only when it differs.
     */
    private void updateChannelId(String key) {
        if (mViewSearch.getVisibility() == VISIBLE) {
            mViewSearch.setVisibility(GONE);
        }
        if (mViewPhone.getVisibility() != VISIBLE) {
            mViewPhone.setVisibility(VISIBLE);
        }
        tvPhoneId.setText(String.format(mPhoneStr,key));
    }

    private void updateSearchStr(String key) {
        if (mViewPhone.getVisibility() == VISIBLE) {
            mViewPhone.setVisibility(GONE);
        }
        if (mViewSearch.getVisibility() != VISIBLE) {
            mViewSearch.setVisibility(VISIBLE);
        }
        tvSearch.setText(String.format(mSearchStr,key));
    }
}
