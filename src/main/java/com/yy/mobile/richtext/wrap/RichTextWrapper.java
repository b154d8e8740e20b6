/*
 * Displays chat-style rich text in one TextView. A TextWatcher added at construction passes every
 * text change to RichTextManager.filterAll, together with the wrapper's current maximum width,
 * maximum height and tag. The HTML setText variants split an image message into its matched part
 * and the rest on two lines, turn newlines into <br/> and render through Html.fromHtml; the other
 * variants set the text unchanged. The watcher reads tag when it fires, so each variant stores its
 * tag before it calls TextView.setText.
 */
package com.yy.mobile.richtext.wrap;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.regex.Matcher;

public class RichTextWrapper {

    /**
     * Upper bounds handed to filterAll. Both start unbounded, and a setter only affects text
     * changes made after it.
     */
    private int mMaxHeight = Integer.MAX_VALUE;

    private int mMaxWidth = Integer.MAX_VALUE;

    private TextView textView;

    /**
     * Passed to filterAll on every change. Each setText that takes a tag replaces it, the
     * nick-name variant clears it, and setText(text, clickableSpan) leaves the earlier value in
     * place.
     */
    private Object tag;

    public RichTextWrapper(TextView textView) {
        this(textView, true);
    }

    public RichTextWrapper(TextView textView, boolean clickableSpan) {
        this.textView = textView;

        // LinkMovementMethod makes clickable spans respond to taps; without it, links render but
        // do nothing.
        if (clickableSpan) {
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        init();
    }

    private void init() {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the view's text, including each setText below, so the
                // filter sees the tag that was stored just before.
                RichTextManager.getInstance().filterAll(textView.getContext(), s, mMaxWidth, mMaxHeight, tag);
            }
        });
    }

    public TextView getTextView() {
        return textView;
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

    public void setText(CharSequence text) {
        setText(text, null);
    }

    public void setText(String nickName, String text, boolean clickableSpan) {
        // Cleared before the view changes, so the watcher filters this message without a tag left
        // over from an earlier call.
        tag = null;

        String message = text;

        StringBuilder msg = new StringBuilder();

        if (ImageFilter.isImageMessage(message)) {
            msg.reverse();
            Matcher matcher = ImageFilter.getImageMatcher(message);
            // The first match ends the banner part. For a 15-character message whose match ends at
            // index 10, characters 0–9 become the banner and 10–14 follow on a new line. If
            // nothing matches, msg stays empty and the view is set to empty text.
            if (matcher.find()) {
                /** 图片消息banner */
                String bannerInfo = message.substring(0, matcher.end());
                String bannerText = message.substring(matcher.end(), message.length());
                if (TextUtils.isEmpty(bannerText)) {
                    msg.append(bannerInfo);
                } else {
                    msg.append(bannerInfo);
                    msg.append("\n");
                    msg.append(bannerText);
                }
            }
        } else {
            msg.append(message);
        }

        if (!FP.empty(nickName)) {
            String name = "[" + nickName + "]说:";
            msg.insert(0, name);
            // Newlines become <br/> because Html.fromHtml treats a raw newline as ordinary
            // whitespace.
            SpannableString spannableString = new SpannableString(Html.fromHtml(msg.toString().replace("\n", "<br/>")));
            // The span colours the nick name inside the brackets. For nickName Tom the prefix
            // starts with [Tom], indexOf of the closing bracket is 4, and characters 1 to 3 get
            // the parsed colour; this works because the prefix sits at index 0 of the rendered
            // text.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#359cf0")), 1, name.indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        } else {
            textView.setText(Html.fromHtml(msg.toString().replace("\n", "<br/>")));
        }
    }

    public void setText(CharSequence text, Object tag) {
        this.tag = tag;
        // toString drops any spans the caller's text carried, and a null text throws here.
        String message = text.toString();

        StringBuilder msg = new StringBuilder();

        if (ImageFilter.isImageMessage(message)) {
            msg.reverse();
            Matcher matcher = ImageFilter.getImageMatcher(message);
            if (matcher.find()) {
                /** 图片消息banner */
                String bannerInfo = message.substring(0, matcher.end());
                String bannerText = message.substring(matcher.end(), message.length());
                if (TextUtils.isEmpty(bannerText)) {
                    msg.append(bannerInfo);
                } else {
                    msg.append(bannerInfo);
                    msg.append("\n");
                    msg.append(bannerText);
                }
            }
        } else {
            msg.append(message);
        }

        MLog.verbose(this, "rich settxt: " + msg.toString());
        textView.setText(Html.fromHtml(msg.toString().replace("\n", "<br/>")));
    }

    public void setText(CharSequence text, Object tag, boolean clickableSpan) {
        this.tag = tag;
        textView.setText(text);
    }

    public void setText(CharSequence text, boolean clickableSpan) {
        textView.setText(text);
    }

    public void setVisibility(int visibility) {
        textView.setVisibility(visibility);
    }
}
