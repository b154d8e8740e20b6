/*
 * Shows a form for creating a new skill or editing an existing one. The mode depends on whether
 * the launching Intent carries a skill id. onCreate hands control to ActivityLifeHook with a
 * closure that calls back onCreateBody, which inflates the layout, then finds the views in
 * initViews, and only then fills them from Intent extras in initParam. Tapping the skill row opens
 * SkillListActivity, and onActivityResult stores the library id and name the user picked. submit
 * validates the form, sends a save or update request through RoleAndSkillManager, and handleResult
 * reports, closes and toasts when the result code is "0".
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.business.user.roleandskill.SaveSkillReq;
import com.garvato.business.user.roleandskill.UpdateSkillReq;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;

/**
 * 添加新技能
 */
public class AddSkillActivity extends BaseActivity {

    /**
     * Intent extra keys read by initParam and by the edit check in submit; K_SKILL_LIB_ID is also
     * sent to SkillListActivity and read back from its result.
     */
    public final static String K_SKILL_ID = "k_skill_id";
    public final static String K_SKILL_NAME = "k_skill_name";
    public final static String K_SKILL_LIB_ID = "k_skill_lib_id";
    public final static String K_SKILL_DESC = "k_skill_desc";
    public final static String K_SKILL_PRICE = "k_skill_price";
    private static final String TAG = "AddSkillActivity";
    /**
     * Describes the onCreate join point; it is filled once by ajc$preClinit in the static
     * initializer, before any instance can run onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Null or empty means create mode; anything else selects the update branch in submit and
     * report value "2" in handleResult.
     */
    private String mSkillId;
    /**
     * Required by submit; it starts from the Intent extra and is replaced whenever the picker
     * returns a valid selection.
     */
    private String mLibId;

