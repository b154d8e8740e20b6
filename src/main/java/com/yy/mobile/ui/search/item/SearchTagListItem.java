/*
 * Recycler item that shows a list of search words as tappable tags in a flow layout. Binding
 * clears the layout and adds one TextView per non-empty word, styled by curType, and the item
 * itself listens to every tag. Taps go through ClickEventHook; if the hook proceeds, the curType
 * and tag text go to OnTagItemClickListener. Long presses are wired only when curType is 2, and
 * they report the text directly.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.search.view.SearchFlowTagLayout;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.ZYChannelUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 *  file name : SearchTagListItem.java
 *  desc  :  搜素热门标签
 *
 */
public class SearchTagListItem extends RVBaseItem<SearchTagListItem.SearchTagListHolder> implements View.OnClickListener,View.OnLongClickListener{

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private OnTagItemClickListener mOnTagItemClickListener;
    private List<String> words;
    private int curType;
    /**
     * Tag padding and fixed tag height in pixels, 12dp and 30dp. They are computed once per item
     * from the application context.
     */
    int padding = ResolutionUtils.dip2px(GarvaToApp.getContext(),12);
    int height = ResolutionUtils.dip2px(GarvaToApp.getContext(),30);

    static {
        ajc$preClinit();
    }

    public SearchTagListItem(Context context, int layout, List<String> words, int type,
                             OnTagItemClickListener onTagItemClickListener) {
        super(context, layout);
        this.words = words;
        this.curType = type;
        this.mOnTagItemClickListener = onTagItemClickListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchTagListItem.java", SearchTagListItem.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.search.item.SearchTagListItem", "android.view.View", "v", "", "void"), 89);
    }

    /**
     * Rebinding starts from an empty layout, so tags from an earlier bind are never stacked. Null
     * or empty entries in words are skipped and get no tag.
     */
    @Override
    public void onBindViewHolder(SearchTagListHolder holder) {
        holder.mSearchFlowTagLayout.initSearchFlowTag();
        if(!FP.empty(words)) {
            for(int i = 0; i < words.size(); ++i) {
                String text = words.get(i);
                if(!FP.empty(text)) {
                    this.addTagView(text, holder.mSearchFlowTagLayout);
                }
            }
        }

        // Asks for a new measure pass so SearchFlowTagLayout recomputes its lines for the new
        // children.
        holder.mSearchFlowTagLayout.requestLayout();
    }

    /**
     * Builds one tag view. The text shown, and so the word later reported on tap, is the result of
     * filterM rather than the raw entry.
     */
    private void addTagView(String text, SearchFlowTagLayout curLayout) {
        TextView tagItem;

        tagItem = new TextView(getContext());
        text = ZYChannelUtils.INSTANCE.filterM(text);
        tagItem.setText(text);
        tagItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        tagItem.setSingleLine(true);
        tagItem.setEllipsize(TextUtils.TruncateAt.END);
        tagItem.setOnClickListener(this);
        tagItem.setGravity(Gravity.CENTER);
        // Type 2 tags get the history background and a long-press handler. Every other type uses
        // the hot background and has no long press.
        if(this.curType == 2) {
            tagItem.setOnLongClickListener(this);
            tagItem.setBackgroundResource(R.drawable.shape_search_tag_history_bg);
            tagItem.setTextColor(Color.parseColor("#333333"));
        } else {
            tagItem.setBackgroundResource(R.drawable.shape_search_tag_hot_bg);
            tagItem.setTextColor(Color.parseColor("#6C6C6C"));
        }
        // Caps tag width at 165dp; longer text stays on one line and is cut with an ellipsis at
        // the end.
        tagItem.setMaxWidth(DimenConverter.dip2px(getContext(), 165));
        // The width follows the text up to the cap. The height is fixed at 30dp.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        tagItem.setPadding(padding,0,padding,0);
        tagItem.setLayoutParams(layoutParams);
        curLayout.addView(tagItem);
    }

    @Override
    public SearchTagListHolder onCreateViewHolder(ViewGroup parent) {
        View v = getInflate().inflate(R.layout.item_search_tag_list, parent, false);
        return new SearchTagListHolder(v);
    }

    public int getCurType() {
        return curType;
    }

    /**
     * Replaces the word list only; the tags change on the next onBindViewHolder.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }

    /**
     * Real tap body, run by the closure. A tap is reported only when a listener is set and the
     * view is a TextView, and it sends curType with the view's text.
     */
    static final void onClick_aroundBody0(SearchTagListItem item, View view, JoinPoint joinPoint) {
        if(item.mOnTagItemClickListener != null && view instanceof TextView) {
            String word = ((TextView)view).getText().toString();
            item.mOnTagItemClickListener.onTagItemClick(item.curType, word);
        }
    }

    // Clicks pass through ClickEventHook, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new SearchTagListItem$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }


    /**
     * Returns true even when no listener is set, so the long press is always consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        if(this.mOnTagItemClickListener != null && v instanceof TextView) {
            String word = ((TextView)v).getText().toString();
            mOnTagItemClickListener.onTagItemLongClick(word);
        }

        return true;
    }

    public static class SearchTagListHolder extends RecyclerView.ViewHolder {

        public SearchFlowTagLayout mSearchFlowTagLayout;
        public SearchTagListHolder(View itemView) {
            super(itemView);
            mSearchFlowTagLayout = itemView.findViewById(R.id.ft_tag);
        }
    }
    /**
     * Callbacks for tag taps, which carry the item's type, and for long presses, which come only
     * from type 2 tags since only those get a long-click listener.
     */
    public interface OnTagItemClickListener{
        public void onTagItemClick(int type, String word);
        public void onTagItemLongClick(String word);
    }
}
