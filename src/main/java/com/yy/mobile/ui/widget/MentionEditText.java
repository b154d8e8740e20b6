/*
 * Extends an edit text with @-mentions, kept as records of nickname, uid, avatar, position and
 * length in one list that all the hooks share. Callers add records through addFilterRange, which
 * arms a one-shot flag so the next text change leaves them in place. Every other text change
 * shifts or drops records to follow the edit, and every change repaints their color spans. A
 * cursor placed inside a mention snaps to an edge, and the wrapped input connection turns a
 * backspace at or inside a mention into deleting it whole. A text watcher tells a listener when a
 * registered tag character is typed.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.mobile.ui.im.chat.SafeEditText;
import com.yy.mobile.util.FP;
import com.yy.spf.proto.SpfAsyncdynamic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MentionEditText extends SafeEditText {

    public static final String DEFAULT_METION_TAG = "@";
    public static final String DEFAULT_MENTION_PATTERN = "";

    /**
     * Each position indexes the mention's '@' and position+length is the exclusive end used for
     * coloring, cursor snapping and deletion; lookups scan the list and take the first match. It
     * is created in init, so it is null while the superclass constructor runs.
     */
    private java.util.List<SpfAsyncdynamic.AtUserInfo> mRangeArrayList;
    private OnMentionInputListener mOnMentionInputListener;
    private int mMentionTextColor;

    private Runnable mAction;

    private Map<String, Pattern> mPatternMap = new HashMap<String, Pattern>();

    /**
     * Appends records without recoloring them; the isAtFriend flag makes the next onTextChanged
     * skip repositioning, so the edit that inserts these mentions does not move them, and that
     * same onTextChanged does the coloring.
     */
    public void addFilterRange(@NonNull List<SpfAsyncdynamic.AtUserInfo> list) {
        if (FP.empty(list)) {
            return;
        }
        isAtFriend = true;
        this.mRangeArrayList.addAll(list);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        // Guards against text changes reported while the superclass constructor is still running,
        // before init has created the list.
        if (mRangeArrayList == null) {
            return;
        }

        // 通过@好友选择添加时，跳过这段逻辑
        if (!isAtFriend) {
        // Repositions records after an edit at start that replaced lengthBefore chars with
        // lengthAfter chars; records before start are left alone.
        java.util.Iterator<SpfAsyncdynamic.AtUserInfo> iter = mRangeArrayList.iterator();
            // Moved records are gathered here and added after the loop, because adding to the list
            // while its iterator is live would throw ConcurrentModificationException.
            java.util.List<SpfAsyncdynamic.AtUserInfo> addMentionRangeArrayList =
                    new java.util.ArrayList<>();
        while (iter.hasNext()) {
        SpfAsyncdynamic.AtUserInfo range = iter.next();
        // A deletion that removes a mention's '@' drops that mention.
        if (start <= range.getPosition() && range.getPosition() < start + lengthBefore && lengthBefore > lengthAfter) {
            iter.remove();
            continue;
        }
        if (start <= range.getPosition()) {
            int startOffset;

            if (lengthAfter >= lengthBefore) { //Insert
                // An insertion can only push the mention right, so the search starts at its old
                // position; e.g. two chars inserted at 0 before a mention at 5 find the nickname
                // at 8 and move the record to 7.
                startOffset = range.getPosition();
            } else { //Delete
                // Example: a mention at 5 with three chars removed at 0 (before 3, after 0) gives
                // startOffset 5-3+0=2; the search from 2 finds the nickname at 3, so the record
                // moves to 2.
                startOffset = range.getPosition() - lengthBefore + lengthAfter;
            }

            if (startOffset < 0)
                startOffset = 0;

            // The mention is found by text search, so the first occurrence of the nickname at or
            // after startOffset is taken as its new place.
            final int mentionPosition = text.toString().indexOf(range.getNickName(), startOffset);
            final int mentionBeforePosition = mentionPosition - 1; //'@'

            // A match at index 0 (no room for '@') or no match (-1 gives -2) leaves the record as
            // it is, as does an unchanged position; otherwise a copy with the new position
            // replaces it.
            if (mentionBeforePosition >= 0 && mentionBeforePosition != range.getPosition()) {
                addMentionRangeArrayList.add(SpfAsyncdynamic.AtUserInfo.newBuilder()
                        .setAvatarUrl(range.getAvatarUrl())
                        .setNickName(range.getNickName())
                        .setUid(range.getUid())
                        .setLength(range.getLength())
                        .setPosition(mentionBeforePosition)
                        .build());
                        iter.remove();
                    }
                }
            }
            mRangeArrayList.addAll(addMentionRangeArrayList);
        }

        // Clears the one-shot flag and repaints after every change, the skipped one included.
        isAtFriend = false;
        colorMentionString();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the keyboard's connection so backspace passes through HackInputConnection before
        // the text is edited.
        return new HackInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRangeArrayList = new java.util.ArrayList<SpfAsyncdynamic.AtUserInfo>(5);

        // Starts with '@' as the only tag the watcher compares typed characters against.
        setPattern(DEFAULT_METION_TAG, DEFAULT_MENTION_PATTERN);

        // Default mention color; setMentionTextColor replaces it.
        mMentionTextColor = Color.parseColor("#4E9FFD");

        // Disable text auto-complete
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        addTextChangedListener(new MentionTextWatcher());
    }

    public void addPattern(String paramString1, String paramString2) {
        // Replaces the pattern of an existing tag; Pattern.compile throws PatternSyntaxException
        // for an invalid expression.
        this.mPatternMap.put(paramString1, Pattern.compile(paramString2));
    }

    private class MentionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a change that inserts exactly one character is checked, so pasting text that
            // contains the tag does not notify; that character sits at index start.
            if (count == 1 && !TextUtils.isEmpty(s)) {
                char c = s.toString().charAt(start);
                Iterator<Map.Entry<String, Pattern>> mentionPattern = mPatternMap.entrySet().iterator();
                while (mentionPattern.hasNext()) {
                    Map.Entry<String, Pattern> entry = mentionPattern.next();
                    String mentionTag = entry.getKey();
                    // Each tag is compared with a one-character string, so a longer tag never
                    // matches; the first match stops the loop.
                    if (mentionTag.equals(String.valueOf(c))) {
                        //有@出现
                        if (mOnMentionInputListener != null) {
                            mOnMentionInputListener.onMentionCharacterInput(mentionTag);
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 清空已有规则，只保留给定的 tag 与 pattern
     */
    public void setPattern(String tag, String pattern) {
        this.mPatternMap.clear();
        addPattern(tag, pattern);
    }

    /**
     * 设置@的颜色
     */
    public void setMentionTextColor(int color) {
        // Takes effect on the next colorMentionString run, which follows a text change.
        this.mMentionTextColor = color;
    }

    /**
     * Set by addFilterRange and cleared by the next onTextChanged; while true, that change skips
     * repositioning.
     */
    private boolean isAtFriend;

    /**
     * set the text of the {@link #mRangeArrayList} color specified by {@link #mMentionTextColor}
     */
    private void colorMentionString() {
        final Editable editable = getText();
        if (editable == null
                || TextUtils.isEmpty(editable.toString())) {
            return;
        }

        // Every ForegroundColorSpan is removed, mention or not, so colors left at old or deleted
        // mention positions are gone before fresh spans go on.
        ForegroundColorSpan[] fcs = editable.getSpans(0, editable.length(), ForegroundColorSpan.class); //移除多个ForegroundColorSpan span

        if (fcs != null) {
            for (ForegroundColorSpan f : fcs) {
                editable.removeSpan(f);
            }
        }
        for (SpfAsyncdynamic.AtUserInfo range : mRangeArrayList) {
            // Records that would run past the end of the text are skipped, since setSpan throws
            // for an end beyond the text length.
            if (range.getLength() + range.getPosition() <= editable.length()) {
                // INCLUSIVE_EXCLUSIVE colors text typed right at a mention's start but not text
                // typed at its end.
                editable.setSpan(
                        new ForegroundColorSpan(mMentionTextColor),
                        range.getPosition(),
                        range.getPosition() + range.getLength(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Only selection ends strictly inside a mention count; a cursor on the mention's start or
        // end edge gets null and is left alone.
        final SpfAsyncdynamic.AtUserInfo toucheableObject = getRangeOfNearbyMentionString(selStart, selEnd);
        if (toucheableObject == null) {
            return;
        }

        if (selStart == selEnd) {
            // A collapsed cursor snaps to the nearer edge, ties going to the end: for a mention at
            // 5 of length 4, cursor 6 goes to 5 and cursor 7 goes to 9.
            final int anchor = getAnchorPosition(selStart, toucheableObject);
            int anchorPosition = anchor > getText().length() ? getText().length() : anchor;
            // Skips setSelection when nothing would move, since setSelection calls back into
            // onSelectionChanged.
            if (selStart == anchorPosition) {
                return;
            }
            try {
                setSelection(anchorPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A range selection is widened to cover the whole mention on whichever side it cuts
            // into.
            if (selEnd < toucheableObject.getPosition() + toucheableObject.getLength()) {
                setSelection(selStart, toucheableObject.getPosition() + toucheableObject.getLength());
            }
            if (selStart > toucheableObject.getPosition()) {
                setSelection(toucheableObject.getPosition(), selEnd);
            }
        }
    }

    private SpfAsyncdynamic.AtUserInfo getRangeOfNearbyMentionString(int start, int end) {
        if (mRangeArrayList == null)
            return null;

        for (SpfAsyncdynamic.AtUserInfo r : mRangeArrayList) {
            if (isWrappedBy(start, end, r)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Unlike the nearby lookup, this one also matches the cursor just after a mention's end: start
     * is shifted back one, so cursor 9 with a mention at 5 of length 4 gives contains(8, 9) and
     * matches, while cursor 5 gives start 4 and does not.
     */
    private SpfAsyncdynamic.AtUserInfo getRangeOfClosestMentionElement(final int pStart, final int pEnd) {
        if (mRangeArrayList == null) {
            return null;
        }

        final int start = pStart - 1;
        final int end = pEnd;
        final SpfAsyncdynamic.AtUserInfo closestRange = null;

        for (SpfAsyncdynamic.AtUserInfo r : mRangeArrayList) {
            if (contains(start, end, r)) {
                return r;
            }
        }
        return closestRange;
    }

    boolean contains(int start, int end, SpfAsyncdynamic.AtUserInfo range) {
        if (range == null) {
            return false;
        }

        // Inclusive at both edges, unlike isWrappedBy.
        return (range.getPosition() <= start) && (range.getPosition() + range.getLength() >= end);
    }

    boolean isEqual(int start, int end, SpfAsyncdynamic.AtUserInfo range) {
        if (range == null) {
            return false;
        }

        return (range.getPosition() == start && range.getPosition() + range.getLength() == end)
                || (range.getPosition() == end && range.getPosition() + range.getLength() == start);
    }

    boolean isWrappedBy(int start, int end, SpfAsyncdynamic.AtUserInfo range) {
        if (range == null) {
            return false;
        }

        // Strict at both edges: true when either selection end lies in the open interval between
        // position and position+length.
        return (start > range.getPosition() && start < range.getPosition()
                + range.getLength())
                || end > range.getPosition()
                && end < range.getPosition() + range.getLength();
    }

    int getAnchorPosition(int selectionIndex, SpfAsyncdynamic.AtUserInfo range) {
        if (range == null) {
            return 0;
        }
        int offsetStart = selectionIndex - range.getPosition();
        int offsetEnd = range.getPosition() + range.getLength() - selectionIndex;

        return (offsetStart - offsetEnd) >= 0 ? range.getPosition()
                + range.getLength() : range.getPosition();
    }

    public List<SpfAsyncdynamic.AtUserInfo> getMentionList() {
        // Returns the live list itself, so a caller's changes alter the tracked mentions.
        return mRangeArrayList;
    }

    private class HackInputConnection extends InputConnectionWrapper {

        private EditText editText;

        HackInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // A backspace press at the end of or inside a mention deletes the whole mention
            // instead of one char, puts the cursor at its start and consumes the event by
            // returning true.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                final int selectionStart = editText.getSelectionStart();
                final int selectionEnd = editText.getSelectionEnd();
                final SpfAsyncdynamic.AtUserInfo mentionRange = MentionEditText.this.getRangeOfClosestMentionElement(selectionStart, selectionEnd);

                if (mentionRange != null) {
                    // The delete calls onTextChanged with start at the '@' and lengthBefore equal
                    // to the mention length, which drops the record there.
                    this.editText.getText().delete(mentionRange.getPosition(), mentionRange.getPosition() + mentionRange.getLength());
                    setSelection(mentionRange.getPosition(), mentionRange.getPosition());
                    return true;
                } else {
                    return super.sendKeyEvent(event);
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // A one-char backward delete is replayed as a DEL press and release so it goes
                // through the mention check in sendKeyEvent; the result is true only if both
                // events are handled.
                return this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                && this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        this.mOnMentionInputListener = onMentionInputListener;
    }

    /**
     * Receives the tag string when a single typed character equals a registered tag.
     */
    public interface OnMentionInputListener {
        void onMentionCharacterInput(String str);

    }
}
