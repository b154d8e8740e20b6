package com.yy.mobile.ui.im.addfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.RecordingImTransport;
import com.garvato.common.core.CoreManager;
import com.im.protobase.ProtoRequest;
import com.yy.dict.ShadowAhoCorasick;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.im.chat.PersonalChatActivity;
import com.yy.mobile.ui.message.MessageAssistantActivity;
import com.yy.mobile.ui.profile.user.UserInfoActivity;
import com.yy.mobile.ui.setting.BlacklistActivity;
import com.yy.mobile.ui.setting.SettingActivity;

import app.net.packets.EmptyOpcodePacket;
import app.net.packets.SendIntPairPacket;
import im.proto.message.ChannelCreateRequest;
import im.proto.message.Request250;
import im.proto.message.Request29;
import im.proto.message.Request38;
import im.proto.message.UidListRequest;
import net.renvatec.LongIdList;
import sdk.im.protocol.model.ImUserBaseInfo;
import sdk.im.protocol.model.ImUserDetailInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The friend list and blacklist load from the IM server's answer, and the settings page's blacklist
 * shows the blocked user's name from the user-info answer; two users are added from
 * their chats with their verify texts; a friend request that arrives shows in the message
 * assistant, opened from the messages tab, whose Accept replies to it; a chat-room join request's
 * Accept there admits the requester.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAhoCorasick.class)
public class FriendsTest {

