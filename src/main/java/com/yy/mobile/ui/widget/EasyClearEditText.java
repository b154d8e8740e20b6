/*
 * Edit text that can show an icon in its right compound-drawable slot and pass taps on that icon
 * to a listener, along with an integer tag; a static factory supplies a listener that clears the
 * text. The icon, the tap switch and the tag come from XML attributes read once at construction,
 * or from the setters. The icon is put in place when the view is first attached or when
 * updateSmartIcon is called. isSmartIconShow records whether it is in place, and the overridden
 * setCompoundDrawablesWithIntrinsicBounds clears that flag whenever the right slot is emptied,
 * which stops onTouchEvent from treating right-edge taps as icon taps.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.yy.mobile.framework.R;

public class EasyClearEditText extends EditText {

    private static final String TAG = "EasyClearEditText";
    /**
     * is attached to window
     */
    private boolean isAttached = false;
    /**
     * get smart icon with in EasyClearEditText if set allowInteractive true
     */
    private boolean allowInteractive = true;
    /**
     * is smart icon show
     */
    private boolean isSmartIconShow = false;
    /**
     * smart icon which show on the right of EasyClearEditText
     */
    private Drawable smartIcon = null;
    /**
     * the resId of smartIcon or user defined
     */
    private int smartIconTag = -1;
    /**
     * smart icon click listener
     */
    private OnSmartIconClickListener smartIconClickListener;
    /**
     * Created during construction and added or removed as the view attaches or detaches. It stays
     * null in the layout editor, where createTextWatcher skips it.
     */
    private TextWatcher textWatcher;

    /**
     * 实现智能按钮的点击监听接口
     */
    public static interface OnSmartIconClickListener {
        /**
         * 传递智能按钮的tag和用户的EasyClearEditText
         *
         * @param smartIconTag tag
         * @param edt          EasyClearEditText
         */
        void onClick(int smartIconTag, EasyClearEditText edt);
    }

    public EasyClearEditText(Context context) {
        super(context);
        init(null);
    }

    public EasyClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EasyClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void createTextWatcher() {
        if(!isInEditMode()) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }
    }

    public Drawable getSmartIcon() {
        return smartIcon;
    }

    public OnSmartIconClickListener getSmartIconClickListener() {
        return smartIconClickListener;
    }

    /**
     * Each call builds a new listener. Its click empties the text and ignores the tag.
     */
    public static OnSmartIconClickListener getDefaultSmartIconClickListener() {
        return new OnSmartIconClickListener() {

            @Override
            public void onClick(int tag, EasyClearEditText edt) {
                edt.setText("");
            }
        };
    }

    public int getSmartIconTag() {
        return smartIconTag;
    }

    /**
     * Walks only the attributes actually present in the XML, so any attribute not set there leaves
     * its field at the default of true, null or -1.
     */
    private void handleAttrs(AttributeSet attrs) {
        if(!isInEditMode()) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.EasyClearEditText);

            int attrCount = arr.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                int attr = arr.getIndex(i);
                if (attr == R.styleable.EasyClearEditText_allowInteractive) {
                    allowInteractive = arr.getBoolean(R.styleable.EasyClearEditText_allowInteractive, true);
                } else if (attr == R.styleable.EasyClearEditText_tipsIcon) {

                    // A missing or zero resource id clears the icon.
                    int iconId = arr.getResourceId(R.styleable.EasyClearEditText_tipsIcon, 0);
                    if (iconId > 0)
                        smartIcon = arr.getResources().getDrawable(iconId);
                    else
                        smartIcon  = null;

                } else if (attr == R.styleable.EasyClearEditText_tag) {

                    // The tag may be an integer resource reference, resolved through getInteger,
                    // or a literal integer read with getInt. For example, tag="3" has no resource
                    // id, so the getInt branch yields 3.
                    int resId = arr.getResourceId(R.styleable.EasyClearEditText_tag, 0);
                    if (resId > 0)
                        smartIconTag = arr.getResources().getInteger(resId);
                    else {
                        smartIconTag = arr.getInt(R.styleable.EasyClearEditText_tag, -1);
                    }
                }
            }

            // Returns the TypedArray to the shared pool, so arr must not be read after this.
            arr.recycle();
        }
    }

    /**
     * A positive value shows the icon if it is not already shown, and zero hides it. Negative
     * values change nothing.
     */
    private void handleSmartIconVisibility(int s) {
        if (s > 0 && !isSmartIconShow) {
            showSmartIcon();
        } else if (s == 0) {
            hideSmartIcon();
        }
    }

    /**
     * Keeps the left, top and bottom drawables and empties only the right slot. The override below
     * then resets isSmartIconShow.
     */
    private void hideSmartIcon() {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null && drawables.length == 4) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void init(AttributeSet attrs) {
        createTextWatcher();
        handleAttrs(attrs);
    }

    public boolean isAllowInteractive() {
        return allowInteractive;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag ensures the watcher is never added twice. Detach clears the flag, so a later
        // re-attach adds the watcher and shows the icon again.
        if (!isAttached) {
            isAttached = true;
            addTextChangedListener(textWatcher);
            // An icon set in XML or through setSmartIcon before attaching appears here. A null
            // icon clears all four compound drawables instead.
            showSmartIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isAttached) {
            isAttached = false;
            removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so the listener fires once per tap, on release. Every event
        // still reaches super.onTouchEvent, so normal cursor and focus handling continues.
        if (allowInteractive && isSmartIconShow && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawables();
            if (drawables != null && drawables.length == 4) {
                Drawable smartIcon = drawables[2];//there are 4 directions are  0: left, 1: top, 2: right, 3: bottom
                // Bounds are set to the intrinsic size by setCompoundDrawablesWithIntrinsicBounds.
                // An empty right slot counts as width 0, which leaves only the right padding as
                // the hit zone.
                int smartIconWidth = smartIcon == null ? 0 : smartIcon.getBounds().width();
                // The view's own X is compared with its width, so the hit test does not depend on
                // where the parent sits on screen. For example, with
                // width 500, icon width 40 and padding 16, a tap at x 444 or more counts.
                if (event.getX() >= (getWidth() - smartIconWidth - getPaddingRight())) {//paddingRight is very very important
                    // Without a listener the tap is ignored. The tag passed is the field value,
                    // which is -1 unless set from XML or setSmartIconTag.
                    if (smartIconClickListener != null) smartIconClickListener.onClick(smartIconTag, this);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setAllowInteractive(boolean interactive) {
        this.allowInteractive = interactive;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Any call that empties the right slot, from this class or from outside, marks the icon as
        // not shown, which turns off the tap handling in onTouchEvent.
        if (isSmartIconShow && right == null) {
            isSmartIconShow = false;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        // The same rule applies to the resource-id overload, where 0 means no drawable.
        if (isSmartIconShow && right == 0) {
            isSmartIconShow = false;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Only stores the icon. It appears on the next attach or updateSmartIcon call.
     */
    public void setSmartIcon(Drawable smartIcon) {
        this.smartIcon = smartIcon;
    }

    public void setSmartIcon(int smartIcon) {
        // 0 clears the icon. Any other value must be a drawable resource id.
        this.smartIcon = smartIcon == 0 ? null : getResources().getDrawable(smartIcon);
    }

    public void setSmartIconClickListener(OnSmartIconClickListener clickListener) {
        this.smartIconClickListener = clickListener;
    }

    public void setSmartIconTag(int tag) {
        this.smartIconTag = tag;
    }

    private void showSmartIcon() {
        if (smartIcon != null) {
            // The flag is set before the setter call. Because the right drawable passed is
            // non-null, the override leaves the flag true.
            isSmartIconShow = true;
            Drawable[] drawables = getCompoundDrawables();
            if (drawables != null && drawables.length == 4) {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], smartIcon, drawables[3]);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, smartIcon, null);
            }
        } else {
            // With no icon, all four compound drawables are cleared, including any left, top or
            // bottom ones set elsewhere.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Call after setSmartIcon to show the new icon right away on an already attached view.
     */
    public void updateSmartIcon() {
        showSmartIcon();

    }

}
