/*
 * Shows four verification-question rows, each with a marker image and a text. One marker is
 * highlighted at a time. Both onCreate and onResume hand closures to ActivityLifeHook. The
 * closures' run() calls onCreate_aroundBody0 or onResume_aroundBody2, and these reach Activity
 * through the super$ helpers. onCreate_aroundBody0 inflates the layout, sets up the title bar,
 * looks up the views, and only then attaches the row listeners $2 to $5. onResume_aroundBody2
 * highlights the row whose text equals IImFriendCore.getSelfNickname(), and row 1 is the fallback.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddFriendQuestionActivity extends BaseActivity{
	
    /**
     * These static parts are built in ajc$preClinit and passed to Factory.makeJP on every onCreate
     * or onResume call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
	private SimpleTitleBar mTitleBar;
	private LinearLayout add_friend_question_01;
    private LinearLayout add_friend_question_02;
    private LinearLayout add_friend_question_03;
    private LinearLayout add_friend_question_04;
    private ImageView iv_mark_blue1;
    private ImageView iv_mark_blue2;
    private ImageView iv_mark_blue3;
    private ImageView iv_mark_blue4;
    /**
     * These fields are package-private so the row listeners can read their text when a row is
     * clicked.
     */
    TextView my_town_name;
	TextView my_game_position;
	TextView my_real_name;
	TextView my_telephone;

    static {
        ajc$preClinit();
    }

    /**
     * It runs from the static initializer, so both static parts exist before any lifecycle method
     * is called.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddFriendQuestionActivity.java", AddFriendQuestionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.setting.AddFriendQuestionActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.setting.AddFriendQuestionActivity", "", "", "", "void"), 61);
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            Object[] objArr = new Object[]{this, savedInstanceState, Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState)};
            // onCreate returns without inflating anything itself. The setup happens only if the
            // closure's run() is called.
            aspectOf.onCreateAspect(this, new AddFriendQuestionActivity$AjcClosure1(objArr).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow$ lets a checked Throwable from the hook escape even though onCreate declares
            // none.
            throw rethrow$(throwable);
        }
    }

    static final void onCreate_aroundBody0(AddFriendQuestionActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Activity requires its onCreate to be called, and the other steps need a created window.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_addfriend_reduce_question);
        activity.initTitleBar();
        // initView must run before initListener, otherwise the row fields are still null when
        // listeners are set on them.
        activity.initView();
        activity.initListener();
    }

    private void initTitleBar() {
        this.mTitleBar = (SimpleTitleBar) findViewById(R.id.bar_add_question_detail);
        this.mTitleBar.setTitlte(getString(R.string.str_add_verification));
        // The listener keeps a reference to this activity so it can finish it on a back press.
        this.mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new AddFriendQuestionActivity$1(this));
    }

    private void initView() {
        this.add_friend_question_01 = (LinearLayout) findViewById(R.id.add_friend_question_01);
        this.add_friend_question_02 = (LinearLayout) findViewById(R.id.add_friend_question_02);
        this.add_friend_question_03 = (LinearLayout) findViewById(R.id.add_friend_question_03);
        this.add_friend_question_04 = (LinearLayout) findViewById(R.id.add_friend_question_04);
        this.iv_mark_blue1 = (ImageView) findViewById(R.id.iv_mark_blue1);
        this.iv_mark_blue2 = (ImageView) findViewById(R.id.iv_mark_blue2);
        this.iv_mark_blue3 = (ImageView) findViewById(R.id.iv_mark_blue3);
        this.iv_mark_blue4 = (ImageView) findViewById(R.id.iv_mark_blue4);
        this.my_town_name = (TextView) findViewById(R.id.my_town_name);
        this.my_game_position = (TextView) findViewById(R.id.my_game_position);
        this.my_real_name = (TextView) findViewById(R.id.my_real_name);
        // findViewById returns null for an id missing from the inflated layout, and later calls
        // would then fail on that field.
        this.my_telephone = (TextView) findViewById(R.id.my_telephone);
    }

    /**
     * Shows exactly one marker and sets the other three to INVISIBLE, not GONE, so the rows
     * keep their layout. Any value outside 1 to 4 highlights row 1, like case 1.
     */
    final void setBgVisibile(int i) {
        switch (i) {
            case 1:
                this.iv_mark_blue1.setVisibility(View.VISIBLE);
                this.iv_mark_blue2.setVisibility(View.INVISIBLE);
                this.iv_mark_blue3.setVisibility(View.INVISIBLE);
                this.iv_mark_blue4.setVisibility(View.INVISIBLE);
                return;
            case 2:
                this.iv_mark_blue1.setVisibility(View.INVISIBLE);
                this.iv_mark_blue2.setVisibility(View.VISIBLE);
                this.iv_mark_blue3.setVisibility(View.INVISIBLE);
                this.iv_mark_blue4.setVisibility(View.INVISIBLE);
                return;
            case 3:
                this.iv_mark_blue1.setVisibility(View.INVISIBLE);
                this.iv_mark_blue2.setVisibility(View.INVISIBLE);
                this.iv_mark_blue3.setVisibility(View.VISIBLE);
                this.iv_mark_blue4.setVisibility(View.INVISIBLE);
                return;
            case 4:
                this.iv_mark_blue1.setVisibility(View.INVISIBLE);
                this.iv_mark_blue2.setVisibility(View.INVISIBLE);
                this.iv_mark_blue3.setVisibility(View.INVISIBLE);
                this.iv_mark_blue4.setVisibility(View.VISIBLE);
                return;
            default:
                this.iv_mark_blue1.setVisibility(View.VISIBLE);
                this.iv_mark_blue2.setVisibility(View.INVISIBLE);
                this.iv_mark_blue3.setVisibility(View.INVISIBLE);
                this.iv_mark_blue4.setVisibility(View.INVISIBLE);
                return;
        }
    }

    private void initListener() {
        this.add_friend_question_01.setOnClickListener(new AddFriendQuestionActivity$2(this));
        this.add_friend_question_02.setOnClickListener(new AddFriendQuestionActivity$3(this));
        this.add_friend_question_03.setOnClickListener(new AddFriendQuestionActivity$4(this));
        this.add_friend_question_04.setOnClickListener(new AddFriendQuestionActivity$5(this));
    }

    @Override
    protected void onResume() {
        try {
            ActivityLifeHook aspectOf = ActivityLifeHook.aspectOf();
            Object[] objArr = new Object[]{this, Factory.makeJP(ajc$tjp_1, this, this)};
            // If the hook never calls run(), super.onResume and the marker update both do not
            // happen.
            aspectOf.onResumeAspect(this, new AddFriendQuestionActivity$AjcClosure3(objArr).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onResume_aroundBody2(AddFriendQuestionActivity activity, JoinPoint joinPoint) {
        // Activity.onResume has to be called before the activity's own resume work.
        activity.super$onResume();
        MLog.debug(activity, "zs -- question " + CoreManager.getCore(IImFriendCore.class).getSelfNickname());
        // For example, if the nickname equals my_real_name's text, equalQuestion returns 3 and
        // marker 3 is shown. This also runs when returning from the detail screen, so it replaces
        // the marker set on click.
        activity.setBgVisibile(activity.equalQuestion(CoreManager.getCore(IImFriendCore.class).getSelfNickname()));
    }

    // Maps the given text to the index of the matching question row; falls back to the first row.
    public int equalQuestion(String str) {
        // A null check comes first so that equals is never called on null, and null maps to row 1.
        if (str == null) {
            return 1;
        }
        // Checks run from row 1 to row 4. If two rows show the same text, the lower index wins: a
        // match on rows 1 and 3 returns 1.
        if (str.equals(this.my_town_name.getText().toString())) {
            return 1;
        }
        if (str.equals(this.my_game_position.getText().toString())) {
            return 2;
        }
        if (str.equals(this.my_real_name.getText().toString())) {
            return 3;
        }
        if (str.equals(this.my_telephone.getText().toString())) {
            return 4;
        }
        // Text that matches no row gives 1, the same as null, so callers cannot tell a miss from a
        // real row-1 match.
        return 1;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * The static around-body methods have no super of their own, so these private bridges give
     * them access to Activity's onCreate and onResume.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }
}
