package com.yy.mobile.ui.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.im.protocol.packet.TextMapRequest;
import app.net.packets.FlagQuad;
import app.net.packets.IntListRequest;

import com.almefen.zhuiyin.R;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.RecordingImTransport;
import com.garvato.business.security.SecurityCore;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.BaseDbManager;
import com.garvato.common.db.DbManager;
import com.yy.dict.ShadowAhoCorasick;
import com.yy.mobile.ui.chatroom.ChatRoomActivity;
import com.yy.mobile.util.asynctask.ScheduledTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.renvatec.IdNameInfo;
import net.renvatec.IntMapMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * In a group the user has joined, typed text is shown and handed to the IM transport for the
 * group; a chat room's info loads from the IM server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAhoCorasick.class)
public class GroupChatTest {

    @Test
    public void textInAJoinedGroupIsShownAndSentToTheGroup() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        im.loginSucceeds();
        CoreManager.getCore(IImGroupCore.class);
        // the IM server's answer to joining group 7: onJoinGroupOrFolderRes(200, uid, gid, fid, admin, type)
        im.report(43002, 200, 0L, 7, 7, 1L, (byte) 0);
        assertTrue(CoreManager.getCore(IImGroupCore.class).isGroupMember(7, 7));
        // what the server's bind-phone check answers for an account with a bound phone
        CoreManager.getCore(SecurityCore.class).setNeedBindPhone(false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("groupId", "7").putExtra("folderId", "7");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText("hi all");
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<ImGroupMsgInfo> shown = chat.getChatAdapter().getData();
        assertEquals(1, shown.size());
        assertEquals("hi all", shown.get(0).msgText);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(ScheduledTask.getInstance().getLooper()).idle();
        List<TextMapRequest> sent = im.sentOf(TextMapRequest.class);
        assertEquals(1, sent.size());
        String packet = new String(sent.get(0).encode(), StandardCharsets.UTF_8);
        assertTrue(packet, packet.contains("hi all"));

        // The server lists the user's chat room 9: its base info is asked for and loads from the
        // answer on the IM thread, which lives on.
        CoreManager.getCore(ChatRoomGroupService.class);
        IntMapMessage room = new IntMapMessage();
        room.map = Collections.singletonMap(9, 9);
        im.report(43074, Collections.singletonMap(9, room));
        Looper imLooper = ScheduledTask.getInstance().getLooper();
        shadowOf(imLooper).idle();
        List<IntListRequest> asked = im.sentOf(IntListRequest.class);
        ByteBuffer rooms = ByteBuffer.wrap(asked.get(asked.size() - 1).encode()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1, rooms.getInt());
        assertEquals(9, rooms.getInt());
        IdNameInfo info = new IdNameInfo();
        info.id = 9;
        info.name = "room nine";
        im.report(43006, Collections.singletonMap(9, info));
        shadowOf(imLooper).idle();
        assertEquals("room nine", ChatRoomStore.INSTANCE.getGroupInfo(9).groupName);
        assertTrue(imLooper.getThread().isAlive());
    }

    /** A message the user deletes leaves the list and is not sent to the group again. */
    @Test
    public void aDeletedGroupMessageIsNotSentAgain() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        im.loginSucceeds();
        CoreManager.getCore(IImGroupCore.class);
        im.report(43002, 200, 0L, 7, 7, 1L, (byte) 0);
        CoreManager.getCore(SecurityCore.class).setNeedBindPhone(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("groupId", "7").putExtra("folderId", "7");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText("hi all");
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        chat.onItemSelect(chat.getChatAdapter().getData().get(0), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(ScheduledTask.getInstance().getLooper()).idle();
        assertEquals(0, chat.getChatAdapter().getCount());
        assertEquals(1, im.sentOf(TextMapRequest.class).size());
    }

    /** The IM server's quit notice (message 143) keeps the flag it sends after its four ints. */
    @Test
    public void aQuitNoticeKeepsItsFlag() {
        ByteBuffer wire = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN);
        wire.putInt(200).putInt(9).putInt(9).putInt(42).put((byte) 1);
        FlagQuad notice = new FlagQuad();
        notice.decode(wire.array());
        assertEquals(42, notice.fourth);
        assertTrue(notice.enabled);
    }

    /** The group list the IM server sends keeps the user's joined group in the IM database. */
    @Test
    public void aListedGroupStaysInTheImDatabase() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        im.loginSucceeds();
        CoreManager.getCore(IImGroupCore.class);
        IImDbCore db = DbManager.getDb(IImDbCore.class);
        awaitDb(db);   // the group table, as the core's load from the database makes it
        im.report(43002, 200, 0L, 7, 7, 1L, (byte) 0);
        // the server's group list: group 7, its own record at receive mode 0
        IntMapMessage group = new IntMapMessage();
        group.map = Collections.singletonMap(7, 0);
        im.report(43004, Collections.singletonMap(7, group));
        awaitDb(db);
        List<ImGroupInfo> stored = ((BaseDbManager) db).getDao(ImGroupInfo.class).queryForAll();
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).folderId);
    }

    /** Runs a query after the IM database's earlier writes, and waits for its answer. */
    private static void awaitDb(IImDbCore db) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        db.getGroupList().subscribe(list -> done.set(true), e -> done.set(true), () -> done.set(true));
        for (int i = 0; i < 100 && !done.get(); i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.get());
    }

    /** A chat room opened without its folder id says the group is gone and closes, without a crash. */
    @Test
    public void aChatRoomWithoutItsFolderClosesWithANotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class).putExtra("key_groupid", 9L);
        ActivityController<ChatRoomActivity> room = Robolectric.buildActivity(ChatRoomActivity.class, intent).create();
        assertTrue(room.get().isFinishing());
        room.destroy();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_group_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
