/*
 * Screen for editing a list of game server areas shown in a grid. onCreate runs through
 * ActivityLifeHook. It reads ids, names and flags from the launching intent, sets up the title bar
 * and add-button listeners, and loads the first areas into EditServerAreaAdapter. Areas chosen in
 * SelectServerAreaActivity are added later by onActivityResult. Listeners $1 to $4 read this
 * activity's package-private fields directly, so those fields are state they all share. Toasts
 * from the game-voice callbacks go through wrappers that catch any throwable from show.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameAreaInfo;
import com.garvato.common.core.CoreEvent;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class EditServerAreaActivity extends BaseActivity {
    public static final String TAG = "EditServerAreaActivity";
    public static final String PARAM_GAME_ID = "gameId";
    public static final String PARAM_GAME_NAME = "gameName";
    public static final String PARAM_TOPSID = "topSid";
    public static final String PARAM_BIND_GAME_ID = "bindGameId";
    public static final String PARAM_BIND_SERVER_AREA_ID_LIST = "bindServerAreaIdList";
    public static final String PARAM_EDIT_MODE = "editMode";
    public static final String PARAM_SERVER_AREA_LIST = "serverAreaList";
    public static final String PARAM_SERVER_AREA_ID_LIST = "serverAreaIdList";
    /**
     * $2 sends this with startActivityForResult, and onActivityResult matches it.
     */
    public static final int REQUEST_CODE_SELECT_AREA = 101;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    /**
     * Original area ids from the intent; $4 compares the adapter against this list to decide what
     * to save and what to delete.
     */
    ArrayList<String> mServerAreaIdList = null;
    /**
     * $4 reads this by the same index as mServerAreaIdList when it writes del entries.
     */
    ArrayList<String> mBindServerAreaIdList = null;
    String topSid;
    String gameId;
    String bindGameId;
    String gameName;
    boolean isEditMode;
    private GridView gridView;
    /**
     * Holds the current GameAreaInfo list; $2 and $4 read it through getData().
     */
    EditServerAreaAdapter editServerAreaAdapter;
    private ArrayList<String> mServerAreaList = null;
    private SimpleRightTextTitleBar mTitleBar;
    private ImageView mIvAddServerArea;

    static {
        ajc$preClinit();
    }

    // Static join point descriptors used by the woven aspects.
    private static void ajc$preClinit() {
        Factory factory = new Factory("EditServerAreaActivity.java", EditServerAreaActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.gamevoice.channel.EditServerAreaActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 63);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.yy.mobile.ui.gamevoice.channel.EditServerAreaActivity",
                "", "", "", "void"), 122);
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 294);
        ajc$tjp_3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 305);
    }

    /**
     * The left button closes the screen through $3; the right text runs the save-or-return logic
     * in $4.
     */
    private void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitlte("编辑区服");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new EditServerAreaActivity$3(this));

        mTitleBar.setRightText("完成", new EditServerAreaActivity$4(this));
    }

    /**
     * Body of onCreate, reached when ActivityLifeHook runs the closure. The adapter has to exist
     * before refreshData adds to it and before any listener can read it.
     */
    static final void onCreate_aroundBody0(EditServerAreaActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // A static method cannot use super, so BaseActivity.onCreate is reached through a private
        // bridge.
        activity.super$onCreate(savedInstanceState);
        Intent intent = activity.getIntent();

        activity.topSid = intent.getStringExtra(PARAM_TOPSID);
        activity.gameId = intent.getStringExtra(PARAM_GAME_ID);
        activity.gameName = intent.getStringExtra(PARAM_GAME_NAME);
        activity.bindGameId = intent.getStringExtra(PARAM_BIND_GAME_ID);
        // These lists are null when their extras are missing; refreshData skips a null name list.
        activity.mServerAreaList = intent.getStringArrayListExtra(PARAM_SERVER_AREA_LIST);
        activity.mServerAreaIdList = intent.getStringArrayListExtra(PARAM_SERVER_AREA_ID_LIST);
        activity.mBindServerAreaIdList = intent.getStringArrayListExtra(PARAM_BIND_SERVER_AREA_ID_LIST);
        activity.isEditMode = intent.getBooleanExtra(PARAM_EDIT_MODE, false);

        activity.setContentView(R.layout.activity_edit_server_area);
        activity.initTitleBar();
        activity.gridView = (GridView) activity.findViewById(R.id.grid_server_area);
        activity.editServerAreaAdapter = new EditServerAreaAdapter(activity);
        activity.gridView.setAdapter(activity.editServerAreaAdapter);
        activity.editServerAreaAdapter.setOnRefreshListener(new EditServerAreaActivity$1(activity));

        activity.mIvAddServerArea = (ImageView) activity.findViewById(R.id.iv_add_server_area);
        activity.mIvAddServerArea.setOnClickListener(new EditServerAreaActivity$2(activity));

        // Loads the areas passed in at launch, pairing names and ids by index.
        activity.refreshData(activity.mServerAreaList, activity.mServerAreaIdList);
    }

    /**
     * Body of onResume; it only forwards to BaseActivity.onResume.
     */
    static final void onResume_aroundBody2(EditServerAreaActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
    }

    /**
     * Builds one GameAreaInfo per name, taking the id at the same index, so serverAreaIdList must
     * have at least as many entries as serverAreaNameList. A null or empty name list does nothing.
     * For example, names [A,B] and ids [1,2] give the areas (1,A) and (2,B), which are handed to
     * appendDataWithNoRepeat as one batch.
     */
    private void refreshData(ArrayList<String> serverAreaNameList, ArrayList<String> serverAreaIdList) {
        if (serverAreaNameList != null && serverAreaNameList.size() > 0) {
            List<GameAreaInfo> list = new ArrayList<GameAreaInfo>();
            for (int i = 0; i < serverAreaNameList.size(); i++) {
                GameAreaInfo area = new GameAreaInfo();
                area.gameAreaId = serverAreaIdList.get(i);
                area.areaName = serverAreaNameList.get(i);
                list.add(area);
            }
            editServerAreaAdapter.appendDataWithNoRepeat(list);
            refreshConfirmButton();
        }
    }

    /**
     * The inner step the advice calls to actually show the toast.
     */
    private static final void show_aroundBody4(EditServerAreaActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Wraps a toast show. On API 25 (N_MR1) it first passes the toast to hookToast. It then logs,
     * shows the toast and prints any throwable instead of passing it on.
     */
    private static final void show_aroundBody5$advice(EditServerAreaActivity activity, Toast toast,
            JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The target comes from the join point that updateSaveOrDelBindGameArea builds with the
        // toast as its target.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody4(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void show_aroundBody6(EditServerAreaActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * The same wrapper, used for the error toast with its own join point descriptor.
     */
    private static final void show_aroundBody7$advice(EditServerAreaActivity activity, Toast toast,
            JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody6(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "======================requestCode=" + requestCode);
        MLog.info(TAG, "======================resultCode=" + resultCode);
        // Only REQUEST_CODE_SELECT_AREA results with result code 201 are added; any other code,
        // including a cancel, leaves the grid as it is.
        if (REQUEST_CODE_SELECT_AREA == requestCode) {
            switch (resultCode) {
                case 201:
                    // data is read only in this branch, so other result codes never touch it.
                    ArrayList<String> serverAreaNameList = data.getStringArrayListExtra(PARAM_SERVER_AREA_LIST);
                    ArrayList<String> serverAreaIdList = data.getStringArrayListExtra(PARAM_SERVER_AREA_ID_LIST);
                    refreshData(serverAreaNameList, serverAreaIdList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes a closure holding this, the bundle and a join point to
     * ActivityLifeHook.onCreateAspect; the real setup in onCreate_aroundBody0 runs only when that
     * closure runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new EditServerAreaActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            // Same pattern as onCreate, but with no bundle in the closure state.
            hook.onResumeAspect(this, new EditServerAreaActivity$AjcClosure3(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Success callback: shows a short toast through the catching wrapper, then closes the screen.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateSaveOrDelBindGameArea() {
        Toast toast = Toast.makeText(getContext(), "更新区服信息成功", Toast.LENGTH_SHORT);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, toast);
        show_aroundBody5$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
        finish();
    }

    /**
     * Error callback: shows a toast through the catching wrapper and leaves the screen open.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateSaveOrDelBindGameAreaError() {
        Toast toast = Toast.makeText(getContext(), "更新区服信息异常,请稍后再试!", Toast.LENGTH_SHORT);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, toast);
        show_aroundBody7$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateSaveOrDelBindGameAreaFail(String message) {
        // Failure callback: passes the server message to toast and leaves the screen open.
        toast(message);
    }

    final void refreshConfirmButton() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridges to BaseActivity so the static body methods can make the super calls.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }
}
