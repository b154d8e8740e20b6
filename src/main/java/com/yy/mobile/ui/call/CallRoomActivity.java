package com.yy.mobile.ui.call;

import com.garvato.common.core.CoreManager;
import com.garvato.business.user.UserInfo;
import com.yy.mobile.ui.gift.ChannelGiftDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.ui.BaseActivity;

/**
 * The room of a one-to-one call: opened with the call room's id (callRoomId), the other user
 * (toUid) and whether this side starts with the mic open (openMic, the caller). Hanging up leaves
 * the room.
 */
public class CallRoomActivity extends BaseActivity {
    public static final String EXTRA_ROOM_ID = "callRoomId";
    public static final String EXTRA_TO_UID = "toUid";
    public static final String EXTRA_OPEN_MIC = "openMic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0L);
        long toUid = getIntent().getLongExtra(EXTRA_TO_UID, 0L);
        boolean openMic = getIntent().getBooleanExtra(EXTRA_OPEN_MIC, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView info = new TextView(this);
        info.setGravity(Gravity.CENTER);
        info.setText("通话中 " + toUid + "\n房间 " + roomId + (openMic ? "\n麦克风已开" : "\n麦克风已关"));
        root.addView(info);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        root.addView(hangUp);
        setContentView(root);
    }

    /**
     * Opens the gift panel for the other side of the call (the call room's gift type, 2), as the
     * call reward dialog asks.
     */
    public void showGiftPannel() {
        long toUid = getIntent().getLongExtra(EXTRA_TO_UID, 0L);
        UserInfo user = CoreManager.getUserCore().getUserInfo(toUid);
        ChannelGiftDialog.newInstance(toUid, user == null ? "" : user.nickName, user == null ? "" : user.iconUrl,
                user == null ? 0 : user.iconIndex, 2).show(getSupportFragmentManager(), "ChannelGiftDialog");
    }
}
