package com.yy.mobile.ui.widget.emoticons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.ui.widget.emoticons.adapter.EmoticonsGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon panel under a chat input: a grid of the emoticons EmoticonFilter knows, a line
 * above it and a send button. A tap inserts the emoticon's code at the input's cursor and tells
 * the input listener; send hands the input's text to the message listener. The panel fills the
 * container it is given, or a container of its own whose view getRootView returns.
 */
public class EmoticonsView {
    private static final int COLUMNS = 7;

    private final Context mContext;
    private final View mRootView;
    private final EditText mInputArea;
    private final IEmoticonsMessageListener mMessageListener;
    private OnEmoticonInputListener mOnEmoticonInputListener;
    private View mLine;

    public interface IEmoticonsMessageListener {
        void sendMessageFromEmoticon(String text);
    }

    public interface OnEmoticonInputListener {
        void input(String emoticonText);
    }

    public EmoticonsView(Context context, View root, IEmoticonsMessageListener listener, EditText inputArea) {
        mContext = context;
        mRootView = root;
        mMessageListener = listener;
        mInputArea = inputArea;
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).removeAllViews();
            ((ViewGroup) root).addView(buildContent());
        }
    }

    public EmoticonsView(Activity activity, IEmoticonsMessageListener listener, EditText inputArea) {
        mContext = activity;
        mMessageListener = listener;
        mInputArea = inputArea;
        mRootView = buildContent();
    }

    public View getRootView() {
        return mRootView;
    }

    public int getVisibility() {
        return mRootView == null ? View.GONE : mRootView.getVisibility();
    }

    public void setVisibility(int visibility) {
        if (mRootView != null) {
            mRootView.setVisibility(visibility);
        }
    }

    /** Hides the line above the grid. */
    public void goneLine() {
        if (mLine != null) {
            mLine.setVisibility(View.GONE);
        }
    }

    public void setOnEmoticonInputListener(OnEmoticonInputListener listener) {
        mOnEmoticonInputListener = listener;
    }

    private View buildContent() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        int lineHeight = Math.max(1, (int) mContext.getResources().getDisplayMetrics().density);
        mLine = new View(mContext);
        mLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        content.addView(mLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));

        GridView grid = new GridView(mContext);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        List<SmileItem> items = new ArrayList<>();
        for (EmoticonFilter.Smile smile : EmoticonFilter.getSmileList(mContext)) {
            items.add(new SmileItem(mContext, smile));
        }
        grid.setAdapter(new EmoticonsGridAdapter<>(mContext, items, this::insert));
        content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView send = new TextView(mContext);
        send.setText("发送");
        send.setGravity(Gravity.CENTER);
        send.setTextColor(Color.WHITE);
        send.setBackgroundColor(Color.parseColor("#FF8A00"));
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        send.setPadding(padding * 2, padding, padding * 2, padding);
        send.setOnClickListener(v -> {
            if (mMessageListener != null) {
                mMessageListener.sendMessageFromEmoticon(mInputArea == null ? "" : mInputArea.getText().toString());
            }
        });
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.gravity = Gravity.END;
        content.addView(send, sendParams);
        return content;
    }

    private void insert(SmileItem item) {
        if (mInputArea != null) {
            int start = Math.max(mInputArea.getSelectionStart(), 0);
            mInputArea.getText().insert(start, item.code);
        }
        if (mOnEmoticonInputListener != null) {
            mOnEmoticonInputListener.input(item.code);
        }
    }

    private static final class SmileItem implements IEmoticonsDataInterface {
        final String code;
        private final Bitmap bitmap;

        SmileItem(Context context, EmoticonFilter.Smile smile) {
            code = smile.code;
            bitmap = BitmapFactory.decodeResource(context.getResources(), smile.resId);
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public int getAlphaValue() {
            return 255;
        }
    }
}
