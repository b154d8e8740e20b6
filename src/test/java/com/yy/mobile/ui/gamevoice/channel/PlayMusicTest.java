package com.yy.mobile.ui.gamevoice.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.common.core.CoreManager;
import com.garvato.business.gamevoice.upload.UploadService;
import com.yy.mobile.Bs2Store;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.gamevoice.ChannelAudioQualityActivity;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.gamevoice.PlayMusicPermissionActivity;
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBottomMenuDialog;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.yy.yycloud.bs2.server.Bs2StoreServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The room's music: in the joined room "more" offers music, whose screen lists the songs of
 * my list, and adding from the phone lists its local songs, one of which is added (on mobile data after
 * the Wi-Fi tip): uploaded to the file store and saved to my list with its URL; the call room's music screen offers
 * "add music", which opens the local-music screen for that room type.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicTest {

    @Test
    public void callRoomMusicScreenAddsMusicThroughTheLocalMusicScreen() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity.class)
                .putExtra(PlayMusicActivity.KEY_CHANNEL_TYPE, PlayMusicActivity.CHANNEL_TYPE_CALL);
        PlayMusicActivity screen = Robolectric.buildActivity(PlayMusicActivity.class, open).setup().get();

        assertEquals("播放音乐", ((TextView) screen.findViewById(com.lib_zxing.R.id.title)).getText().toString());
        View add = screen.findViewById(com.almefen.zhuiyin.R.id.tv_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddMusicNavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PlayMusicActivity.CHANNEL_TYPE_CALL, next.getIntExtra("channelType", -1));
    }

    @Test
    public void roomMusicListsMySongsAndThePhonesSongs() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("getToken.action") ? "{\"result\":0,\"data\":\"bs2-token\"}"
                : r.url().encodedPath().endsWith("saveSongExit.action") ? "{\"result\":0,\"data\":{}}"   // not in my list yet
                : r.url().encodedPath().endsWith("saveSong.action") ? "{\"result\":0,\"data\":{\"id\":9}}"
                : "1".equals(r.url().queryParameter("mType"))   // querySongs, my list
                ? "{\"result\":0,\"data\":[{\"songName\":\"晴天\",\"remark\":\"小明\",\"url\":\"http://music.example/7.mp3\",\"id\":7}]}"
                : "{\"result\":0,\"data\":[]}");
        VoiceChannelFragment room = JoinedRoom.open(RecordingSession.install(), 1801, 1802, 0);
        ViewGroup bar = room.getView().findViewById(R.id.channel_toolbar).findViewById(R.id.top_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();   // "more", the bar's last item
        shadowOf(Looper.getMainLooper()).idle();
        click(room.getActivity().getSupportFragmentManager().findFragmentByTag(ChannelBottomMenuDialog.TAG).getView(), "音乐");

        Intent open = shadowOf(room.getActivity()).getNextStartedActivity();
        PlayMusicActivity screen = Robolectric.buildActivity(PlayMusicActivity.class, open).setup().get();
        SvcWire.waitFor("my songs to list", () -> find(screen.findViewById(R.id.music_container), "晴天") != null);

        // the phone's media store holds one song
        Application app = RuntimeEnvironment.getApplication();
        File song = new File(app.getFilesDir(), "夜曲.mp3");
        Files.write(song.toPath(), new byte[1024]);
        PhoneSongs.path = song.getPath();
        Robolectric.setupContentProvider(PhoneSongs.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent upload = new Intent(app, UploadService.class);   // the upload service binds as the system hands it over
        UploadService service = Robolectric.buildService(UploadService.class, upload).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(upload, upload.getComponent(), service.onBind(upload));

        screen.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(shadowOf(app).getLatestPopupWindow().getContentView(), screen.getString(R.string.menu_music_add_music));
        Activity nav = Robolectric.buildActivity(AddMusicNavActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        nav.findViewById(R.id.btn_scan_to_my_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity local = Robolectric.buildActivity(AddMusicListActivity.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        SvcWire.waitFor("the phone's songs to list", () -> find(local.findViewById(R.id.music_container), "夜曲") != null);

        // on mobile data the song's add asks first (the Wi-Fi tip); 继续添加 uploads the song and saves it to my list
        Bs2StoreServer store = Bs2Store.start();
        View row = find(local.findViewById(R.id.music_container), "夜曲");
        while (row.findViewById(R.id.add_music) == null) row = (View) row.getParent();
        row.findViewById(R.id.add_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续添加");
        http.await("saveSongExit.action");
        Intent[] started = new Intent[1];
        SvcWire.waitFor("the upload to start", () -> (started[0] = shadowOf(app).getNextStartedService()) != null && started[0].hasExtra("path"));
        service.onStartCommand(started[0], 0, 1);
        String url = http.await("saveSong.action").url().queryParameter("url");
        assertArrayEquals(Files.readAllBytes(song.toPath()), store.file("mgamevoice2", url.substring(url.lastIndexOf('/') + 1)));
        SvcWire.waitFor("添加成功", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        store.stop();
    }

    /** The owner's "more" offers the sound quality: music quality, once the server takes it, is what the screen shows next time. */
    @Test
    public void aChosenQualityIsShownWhenTheQualityScreenOpensAgain() throws Exception {
        RecordingSession signal = RecordingSession.install();
        VoiceChannelFragment room = JoinedRoom.open(signal, 1801, 1802, 0);
        JoinedRoom.answerRole(signal, 1801, 1801, 255);   // owner (255) of the top channel, whose menu has the quality
        SvcWire.waitFor("the owner's role", () -> CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 255);
        ViewGroup bar = room.getView().findViewById(R.id.channel_toolbar).findViewById(R.id.top_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();   // "more"
        shadowOf(Looper.getMainLooper()).idle();
        click(room.getActivity().getSupportFragmentManager().findFragmentByTag(ChannelBottomMenuDialog.TAG).getView(), "音质选择");
        Intent open = shadowOf(room.getActivity()).getNextStartedActivity();
        ChannelAudioQualityActivity screen = Robolectric.buildActivity(ChannelAudioQualityActivity.class, open).setup().get();
        screen.findViewById(R.id.music_check).performClick();
        ((SimpleRightTextTitleBar) screen.findViewById(R.id.title_bar)).getRightText().performClick();
        PbWire.answer(PbWire.takeSent(YypConfig.PbYypSetChannelConfigReq.class), YypConfig.ChannelConfig.getDefaultInstance());   // code 0: taken
        SvcWire.waitFor("设置成功", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        screen = Robolectric.buildActivity(ChannelAudioQualityActivity.class, open).setup().get();
        assertEquals(true, ((CheckBox) screen.findViewById(R.id.music_check)).isChecked());
    }

    /** The music screen's permission entry: ticking "all" and confirming sends the room's config with that role. */
    @Test
    public void thePickedMusicRoleIsSent() throws Exception {
        VoiceChannelFragment room = JoinedRoom.open(RecordingSession.install(), 1801, 1802, 0);
        NavigationUtils.toPlayMusicPermissionSetting(room.getActivity(), 1801, 1801, 0);   // as PlayMusicActivity's menu opens it
        Activity screen = Robolectric.buildActivity(PlayMusicPermissionActivity.class, shadowOf(room.getActivity()).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.all_check).performClick();
        TextView confirm = ((SimpleRightTextTitleBar) screen.findViewById(R.id.title_bar)).getRightText();
        assertEquals(true, confirm.isEnabled());
        confirm.performClick();

        assertEquals(2, YypConfig.PbYypSetChannelConfigReq.parseFrom(PbWire.takeSent(YypConfig.PbYypSetChannelConfigReq.class).getData())
                .getChannelConfig().getBatSongRole());
    }

    @Test
    public void cancellingTheSongBeingUploadedLeavesTheNextSongToUpload() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("getToken.action")
                ? "{\"result\":1}" : "{\"result\":0}");   // the store's token refused: each upload ends at once
        JoinedRoom.signIn(JoinedRoom.UID);
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        service.onStartCommand(new Intent().putExtra("uploadType", 1).putExtra("path", "/sdcard/a.mp3").putExtra("name", "a.mp3"), 0, 1);
        service.onStartCommand(new Intent().putExtra("uploadType", 1).putExtra("path", "/sdcard/b.mp3").putExtra("name", "b.mp3"), 0, 2);
        service.cancelUpload("/sdcard/a.mp3", 1);   // the row's cancel while a uploads

        SvcWire.waitFor("b's upload after a's", () -> http.requests.stream()
                .filter(r -> r.url().encodedPath().endsWith("getToken.action")).count() == 2);
    }

    /** Clicks the clickable view that holds the text. */
    private static void click(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The media store's audio of the phone: the one song's file. */
    public static class PhoneSongs extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA});
            songs.addRow(new Object[]{path});
            return songs;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