    /**
     * Displays the chosen skill name; it is not editable here and changes only through initParam
     * or onActivityResult.
     */
    private TextView skillName;
    private EditText skillDesc;
    private EditText skillPrice;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddSkillActivity.java", AddSkillActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.accounts.AddSkillActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 42);
    }

    // onCreate is routed through ActivityLifeHook; the actual work is done in onCreateBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            // The order must match the casts in AddSkillActivityOnCreateClosure.run: activity,
            // Bundle, join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            // The aspect decides when the closure runs, so onCreateBody, and with it
            // super.onCreate and the view setup, happens only if the hook proceeds.
            hook.onCreateAspect(this, new AddSkillActivityOnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable unchanged through an unchecked generic cast, so
            // checked exceptions escape without being wrapped.
            throw rethrow$(throwable);
        }
    }

    static final void onCreateBody(AddSkillActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super.onCreate directly, so it goes through the private
        // super$onCreate bridge.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_add_skill);
        // initViews must run before initParam, which writes into the fields initViews assigns.
        activity.initViews();
        activity.initParam();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void handleError() {
        toast("操作失败，请稍后再试");
    }

    /**
     * type is the response code, message is the response data shown on success, and defeatMessage
     * is the server text shown on failure. For example, type "0" with mSkillId empty reports "1"
     * (create), while mSkillId "12" reports "2".
     */
    private void handleResult(String type, String message, String defeatMessage) {
        if ("0".equals(type)) {
            CoreManager.getCore(StatisticReport.class).reportSkillSubmit(StringUtils.isEmpty(mSkillId) ? "1" : "2");
            // The toast below is still shown after finish, and the update push runs after the
            // activity starts closing.
            finish();
            CoreManager.getCore(RoleAndSkillManager.class).pushRoleAndSkillUpdate();
        } else {
            // A failure replaces the success message with the server text, or with the generic
            // "operation failed, try later" text when that is empty.
            message = StringUtils.isEmpty(defeatMessage) ? "操作失败，请稍后再试" : defeatMessage;
        }
        toast(message);
    }

    private void initParam() {
        // Extras that are absent come back as null, which leaves the activity in create mode with
        // no library chosen.
        mSkillId = getIntent().getStringExtra(K_SKILL_ID);
        mLibId = getIntent().getStringExtra(K_SKILL_LIB_ID);
        String skillNames = getIntent().getStringExtra(K_SKILL_NAME);
        String descs = getIntent().getStringExtra(K_SKILL_DESC);
        String price = getIntent().getStringExtra(K_SKILL_PRICE);
        // The name view keeps its layout text unless a name was passed in; description and price
        // are always overwritten.
        if (!StringUtils.isEmpty(skillNames)) {
            skillName.setText(skillNames);
        }
        skillDesc.setText(descs);
        skillPrice.setText(price);
    }

    private void initViews() {
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.add_skill_title_bar);
        titleBar.setTitlte("我的技能");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, v -> AddSkillActivity.this.finish());
        skillName = (TextView) findViewById(R.id.tv_skill_name);
        skillDesc = (EditText) findViewById(R.id.et_skill_desc);
        skillPrice = (EditText) findViewById(R.id.et_skill_price);
        findViewById(R.id.btn_skill_submit).setOnClickListener(v -> submit());
        findViewById(R.id.game_nick_select_layout).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(AddSkillActivity.this, SkillListActivity.class);
            intent.putExtra(K_SKILL_LIB_ID, mLibId);
            // Request code 0 is the one onActivityResult checks for.
            startActivityForResult(intent, 0);
        });
    }

    @SuppressLint("CheckResult")
    private void submit() {
        String name = skillName.getText().toString();
        String desc = skillDesc.getText().toString();
        String price = skillPrice.getText().toString();
        hideIME();
        // Only the description and the library id are required; the name and price may be empty.
        if (StringUtils.isEmpty(desc) || StringUtils.isEmpty(mLibId)) {
            toast("请补全信息");
            return;
        }
        if (StringUtils.isEmpty(mSkillId)) {
            SaveSkillReq.Data data = new SaveSkillReq.Data();
            data.skillDesc = desc;
            // mLibId is non-empty here, so the concatenation yields the same text.
            data.skillLibraryId = mLibId + "";
            data.skillPrice = price;
            // observeOn moves the result to the main thread for the toast and finish, and
            // bindToLifecycle ties the subscription to this activity; any error just shows the
            // generic toast.
            CoreManager.getCore(RoleAndSkillManager.class).saveSkill(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(
                            resp -> handleResult(resp.getRescode(), resp.getData(), resp.getMsg()),
                            error -> handleError()
                    );
        } else {
            // 修改
            if (name.equals(getIntent().getStringExtra(K_SKILL_NAME))
                    && desc.equals(getIntent().getStringExtra(K_SKILL_DESC))
                    && price.equals(getIntent().getStringExtra(K_SKILL_PRICE))) {
                // Reached only when the name, description and price all equal their original
                // extras; an absent original extra never equals, so the update is sent.
                MLog.info(TAG, "option is the same");
                return;
            }

            UpdateSkillReq.Data data = new UpdateSkillReq.Data();
            // mSkillId is non-empty in this branch, so the concatenation leaves it unchanged.
            data.skillId = mSkillId + "";
            data.skillLibraryId = mLibId + "";
            data.skillDesc = desc;
            data.skillPrice = price;
            CoreManager.getCore(RoleAndSkillManager.class)
                    .updateSkill(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(
                            resp -> handleResult(resp.getRescode(), resp.getData(), resp.getMsg()),
                            error -> handleError()
                    );
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must answer with result code 1; any other code leaves the current selection
        // as it is.
        if (requestCode == 0 && resultCode == 1) {
            String id = data.getStringExtra(K_SKILL_LIB_ID);
            String skillNames = data.getStringExtra("k_skill_lib_name");
            // Both the id and the name are needed, or the previous selection is kept.
            if (StringUtils.isEmpty(id) || StringUtils.isEmpty(skillNames)) {
                return;
            }
            mLibId = id;
            skillName.setText(skillNames);
        }
    }
}
