package com.yy.mobile.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.garvato.business.follow.ImAndAttentionInfo;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.RecordingImTransport;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.im.chat.PersonalChatActivity;

import net.renvatec.LongIdList;
import net.renvatec.RecordEntry;
import net.renvatec.RecordListMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A message a friend sends over IM shows in the messages tab with its unread count; opening
 * the conversation reads it and the count goes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void arrivedMessageShowsUnreadUntilTheChatIsOpened() throws Exception {
        JoinedRoom.signIn(50001);   // a stored session, restored at the start, and the signal SDK's answer

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TARGET_TAB_KEY, MainActivity.TAB_INDEX_MSG)).setup().get();
        RecordingImTransport im = RecordingImTransport.install();
        im.loginSucceeds();
        LongIdList friends = new LongIdList();   // the IM server's buddy list: 42 in folder 1
        friends.ids = new ArrayList<>(Collections.singletonList(42L));
        Map<Integer, LongIdList> folders = new HashMap<>();
        folders.put(1, friends);
        Map<Integer, String> names = new HashMap<>();
        names.put(1, "friends");
        im.report(42006, new ArrayList<Long>(), new ArrayList<Long>(), folders, names);
        SvcWire.waitFor("42 as a friend", () -> CoreManager.getCore(IImFriendCore.class).isFriend(42));

        RecordEntry said = new RecordEntry();   // what 42 said, as the IM server hands over a pulled message
        said.description = "are you in tonight?";
        said.rank = 1;
        said.score = (int) (System.currentTimeMillis() / 1000);
        said.slotA = 11;
        said.slotB = 1;
        RecordListMessage records = new RecordListMessage();
        records.items = new ArrayList<>(Collections.singletonList(said));
        Map<Long, RecordListMessage> chat = new HashMap<>();
        chat.put(42L, records);
        im.report(41009, 11L, 1L, chat);

        RecyclerView list = main.findViewById(R.id.message_list);
        View[] row = new View[1];
        SvcWire.waitFor("the message's row with one unread", () -> (row[0] = rowWithCount(list)) != null
                && "1".equals(((TextView) row[0].findViewById(R.id.msg_count)).getText().toString()));
        assertEquals("are you in tonight?", ((TextView) row[0].findViewById(R.id.tv_msg)).getText().toString());
        TextView msgTab = (TextView) ((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(MainActivity.TAB_INDEX_MSG);
        String tab = main.getString(R.string.jobb_main_tab_msg);
        assertEquals(tab + " ●", msgTab.getText().toString());   // the messages tab's tip: an unread message

        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened before: only the tap's page counts
        }
        row[0].performClick();
        Intent[] next = new Intent[1];
        SvcWire.waitFor("the chat", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PersonalChatActivity.class.getName(), next[0].getComponent().getClassName());
        Robolectric.buildActivity(PersonalChatActivity.class, next[0]).setup();
        SvcWire.waitFor("the count read", () -> rowWithCount(list) != null
                && rowWithCount(list).findViewById(R.id.msg_count).getVisibility() != View.VISIBLE);
        assertEquals(tab, msgTab.getText().toString());
    }

    @Test
    public void messagesTabComesBackWhenTheScreenIsRecreated() {
        // a turn of the screen rebuilds the page; the kept message list goes back into the tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TARGET_TAB_KEY, MainActivity.TAB_INDEX_MSG)).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.message_list));
    }

    @Test
    public void friendsInChannelsRowIsReadyWhenSignedIn() {
        JoinedRoom.signIn(50001);
        Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TARGET_TAB_KEY, MainActivity.TAB_INDEX_MSG)).setup();
        // no friend online: nothing to ask, the friends-in-channels row is ready at once
        SvcWire.waitFor("the friends-in-channels row ready", CoreManager.getCore(ImAndAttentionInfo.class)::isAttendReady);
    }

    /** The conversation's row, once the list shows it (the IM database announces a saved message 100 ms later). */
    private static View rowWithCount(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.msg_count) != null) return list.getChildAt(i);
        }
        return null;
    }
}
