package com.yy.mobile.ui.privatemsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.outlet.SvcRequest;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.SvcUtils;
import com.yy.mobile.SvcWire;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A private message typed in the older inbox chat is shown, stored and handed to the service channel. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMsgChatTest {

    @Test
    public void typedMessageIsShownStoredAndSent() throws Exception {
        // what the account SDK's sign-in announces; the user's private-message database opens on it
        CoreManager.notifyClients(IAuthClient.class, "onLoginSucceed", 7L);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateMsgChatActivity.class)
                .putExtra(PrivateMsgChatActivity.TARGET_UID, 42L);
        PrivateMsgChatActivity chat = Robolectric.buildActivity(PrivateMsgChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText("old style hello");
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PrivateMsgInfo shown = chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1);
        assertEquals("old style hello", shown.msgText);
        assertEquals(42L, shown.toUid);

        // the send request goes out once the database has stored the message (db thread, then main)
        SvcRequest.SvcDataReq sent = SvcWire.takeSent("the send request",
                req -> req.mData != null && new String(req.mData, StandardCharsets.UTF_8).contains("old style hello"));
        assertEquals(SvcUtils.svcSubscribePort, sent.mSvcType);
    }
}
