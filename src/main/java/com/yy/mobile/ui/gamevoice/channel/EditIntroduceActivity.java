/*
 * Screen that edits either a channel's introduction or its welcome message, chosen by the
 * isIntroduce boolean extra. onCreate passes through ActivityLifeHook before onCreate_aroundBody0
 * runs. That body fills the shared fields content, isEditIntroduce and editText, and wires the
 * save and back listeners. A save sends the text through GameStrategyApi with the user id, web
 * token and current sub-channel id. The annotated callback methods clear ischangeing, then either
 * return the text through setResult and finish, or toast a failure and keep the screen open.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.ChannelAnnounceResult;
import com.garvato.business.gamevoice.client.AnnounceClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditIntroduceActivity extends BaseActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private TextView title;
    /**
     * Package-private, like ischangeing, aimStr and content, so the click listener classes can
     * read and set it directly.
     */
    EditText editText;
    /**
     * True from the moment a save request is sent until one of the three result callbacks runs;
     * while it is true, save taps do nothing.
     */
    boolean ischangeing = false;
    /**
     * Text most recently sent for saving.
     */
    String aimStr;
    /**
     * Text from the content extra. It is shown for editing and compared with the input to skip
     * unchanged saves, and it may be null.
     */
    String content;

    boolean isEditIntroduce; //true:频道简介; false:欢迎语

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EditIntroduceActivity.java", EditIntroduceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.channel.EditIntroduceActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    // Original onCreate body, run by ActivityLifeHook through EditIntroduceActivity$AjcClosure1
    static final void onCreate_aroundBody0(EditIntroduceActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // super$onCreate reaches BaseActivity.onCreate from this static body, which cannot call
        // super directly.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_introduce);

        if (activity.getIntent() == null || !activity.getIntent().hasExtra("isIntroduce")) {
            activity.finish();
        }

        activity.content = activity.getIntent().getStringExtra("content");
        // getBooleanExtra defaults to false, so introduce mode is chosen only when the extra is
        // present and true.
        activity.isEditIntroduce = activity.getIntent().getBooleanExtra("isIntroduce", false);
        activity.title = (TextView) activity.findViewById(R.id.tv_title);
        // The two modes use separate EditText views from the same layout. Only the chosen one is
        // made visible and filled here.
        if (activity.isEditIntroduce) {
            activity.editText = (EditText) activity.findViewById(R.id.edt_input_introduce);
            activity.title.setText("频道简介");
        } else {
            activity.editText = (EditText) activity.findViewById(R.id.edt_input_announce);
            activity.title.setText("欢迎语");
        }
        activity.editText.setVisibility(View.VISIBLE);
        activity.editText.setText(activity.content);

        activity.findViewById(R.id.tv_btn_ok).setOnClickListener(new EditIntroduceActivity$1(activity));

        activity.findViewById(R.id.icon_back).setOnClickListener(new EditIntroduceActivity$2(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged through
            // rethrow$, because onCreate declares none.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new EditIntroduceActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends the welcome text with the user id, the sub-channel id and the web token.
     * onSaveAnnounceResult is the listener for AnnounceClient results.
     */
    final void reqUpdateAnnounce(String welcome) {
        CoreManager.getCore(GameStrategyApi.class).saveChannelNotice(CoreManager.getAuthCore().getUserId(),
                CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(),
                CoreManager.getAuthCore().getWebToken(),
                welcome);
    }

    /**
     * Sends the same data as reqUpdateAnnounce, but uid and channel id go as strings and the token
     * comes last. Success and failure are handled by updateChannelIntroduce and
     * updateChannelIntroduceError.
     */
    final void reqUpdateIntroduce(String introduce) {
        long uid = CoreManager.getAuthCore().getUserId();
        String token = CoreManager.getAuthCore().getWebToken();
        String channelId = String.valueOf(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid());
        CoreManager.getCore(GameStrategyApi.class).updateChannelIntroduce(String.valueOf(uid), channelId, introduce, token);

    }

    @CoreClientListener(coreClientClass = AnnounceClient.class)
    public void onSaveAnnounceResult(boolean isOk, ChannelAnnounceResult.AnnounceInfo announceInfo) {
        // Cleared first, so after a failure the user can tap save again.
        ischangeing = false;
        if (isOk) {
            // A null announceInfo still counts as success and returns an empty welcome extra.
            String welcome = announceInfo != null ? announceInfo.welcome : "";
            toast("修改成功");
            Intent intent = new Intent();
            intent.putExtra("announce", welcome);
            // Result code 2002 with the announce extra. The introduce path uses 2003 with the
            // introduce extra, so callers can tell the two apart.
            setResult(2002, intent);
            finish();
        } else {
            toast("修改失败");
        }
    }


    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateChannelIntroduce() {
        ischangeing = false;
        toast("修改成功");
        Intent intent = new Intent();
        // Returns aimStr, the text that was sent, not any text from the server.
        intent.putExtra("introduce", aimStr);
        setResult(2003, intent);
        finish();
    }


    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateChannelIntroduceError() {
        ischangeing = false;
        toast("修改失败");
    }

    /**
     * The cast to an unchecked type variable lets a checked Throwable be thrown without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
