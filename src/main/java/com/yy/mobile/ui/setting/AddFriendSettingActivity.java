/*
 * Settings screen for how others may add the user as a friend, with four strategy rows and a score
 * field. Each lifecycle method hands a closure to ActivityLifeHook. Those closures inflate the
 * layout, wire the listeners and subscribe to SDK results; they refresh from the friend core on
 * resume and dispose the subscription on destroy. Rows 1, 2 and 4 write to the friend core on
 * click; the score is written only when the user leaves by the back key or the title-bar back.
 * isjifenSend and zeroSend are shared with the listener classes and steer that exit logic.
 */
package com.yy.mobile.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.event.SdkResultEventArgs;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddFriendSettingActivity extends BaseActivity {

    private static final String TAG = "AddFriendSettingActivity";
    /**
     * Static join-point parts built once in the static initializer; the two show() parts mark the
     * toast calls in onKeyDown.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart zeroToastJoinPoint;
    private static JoinPoint.StaticPart emptyToastJoinPoint;
    private SimpleTitleBar mTitleBar;
    /**
     * Subscription to SdkResultEventArgs, set in onCreateBody and disposed in onDestroyBody.
     */
    private Disposable disposable;
    private LinearLayout add_friend_strategy_01;
    private LinearLayout add_friend_strategy_02;
    private LinearLayout add_friend_strategy_03;
    private LinearLayout add_friend_strategy_04;

    /**
     * True while the score row is the active choice: touching the field, setBgVisibile(3) or
     * multi-digit input sets it, while the other rows and a saved score clear it. Only when it is
     * true do the exit handlers save the score.
     */
    boolean isjifenSend = false;
    /**
     * Set when the score field becomes empty or exactly "0"; while set, leaving resets the field
     * and limit to 1 and keeps the screen open with a toast.
     */
    boolean zeroSend = false;
    private TextView question_title;
    private ImageView iv_mark_blue1, iv_mark_blue2, iv_mark_blue3, iv_mark_blue4;
    /**
     * Package-visible so the title-bar listener can read and reset it.
     */
    EditText edit_jifen;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendSettingActivity.java", AddFriendSettingActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.setting.AddFriendSettingActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 56);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.setting.AddFriendSettingActivity", "", "", "", "void"), 121);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.setting.AddFriendSettingActivity", "", "", "", "void"), 309);
        zeroToastJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 354);
        emptyToastJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 361);
    }

    // The lifecycle body runs through the ActivityLifeHook aspect.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // onCreateBody runs only through this closure; any Throwable raised on the way is
            // rethrown unchanged by rethrow$.
            hook.onCreateAspect(this, new AddFriendSettingActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void onCreateBody(AddFriendSettingActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The base onCreate runs first, then the layout is set, since the init methods below look
        // up views in it.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_addfriend_verification);
        activity.initTitleBar();
        // initView must come before initListener, because the listeners are attached to the views
        // that initView looks up.
        activity.initView();
        activity.initListener();
        // Results are delivered on the main thread because the consumer updates views.
        activity.disposable = RxBus.getDefault().register(SdkResultEventArgs.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AddFriendSettingActivity$1(activity));
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_add_verification));
        // The back button gets the listener that settles the score before finishing.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new AddFriendSettingActivity$2(this));
    }

    private void initListener() {
        // Touching the field selects the score row; returning false lets the EditText still handle
        // the touch for focus and cursor.
        edit_jifen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isjifenSend = true;
                setBgVisibile(3);
                return false;
            }
        });

        edit_jifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removed while this method edits the text, so its own setText calls do not
                // re-enter it; it is added back at the end.
                edit_jifen.removeTextChangedListener(this);
                String str = s.toString();
                int length = s.toString().length();

                // Typing "0" or deleting the last digit sets zeroSend and leaves the field empty.
                if ((length == 1 && str.equals(("0"))) || (length == 0)) {
                    zeroSend = true;
                    edit_jifen.setText("");
                }
                // A single non-zero digit such as "7" clears zeroSend; parsing and writing it back
                // gives the same text, and the cursor moves to the end.
                if (!StringUtils.isNullOrEmpty(s.toString()) && length == 1) {
                    if (!str.equals(("0"))) {
                        zeroSend = false;
                        int safenum = Integer.valueOf(s.toString());
                        String jifenStartfourNum = String.valueOf(safenum);
                        edit_jifen.setText(jifenStartfourNum);
                        edit_jifen.setSelection(edit_jifen.length());
                    }
                }
                //去掉积分开头的0
                if (!StringUtils.isNullOrEmpty(s.toString()) && length > 1) {
                    // Multi-digit input also marks the score row active.
                    zeroSend = false;
                    isjifenSend = true;
                    int safenum = Integer.valueOf(s.toString());
                    String jifenStartfourNum = String.valueOf(safenum);
                    // Text is rewritten only when parsing dropped leading zeros: "0045" becomes
                    // "45" (length 2 versus 4), while "450" is left as typed.
                    if (jifenStartfourNum.length() != length) {
                        edit_jifen.setText(jifenStartfourNum);
                        edit_jifen.setSelection(edit_jifen.length());
                    }
                }
                edit_jifen.addTextChangedListener(this);
            }
        });

        add_friend_strategy_01.setOnClickListener(new AddFriendSettingActivity$5(this));

        add_friend_strategy_02.setOnClickListener(new AddFriendSettingActivity$6(this));

        add_friend_strategy_03.setOnClickListener(new AddFriendSettingActivity$7(this));

        add_friend_strategy_04.setOnClickListener(new AddFriendSettingActivity$8(this));


    }

    private void initView() {
        add_friend_strategy_01 = (LinearLayout) findViewById(R.id.add_friend_strategy_01);
        add_friend_strategy_02 = (LinearLayout) findViewById(R.id.add_friend_strategy_02);
        add_friend_strategy_03 = (LinearLayout) findViewById(R.id.add_friend_strategy_03);
        add_friend_strategy_04 = (LinearLayout) findViewById(R.id.add_friend_strategy_04);
        iv_mark_blue1 = (ImageView) findViewById(R.id.iv_mark_blue1);
        iv_mark_blue2 = (ImageView) findViewById(R.id.iv_mark_blue2);
        iv_mark_blue3 = (ImageView) findViewById(R.id.iv_mark_blue3);
        iv_mark_blue4 = (ImageView) findViewById(R.id.iv_mark_blue4);
        question_title = (TextView) findViewById(R.id.question_title);
        edit_jifen = (EditText) findViewById(R.id.edit_jifen);
        // The field starts at 1; the TextWatcher is not attached yet, so this does not touch
        // zeroSend.
        edit_jifen.setText(String.valueOf(1));
        edit_jifen.setSelection(edit_jifen.length());
        // The initial highlight comes from getVerificationPolicy(), read here as the strategy
        // number; any value outside 1 to 4 falls to the default case.
        setBgVisibile(CoreManager.getCore(IImFriendCore.class).getVerificationPolicy());
    }

    /**
     * Shows the check mark of one strategy row and hides the others, and sets isjifenSend and the
     * score field's focus to match; only case 3 focuses the field and shows the keyboard.
     */
    final void setBgVisibile(int strategy) {
        switch (strategy) {
            case 1:
                iv_mark_blue1.setVisibility(View.VISIBLE);
                iv_mark_blue2.setVisibility(View.INVISIBLE);
                iv_mark_blue3.setVisibility(View.INVISIBLE);
                iv_mark_blue4.setVisibility(View.INVISIBLE);
                isjifenSend = false;
                setFocus(false);
                break;
            case 2:
                iv_mark_blue1.setVisibility(View.INVISIBLE);
                iv_mark_blue2.setVisibility(View.VISIBLE);
                iv_mark_blue3.setVisibility(View.INVISIBLE);
                iv_mark_blue4.setVisibility(View.INVISIBLE);
                isjifenSend = false;
                setFocus(false);
                break;
            case 3:
                iv_mark_blue1.setVisibility(View.INVISIBLE);
                iv_mark_blue2.setVisibility(View.INVISIBLE);
                iv_mark_blue3.setVisibility(View.VISIBLE);
                iv_mark_blue4.setVisibility(View.INVISIBLE);
                isjifenSend = true;
                setFocus(true);
                break;
            case 4:
                iv_mark_blue1.setVisibility(View.INVISIBLE);
                iv_mark_blue2.setVisibility(View.INVISIBLE);
                iv_mark_blue3.setVisibility(View.INVISIBLE);
                iv_mark_blue4.setVisibility(View.VISIBLE);
                isjifenSend = false;
                setFocus(false);
                break;
            // Any other value marks row 1 like case 1, but leaves isjifenSend unchanged.
            default:
                iv_mark_blue1.setVisibility(View.VISIBLE);
                iv_mark_blue2.setVisibility(View.INVISIBLE);
                iv_mark_blue3.setVisibility(View.INVISIBLE);
                iv_mark_blue4.setVisibility(View.INVISIBLE);
                setFocus(false);
                break;
        }

    }

    private static final void showZeroToastBody(AddFriendSettingActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // ToastExceptionHook advice around Toast.show().
    private static final void showZeroToastAdvice(AddFriendSettingActivity activity, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is the toast, so this cast requires the app Toast to be an
        // android.widget.Toast.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // On API 25 (Android 7.1) only, hookToast is applied to the toast before it is shown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show() is printed and swallowed, so onKeyDown still returns normally.
        try {
            showZeroToastBody(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showEmptyToastBody(AddFriendSettingActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same advice as showZeroToastAdvice, for the blank-field toast.
     */
    private static final void showEmptyToastAdvice(AddFriendSettingActivity activity, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showEmptyToastBody(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With zeroSend set, the limit and field go back to 1 and a toast is shown; returning
            // false without calling super skips the base back handling, so the screen stays open.
            if (zeroSend) {
                zeroSend = false;
                edit_jifen.setText(String.valueOf(1));
                CoreManager.getCore(IImFriendCore.class).setAddBuddyScoreLimit(1);
                Toast toast = Toast.makeText(this, R.string.jifen_settting_tip, Toast.LENGTH_SHORT);
                JoinPoint joinPoint = Factory.makeJP(zeroToastJoinPoint, this, toast);
                showZeroToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                return false;
            }

            // Score row active with a blank field gets the same reset and toast.
            if (isjifenSend && BlankUtil.isBlank(edit_jifen.getText())) {
                edit_jifen.setText(String.valueOf(1));
                CoreManager.getCore(IImFriendCore.class).setAddBuddyScoreLimit(1);
                Toast toast = Toast.makeText(this, R.string.jifen_settting_tip, Toast.LENGTH_SHORT);
                JoinPoint joinPoint = Factory.makeJP(emptyToastJoinPoint, this, toast);
                showEmptyToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                return false;
            }

            // Blank field with another row active: there is nothing to save, so the default back
            // handling runs.
            if (BlankUtil.isBlank(edit_jifen.getText())) {
                return super.onKeyDown(keyCode, event);
            }

            // A parsed value from 1 to 99999 is saved: "500" sets the limit to 500, while "100000"
            // is ignored and back proceeds as usual.
            if (isjifenSend && (StringUtils.safeParseInt(edit_jifen.getText().toString()) > 0 &&
                StringUtils.safeParseInt(edit_jifen.getText().toString()) <= 99999)) {
                isjifenSend = false;
                CoreManager.getCore(IImFriendCore.class).setAddBuddyScoreLimit(StringUtils.safeParseInt(edit_jifen.getText().toString()));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            // onResumeBody runs through the closure handed to ActivityLifeHook, as in onCreate.
            hook.onResumeAspect(this, new AddFriendSettingActivity$OnResumeClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void onResumeBody(AddFriendSettingActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
        // Refreshes from the friend core on every resume, so the marks and fields match its
        // current values whenever the screen returns to the foreground.
        activity.updateView();
    }

    /**
     * Collects policy, score and question text from the friend core and applies them through
     * setVertity; the SDK-result consumer calls it too.
     */
    final void updateView() {
        // getVerificationPolicy() is read as the confirm type and getSelfNickname() as the question
        // text, as passed to setVertity.
        int confirmPolicy = CoreManager.getCore(IImFriendCore.class).getVerificationPolicy();
        int score = CoreManager.getCore(IImFriendCore.class).getScore();
        String question = CoreManager.getCore(IImFriendCore.class).getSelfNickname();
        setVertity(confirmPolicy, question, score);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new AddFriendSettingActivity$OnDestroyClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void onDestroyBody(AddFriendSettingActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        // Disposed so the bus consumer no longer calls updateView on this destroyed activity.
        if (activity.disposable != null) activity.disposable.dispose();
        CoreManager.unregisterClient(activity);
    }

    /**
     * true makes the score field focusable, focuses it and shows the keyboard; false clears focus
     * and hides the keyboard.
     */
    public void setFocus(boolean focus) {
        if (focus) {
            edit_jifen.setFocusable(true);
            edit_jifen.setFocusableInTouchMode(true);
            edit_jifen.requestFocus();
            showIME(edit_jifen);
        } else {
            edit_jifen.clearFocus();
            hideIME(edit_jifen);
        }
    }

    /**
     * Applies a stored policy to the view: 1 and 2 only move the mark; 3 also fills the score
     * field; 4 also shows the question text when it is not blank; any other value changes nothing.
     */
    public void setVertity(int confirmType, String question, int score) {
        if (confirmType == 1) {
            setBgVisibile(1);
        } else if (confirmType == 2) {
            setBgVisibile(2);
        } else if (confirmType == 3) {
            setBgVisibile(3);
            // Out-of-range scores show 1: a score of 0 or 100000 gives "1", and 300 gives "300".
            // This setText runs the TextWatcher, which clears zeroSend for any of these values.
            if (score > 0 && score <= 99999) {
                edit_jifen.setText(String.valueOf(score));
            } else {
                edit_jifen.setText(String.valueOf(1));
            }
            edit_jifen.setSelection(edit_jifen.length());
        } else if (confirmType == 4) {
            if (!BlankUtil.isBlank(question))
                question_title.setText(question);
            setBgVisibile(4);
        }
    }

    /**
     * Throws any Throwable unchecked: T is inferred as RuntimeException at the call site, so
     * checked exceptions pass without a throws clause. The RuntimeException return type only lets
     * callers write throw rethrow$(...); it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges to the base-class lifecycle methods, needed because the static body methods
     * cannot use super themselves.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onResume() {
        super.onResume();
    }
}
