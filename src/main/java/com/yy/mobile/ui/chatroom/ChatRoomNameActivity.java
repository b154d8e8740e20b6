/*
 * Screen for editing a group's name: the text field begins with a fixed channel-id prefix plus a
 * space, shown in gray, and at most 10 characters may follow it. onCreate and onDestroy hand their
 * bodies to ActivityLifeHook through OnCreateClosure and OnDestroyClosure. The static onCreateBody
 * reads and validates the intent, fills the field, then wires the back, confirm and text listeners
 * and a kick subscription that closes the page. The listener classes reach back into editText,
 * mChannelId, gid and the lazily created progress dialog, so those fields are shared state.
 */
package com.yy.mobile.ui.chatroom;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.member.MemberListStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类名称：ChatRoomNameActivity
 * 类描述：群名称修改
 */

public class ChatRoomNameActivity extends BaseActivity {
    public static final String GROUP_CHANNEL_ID = "group_channel_id";
    /**
     * Result code that ConfirmSuccessConsumer sets on a successful rename, with the new name in
     * the "group_name" extra.
     */
    public static final int UPDATE_GROUP_NAME_CODE = 168;
    private static JoinPoint.StaticPart toastShowSignature;
    private static JoinPoint.StaticPart onCreateSignature;
    private static JoinPoint.StaticPart onDestroySignature;
    private ImageView imgBack;
    private TextView tvNum;
    private TextView tvOk;
    private String strNum = "%s字";
    EditText editText;
    /**
     * Once onCreateBody validates it, holds the channel id plus one trailing space, e.g. "8848 ".
     * Its length is the prefix size used by getSpannableString, the text watcher and the confirm
     * check.
     */
    String mChannelId;
    long gid;
    /**
     * Static and shared by every instance: onCreate sets it to 10 plus the prefix length, so each
     * creation starts from the same base.
     */
    public static int MAX_LENGTH = 10;
    private String mGroupName;

    private TimeOutProgressDialog timeOutProgressDialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinFactory = new Factory("ChatRoomNameActivity.java", ChatRoomNameActivity.class);
        toastShowSignature = joinFactory.makeSJP("method-call", joinFactory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 110);
        onCreateSignature = joinFactory.makeSJP("method-execution", joinFactory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.chatroom.ChatRoomNameActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 90);
        onDestroySignature = joinFactory.makeSJP("method-execution", joinFactory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.chatroom.ChatRoomNameActivity", "", "", "", "void"), 207);
    }