    @Test
    public void friendsLoadTwoUsersAreAddedAndARequestIsAccepted() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        // the IM cores, as the messages tab gets them
        IImFriendCore friends = CoreManager.getCore(IImFriendCore.class);
        CoreManager.getCore(Im1v1Core.class);
        im.loginSucceeds();
        assertEquals(1, im.sentOf(EmptyOpcodePacket.class).size());
        // the buddy list: friend 11 in folder 1, user 99 in the blacklist
        LongIdList folder = new LongIdList();
        folder.ids = new ArrayList<>(Arrays.asList(11L));
        im.report(42006, new ArrayList<>(Arrays.asList(11L)), new ArrayList<>(Arrays.asList(99L)),
                Collections.singletonMap(1, folder), Collections.singletonMap(1, "friends"));
        idleAll();
        assertTrue(friends.isFriend(11L));
        assertEquals(Collections.singletonList(99L), friends.getBlacklistUids());
        // the settings page opens the blacklist, which asks for user 99's info (GetIMUInfoReq) on create and on resume
        RecordingSession session = RecordingSession.install();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        withText(settings.getWindow().getDecorView(), "黑名单").performClick();
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView rows = blacklist.findViewById(R.id.recycleView);
        for (int i = 0; i < 100 && session.sent.size() < 2; i++, Thread.sleep(20)) {
            idleAll();
        }
        session.answerLastUserInfo(99, "user99");
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++, Thread.sleep(20)) {
            idleAll();
        }
        assertEquals("user99", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        for (long uid : new long[]{21L, 22L}) {
            PersonalChatActivity chat = Robolectric.buildActivity(PersonalChatActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PersonalChatActivity.class).putExtra("target_uid", uid)).setup().get();
            ImUserDetailInfo detail = new ImUserDetailInfo();
            detail.uid = uid;
            detail.nickName = "user" + uid;
            im.report(42001, 200, detail);
            // the chat relation check answers "following each other", which opens the call button
            im.report(41027, Collections.singletonMap(uid, (byte) 0));
            chat.findViewById(R.id.btn_call).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // not yet a friend: the call offers to add the user first
            Dialog offer = ShadowDialog.getLatestDialog();
            offer.getWindow().findViewById(com.lib_zxing.R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the user is taken off the blacklist first, then the add strategy is asked for
            ByteBuffer unblock = body(last(im.sentOf(UidListRequest.class)));
            int task = unblock.getInt();
            assertEquals(1, unblock.getInt());
            assertEquals(uid, unblock.getInt());
            im.report(42048, 200, task);
            idleAll();
            assertEquals(uid, body(last(im.sentOf(Request250.class))).getInt());
            // strategy 1: a verify text is asked for
            im.report(42011, uid, 1, 0, "", "", "");
            FriendValidateActivity validate = Robolectric.buildActivity(FriendValidateActivity.class,
                    shadowOf(chat).getNextStartedActivity()).setup().get();
            ((EditText) validate.findViewById(R.id.et)).setText("hi from the chat " + uid);
            validate.tv_titlebar_right.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            ChannelCreateRequest add = last(im.sentOf(ChannelCreateRequest.class));
            byte[] packet = add.encode();
            assertEquals(uid, ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN).getInt());
            assertTrue(new String(packet, StandardCharsets.UTF_8).contains("hi from the chat " + uid));
            im.report(42027, 202, uid, 0, "", "", "", 0);
            assertEquals("成功添加好友,等待对方确认", toastText());
        }
        assertEquals(2, im.sentOf(ChannelCreateRequest.class).size());

        // user 31's profile: more, block, confirm; the server's answer puts 31 in the blacklist
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "31").putExtra("passed", "1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the menu row that holds the text takes the tap
        ((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().findViewById(com.lib_zxing.R.id.btn_ok).performClick();
        idleAll();
        assertEquals(31, body(last(im.sentOf(Request38.class))).getInt());
        im.report(42036, 31L, 200);
        idleAll();
        assertEquals(Arrays.asList(99L, 31L), friends.getBlacklistUids());

        // user 77 asks to be a friend: the messages tab shows the message assistant's row, which opens the assistant
        im.report(42007, 77L, "user77", "let me in", "");
        idleAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TARGET_TAB_KEY, MainActivity.TAB_INDEX_MSG)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tab = main.findViewById(R.id.message_list);
        tab.findContainingItemView(withText(tab, "消息助手")).performClick();
        MessageAssistantActivity assistant = Robolectric.buildActivity(MessageAssistantActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the request's row (name, text, accept): its accept button replies to user 77
        View row = (View) withText(assistant.findViewById(R.id.listView), "user77").getParent().getParent();
        assertEquals("let me in", ((TextView) row.findViewById(R.id.msg_txt)).getText().toString());
        row.findViewById(R.id.acceptBtn).performClick();
        byte[] reply = last(im.sentOf(Request29.class)).encode();
        ByteBuffer accepted = ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(77, accepted.getInt());
        assertEquals(1, accepted.getInt());
        assertTrue(new String(reply, StandardCharsets.UTF_8).contains("let me in"));
    }

    @Test
    public void aChatRoomJoinRequestIsAcceptedFromTheAssistant() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        CoreManager.getCore(ChatRoomGroupService.class);
        CoreManager.getCore(Im1v1Core.class);
        im.loginSucceeds();
        idleAll();
        // user 78 asks to join chat room 501; the message assistant shows the request
        im.report(43059, 501, 78L, "let me in the room");
        idleAll();
        MessageAssistantActivity assistant = Robolectric.buildActivity(MessageAssistantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageAssistantActivity.class)).setup().get();
        View list = assistant.findViewById(R.id.listView);
        for (int i = 0; i < 100 && withText(list, "let me in the room") == null; i++, Thread.sleep(20)) {
            idleAll();
        }
        // the request's accept button admits user 78 to chat room 501
        View row = (View) withText(list, "let me in the room").getParent().getParent();
        row.findViewById(R.id.acceptBtn).performClick();
        idleAll();
        SendIntPairPacket approve = last(im.sentOf(SendIntPairPacket.class));
        assertEquals(501, approve.first);
        assertEquals(78, approve.second);
    }

    @Test
    public void aFriendAddedToANewFolderIsKept() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        IImFriendCore friends = CoreManager.getCore(IImFriendCore.class);
        // the server adds user 12 to folder 2, which no buddy list has named yet
        ImUserBaseInfo user = new ImUserBaseInfo();
        user.uid = 12;
        user.nickName = "user12";
        im.report(42018, user, 2, 0, 0, "");
        idleAll();
        assertEquals("user12", friends.getBaseUserInfo(12L).getNickName());
    }

    @Test
    public void friendNamesStayWhenTheBuddyListComesAgain() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        IImFriendCore friends = CoreManager.getCore(IImFriendCore.class);
        CoreManager.getCore(Im1v1Core.class);
        im.loginSucceeds();
        LongIdList folder = new LongIdList();
        folder.ids = new ArrayList<>(Arrays.asList(11L));
        im.report(42006, new ArrayList<Long>(), new ArrayList<Long>(), Collections.singletonMap(1, folder), Collections.singletonMap(1, "friends"));
        idleAll();
        ImUserBaseInfo user = new ImUserBaseInfo();   // the base info the list's request is answered with
        user.uid = 11;
        user.nickName = "user11";
        im.report(42003, 200, Collections.singletonMap(11L, user), null);
        idleAll();
        // the IM link drops and the SDK logs in again (202): the buddy list is asked for and comes back the same
        im.report(30001, 202);
        im.report(42006, new ArrayList<Long>(), new ArrayList<Long>(), Collections.singletonMap(1, folder), Collections.singletonMap(1, "friends"));
        idleAll();
        assertEquals("user11", friends.getBaseUserInfo(11L).getNickName());
    }

    /** Runs what the IM handlers' threads and the main thread have queued, until the main thread has nothing left. */
    private static void idleAll() {
        do {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends ProtoRequest> T last(List<T> sent) {
        return sent.get(sent.size() - 1);
    }

    private static ByteBuffer body(ProtoRequest request) {
        return ByteBuffer.wrap(request.encode()).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static CharSequence toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText();
    }
}
