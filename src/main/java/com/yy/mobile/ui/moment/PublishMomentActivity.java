/*
 * Builds the screen for writing a moment with text, selected images and voice widgets. onCreate
 * does not set up the screen itself: it hands ActivityLifeHook a closure, and when the hook runs
 * it, onCreate_aroundBody0 calls the base onCreate, sets the layout and runs initUI. initUI finds
 * the views, attaches the back and publish click listeners and opens the photo picker from the
 * adapter's add-image callback. The picker's result comes back through onActivityResult, which
 * fills the image adapter with file paths. The publish label starts greyed out and unclickable,
 * and the voice widgets start hidden.
 */
package com.yy.mobile.ui.moment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.photopicker2.MediaLoader;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class PublishMomentActivity extends BaseActivity {
    /**
     * Static description of onCreate's execution. initJoinPoints fills it once in the static
     * block, and onCreate reuses it for every join point it builds.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    private EditText editPublishText;
    private RecyclerView addPublishImageRecycle;
    private PublishImageAdapter publishImageAdapter;
    private RadioButton checkJoinChannel;
    private boolean isJoinChannel = false;
    private View btnPublishVoice;

    private View deleteVoice;
    private TextView tvPublish;
    private TextView tvVoiceSeconds;
    private ImageView ivBack;
    private ImageView voiceAnimate;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishMomentActivity.java", PublishMomentActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.moment.PublishMomentActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 50);
    }

    /**
     * Sets the publish label to the highlight colour and makes it clickable only when true;
     * otherwise it turns grey and ignores taps. It reads tvPublish, so it can run only after
     * initUI.
     */
    private void changePublishTextState(boolean isValiable) {
        if (isValiable) {
            tvPublish.setTextColor(Color.parseColor("#f8cd00"));
            tvPublish.setClickable(true);
        } else {
            tvPublish.setTextColor(Color.parseColor("#bbbbbb"));
            tvPublish.setClickable(false);
        }
    }

    /**
     * Looks up every view, so it must run after setContentView; before that the lookups return
     * null and the setters below throw.
     */
    private void initUI() {
        ivBack = findViewById(R.id.title_back);
        tvPublish = findViewById(R.id.publish);

        ivBack.setOnClickListener(new PublishMomentActivity$1(this));

        tvPublish.setOnClickListener(new PublishMomentActivity$2(this));
        editPublishText = findViewById(R.id.content_text);

        btnPublishVoice = findViewById(R.id.publish_voice);
        deleteVoice = findViewById(R.id.delete_voice);
        tvVoiceSeconds = findViewById(R.id.voice_seconds);
        voiceAnimate = findViewById(R.id.voice_animate);

        addPublishImageRecycle = findViewById(R.id.selected_image);
        publishImageAdapter = new PublishImageAdapter(this, null);
        publishImageAdapter.setOnAddImageClickListtener(new PublishImageAdapter.OnAddImageClickListtener() {
            @Override
            public void onClickAddImage() {
                // Request code 3 is the only one onActivityResult handles, so the picked images
                // come back there.
                NavigationUtils.toPhotoPickActivityForResult(PublishMomentActivity.this, 3, 9);

            }
        });
        addPublishImageRecycle.setAdapter(publishImageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the selected images out in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addPublishImageRecycle.setLayoutManager(linearLayoutManager);

        checkJoinChannel = findViewById(R.id.check_join_channel);

        // These calls need the view fields assigned above, so they must stay at the end.
        changePublishTextState(false);
        showVoiceView(false);
    }

    /**
     * Holds the real onCreate body. It is static, so the closure passes the activity in as its
     * first argument. The order matters: the base onCreate runs first, then the layout is set,
     * then initUI looks up views in that layout.
     */
    static final void onCreate_aroundBody0(PublishMomentActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Static code cannot use super, so the private super$onCreate helper makes that call on
        // the instance.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_publish_moment);
        activity.initUI();
    }

    /**
     * Shows or hides the voice animation, the seconds label and the delete button together.
     */
    private void showVoiceView(boolean isShow) {
        if (isShow) {
            voiceAnimate.setVisibility(View.VISIBLE);
            tvVoiceSeconds.setVisibility(View.VISIBLE);
            deleteVoice.setVisibility(View.VISIBLE);
        } else {
            voiceAnimate.setVisibility(View.GONE);
            tvVoiceSeconds.setVisibility(View.GONE);
            deleteVoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.debug(this, "PublishMomentAct.onActivityResult, resultCode = " + resultCode);
        // Any result other than RESULT_OK, such as a cancelled picker, is logged and dropped
        // before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }
        switch (requestCode) {
            case 3:
                // A null intent or a null Boxing result leaves the adapter's images unchanged.
                if (data != null) {
                    ArrayList<BaseMedia> result = Boxing.getResult(data);
                    if (result != null) {
                        // The adapter works with path strings, so the picked media are converted
                        // before being handed over.
                        ArrayList<String> photoList = MediaLoader.mediaToPathList(result);
                        publishImageAdapter.setData(photoList);
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The real body runs in onCreate_aroundBody0 through ActivityLifeHook's around advice
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook activityLifeHook = ActivityLifeHook.aspectOf();
            activityLifeHook.onCreateAspect(this, new PublishMomentActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Any Throwable from the hook, checked or not, is rethrown unchanged through rethrow$
            // instead of being wrapped.
            throw rethrow$(throwable);
        }
    }

    private void showRecordDialog() {
    }


    private void dismissRecordDialog() {
    }

    /**
     * Throws its argument as is. The unchecked cast to T lets a checked exception escape without a
     * throws clause, and the RuntimeException return type lets a caller write throw before the
     * call, so that statement ends the method.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
