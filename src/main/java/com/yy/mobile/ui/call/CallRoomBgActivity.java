/*
 * Shows a screen for picking a call background. onCreate goes through ActivityLifeHook, which runs
 * onCreateAroundBody via OnCreateClosure to read the target uid and current background, build the
 * title bar and grid, and start loading the list. A grid tap updates mCurrentSelectedBg and
 * enables confirm only when the path differs from the starting background. The confirm listener
 * then calls selectBg, which sends the choice for toUid and finishes on a non-empty reply; the
 * back listener just finishes.
 */
package com.yy.mobile.ui.call;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 连麦背景activity
 */
public class CallRoomBgActivity extends BaseActivity {

    private final static String TAG = "CallRoomBgActivity";

    private SimpleRightTextTitleBar mTitleBar;
    private GridView gridViewBg;
    private CallBgAdapter mAdapter;
    private TextView mRightTv;
    private String mStartSelectedBg = "";
    /**
     * Package-private so ConfirmClickListener can read the current choice; it starts equal to the
     * background passed in and changes with each grid tap.
     */
    String mCurrentSelectedBg = "";
    /**
     * Read from the "toUid" extra and 0 when absent; selectBg sends the background for this uid.
     */
    private long toUid;

    private final static int REQUEST_CODE_SELECT_ALBUM = 2;

    private static JoinPoint.StaticPart joinPointSignature;

    static {
        initJoinPointSignature();
    }

    /**
     * Describes onCreate(Bundle) as the execution join point given to ActivityLifeHook; the static
     * initializer sets it once, before any instance is created.
     */
    private static void initJoinPointSignature() {
        Factory factory = new Factory("CallRoomBgActivity.java", CallRoomBgActivity.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.call.CallRoomBgActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 通过 ActivityLifeHook 切面执行 onCreate
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, savedInstanceState);
            ActivityLifeHook activityLifeHook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            activityLifeHook.onCreateAspect(this, new OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or body threw, checked throwables included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    static final void onCreateAroundBody(CallRoomBgActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The static body cannot call super directly, so Activity.onCreate is reached through
        // superOnCreate; it must run before setContentView.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_call_room_bg);
        activity.toUid = activity.getIntent().getLongExtra("toUid", 0L);
        activity.mStartSelectedBg = activity.getIntent().getStringExtra("currentBg");
        // Both start from the same value, so confirm stays disabled until a different background
        // is picked.
        activity.mCurrentSelectedBg = activity.mStartSelectedBg;

        activity.initUI();
        activity.loadBgList();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares none; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void initUI() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.simple_title_bar);
        mTitleBar.setTitlte("连麦背景");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new BackClickListener(this));
        mTitleBar.setRightText("确定", new ConfirmClickListener(this));
        mRightTv = mTitleBar.getRightText();
        mRightTv.setEnabled(false);
        gridViewBg = findViewById(R.id.bg_list_view);
        // The adapter starts with no data and the current background marked; loadBgList fills it
        // later.
        mAdapter = new CallBgAdapter(getContext(), null, mCurrentSelectedBg);

        mAdapter.setOnSelectBgListener(new CallBgAdapter.OnSelectBgListener() {
            @Override
            public void onSelectBg(int newPosition, int oldPosition, String path) {
                // Picking background A and then the starting background again disables confirm
                // once more.
                if (mStartSelectedBg.equals(path)) {
                    mRightTv.setEnabled(false);
                } else {
                    mRightTv.setEnabled(true);
                }
                mCurrentSelectedBg = path;
                mAdapter.setLastSelectedPosition(newPosition);
                // getChildAt uses visible-child indices, so adapter positions are offset by the
                // first visible position; off-screen items have no child and are skipped.
                int firstVisible = gridViewBg.getFirstVisiblePosition();
                View oldChild = gridViewBg.getChildAt(oldPosition - firstVisible);
                View newChild = gridViewBg.getChildAt(newPosition - firstVisible);
                if (oldChild != null) {
                    ImageView imgOld = (ImageView) oldChild.findViewById(R.id.check);
                    imgOld.setSelected(false);
                }
                if (newChild != null) {
                    ImageView imgNew = (ImageView) newChild.findViewById(R.id.check);
                    imgNew.setSelected(true);
                }
            }
        });
        gridViewBg.setAdapter(mAdapter);
    }


    private void loadBgList() {
        CoreManager.getCore(CallClientApi.class).getCallBgs()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    mAdapter.setData(list);
                }, throwable -> {
                    MLog.info(TAG, "loadBgList error...");
                });
    }

    final void selectBg(String path) {
        CoreManager.getCore(CallClientApi.class).sendCallBgImg(toUid, path)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    // A reply with an empty bgImg neither finishes the screen nor shows a message.
                    if (info != null && !StringUtils.isEmpty(info.bgImg)) {
                        getDialogManager().dismissDialog();
                        toast("设置成功");
                        finish();
                    }
                }, throwable -> {
                    MLog.info(TAG, "selectBg error...");
                    toast("设置失败");
                });
    }
}