    /**
     * Colors the prefix gray and anything after it dark. Every caller passes text starting with
     * mChannelId, which keeps the gray span's end within the text; the second span is skipped when
     * the text is exactly the prefix.
     */
    private SpannableString getSpannableString(String name) {
        SpannableString str = new SpannableString(name);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,mChannelId.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if(name.length() > mChannelId.length()){
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")),mChannelId.length(),name.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    private void initListener() {
        imgBack.setOnClickListener(new BackClickListener(this));
        editText.addTextChangedListener(textWatcher);
        tvOk.setOnClickListener(new ConfirmClickListener(this));
    }

    //被踢出时关闭页面
    private void initRxJava() {
        // Delivered on the main thread because the consumer calls finish. The empty error consumer
        // swallows stream errors, so RxJava does not report them as unhandled.
        MemberListStore.INSTANCE.kickMeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
    /**
     * Enforces the prefix and length limit on every edit. With prefix "8848 " (MAX_LENGTH 15),
     * "884 x" lost the prefix and is reset to "8848 ". "8848 abcdefghijkl" (17 chars) is cut to 15
     * and the counter shows 0. "8848 ab" stays and shows 15 - 7 = 8.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();
            // Detached while calling setText, since setText would otherwise fire afterTextChanged
            // again and recurse.
            editText.removeTextChangedListener(this);
            if(!name.startsWith(mChannelId)){
                editText.setText(getSpannableString(mChannelId));
            }else if(name.length() > MAX_LENGTH){
                editText.setText(getSpannableString(name.substring(0,MAX_LENGTH)));
                tvNum.setText(String.format(strNum,0));
            }else {
                editText.setText(getSpannableString(name));
                tvNum.setText(String.format(strNum, MAX_LENGTH - name.length()));
            }
            editText.addTextChangedListener(this);
            // Puts the cursor at the end of the rebuilt text, because replacing the text does not
            // keep the user's position.
            editText.setSelection(editText.getText().length());
        }
    };

    /**
     * Runs the creation work when ActivityLifeHook proceeds through OnCreateClosure; being static,
     * it reaches super.onCreate through superOnCreate.
     */
    static final void onCreateBody(ChatRoomNameActivity activity, Bundle savedInstanceState, JoinPoint jp) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_chat_room_name);
        activity.tvOk = (TextView) activity.findViewById(R.id.tv_ok);
        activity.tvNum = (TextView) activity.findViewById(R.id.tv_remain_num);
        activity.imgBack = (ImageView) activity.findViewById(R.id.img_back);
        activity.editText = (EditText) activity.findViewById(R.id.edit_name);
        if(activity.getIntent() != null){
            activity.mGroupName = activity.getIntent().getStringExtra("group_name");
            activity.mChannelId = activity.getIntent().getStringExtra(GROUP_CHANNEL_ID);
            activity.gid = activity.getIntent().getLongExtra("key_groupid",0);
            // Without a channel id extra, the id is the group name up to its first space, e.g.
            // "8848 Friends" gives "8848". A name with no space, or one starting with a space,
            // leaves it empty and fails the check below.
            if(FP.empty(activity.mChannelId) && !FP.empty(activity.mGroupName)){
                int index = activity.mGroupName.indexOf(" ");
                if(index > 0){
                    activity.mChannelId = activity.mGroupName.substring(0,index);
                }
            }
            // A missing name, a missing or non-positive gid (default 0) or an empty channel id
            // shows an error toast, logs the values and closes the screen before any view is
            // filled.
            if(FP.empty(activity.mGroupName) || activity.gid <=0 || FP.empty(activity.mChannelId)){
                Toast toast = Toast.makeText(activity.getApplicationContext(), "数据错误，请重试", Toast.LENGTH_SHORT);
                // 经 ToastExceptionHook 切面显示
                JoinPoint showJp = Factory.makeJP(toastShowSignature, activity, toast);
                toastShowAdvice(activity, toast, showJp, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJp);
                MLog.info("ChatRoomNameActivity","mGroupName:%s channelId:%s gid:%s",activity.mGroupName,activity.mChannelId,activity.gid);
                activity.finish();
                return;
            }
            // The trailing space becomes part of the prefix, so typed text follows a space after
            // the id.
            activity.mChannelId +=" ";
        }
        // A name that does not start with the prefix is replaced by the bare prefix, which keeps
        // getSpannableString's precondition.
        if(!activity.mGroupName.startsWith(activity.mChannelId)){
            activity.mGroupName = activity.mChannelId;
        }
        // Example: prefix "8848 " (5 chars) gives MAX_LENGTH 15, and the name "8848 Friends" (12
        // chars) leaves 3.
        MAX_LENGTH = 10 + activity.mChannelId.length();
        activity.editText.setText(activity.getSpannableString(activity.mGroupName));
        activity.editText.setSelection(activity.mGroupName.length());
        activity.tvNum.setText(String.format(activity.strNum,MAX_LENGTH - activity.mGroupName.length()));
        // Listeners are attached only after the initial setText, so the watcher does not run on
        // it.
        activity.initListener();
        activity.initRxJava();
    }

    /**
     * Nulling the field after hiding means a later getTimeOutProgressDialog call builds a fresh
     * dialog.
     */
    static final void onDestroyBody(ChatRoomNameActivity activity, JoinPoint jp) {
        activity.superOnDestroy();
        TimeOutProgressDialog dialog = activity.timeOutProgressDialog;
        if (dialog != null) {
            dialog.hideProcessProgress();
            activity.timeOutProgressDialog = null;
        }
    }

    private static final void toastShowBody(ChatRoomNameActivity activity, Toast toast, JoinPoint jp) {
        toast.show();
    }

    /**
     * On Android 7.1 (API 25) the target is first passed to hook.hookToast. The show call runs
     * inside a try that prints and swallows any Throwable, so a failing toast does not abort
     * onCreateBody.
     */
    private static final void toastShowAdvice(ChatRoomNameActivity activity, Toast toast, JoinPoint jp,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            toastShowBody(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily builds the one progress dialog shared by the confirm click and both result consumers.
     */
    public TimeOutProgressDialog getTimeOutProgressDialog() {
        if (timeOutProgressDialog == null) {
            timeOutProgressDialog = new TimeOutProgressDialog(this);
        }
        return timeOutProgressDialog;
    }

    // 通过 ActivityLifeHook 切面执行 onCreateBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint jp = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            ActivityLifeHook lifeAspect = ActivityLifeHook.aspectOf();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = savedInstanceState;
            state[2] = jp;
            // Slot order (activity, bundle, join point) must match the casts in
            // OnCreateClosure.run; onCreateBody runs only if the aspect proceeds.
            lifeAspect.onCreateAspect(this, new OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow never returns; the outer throw just tells the compiler this path ends.
            throw rethrow(throwable);
        }
    }

    // 通过 ActivityLifeHook 切面执行 onDestroyBody
    @Override
    protected void onDestroy() {
        try {
            JoinPoint jp = Factory.makeJP(onDestroySignature, this, this);
            ActivityLifeHook lifeAspect = ActivityLifeHook.aspectOf();
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = jp;
            // Two-slot state (activity, join point) matching the casts in OnDestroyClosure.run.
            lifeAspect.onDestroyAspect(this, new OnDestroyClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred T is erased at runtime, so the original Throwable is thrown as
        // is.
        throw (T) thrown;
    }

    /**
     * Static body methods cannot use super, so these instance helpers expose the BaseActivity
     * implementations.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

}
