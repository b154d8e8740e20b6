package com.yy.mobile.ui.call.cardedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.duowan.mobile.media.SpeechMsgRecorder;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.card.ICardCore;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.business.security.SecurityCore;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCoreImpl;
import com.yy.MediaService;
import com.yy.mobile.Bs2Store;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.home.findfriend.RecordCard;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.common.Common;
import com.yy.mobilevoice.common.proto.phone.YypBindPhone;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.server.Bs2StoreServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

/**
 * The voice card editor asks the card service for reading tips and lays out what it answers;
 * a new recording goes to the file store and is saved on the card.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCardEditTest {

    @After
    public void dropUnanswered() {
        SvcWire.clear();
    }

    static RecordCard findCard(View v) {
        if (v instanceof RecordCard) {
            return (RecordCard) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecordCard c = findCard(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void tipsFromTheCardServiceAreShownToRecord() throws Exception {
        CallCardEditActivity editor = Robolectric.buildActivity(CallCardEditActivity.class).setup().get();

        Common.PbMobVoiceReq sent = PbWire.takeSent(YypCard.PbYypCardTipsReq.class);
        PbWire.answer(sent, YypCard.PbYypCardTipsResp.newBuilder().addTips(YypCard.CardTip.newBuilder()
                .setTitle("Read this").setContext("a line to read").setRemark("me")).build());
        for (int i = 0; i < 50 && findCardTitled(editor, "Read this") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(findCardTitled(editor, "Read this"));
    }

    private static RecordCard findCardTitled(CallCardEditActivity editor, String title) {
        RecordCard card = findCard(editor.getWindow().getDecorView());
        if (card == null) {
            return null;
        }
        TextView t = card.findViewById(R.id.tv_title);
        return title.equals(t.getText().toString()) ? card : null;
    }

    /**
     * A signed-in user whose phone is bound opens the editor by its route, records 6 s over
     * the old voice (a stop at 2 s is refused), listens to it and saves: the token for the file is
     * asked of the app server, the recording goes to the file store (Bs2StoreServer, reached through
     * the HTTP DNS answer for the bucket's upload host) and the card is saved with the path the
     * upload returned.
     */
    @Test
    public void aRecordingIsUploadedToTheFileStoreAndSavedOnTheCard() throws Exception {
        JoinedRoom.signIn(JoinedRoom.UID);
        PbWire.answer(PbWire.takeSent(YypCard.PbYypGetUserCardInfoReq.class), YypCard.PbYypGetUserCardInfoResp.newBuilder()
                .setCardInfo(YypCard.CardInfo.newBuilder().setUid(JoinedRoom.UID).setCardUrl("http://old.example/voice.aac").setDuration(9)).build());
        SvcWire.waitFor("the user's card", CoreManager.getCore(ICardCore.class)::hasCard);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bs2StoreServer store = Bs2Store.start();
        HttpRecorder app = HttpRecorder.install("{\"result\":0,\"data\":\"bs2-token-7\"}");
        Field engine = MediaCoreImpl.class.getDeclaredField("audioEngine");
        engine.setAccessible(true);
        engine.set(null, microphone(CoreManager.getMediaCore().getMediaEngine()));

        Router.go("/GVJump/Jump/link/my_voice_card?from=3&likeUid=");
        Intent open = null;
        for (int i = 0; i < 100 && open == null; i++) {   // Router's interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (open == null) Thread.sleep(50);
        }
        CallCardEditActivity editor = Robolectric.buildActivity(CallCardEditActivity.class, open).setup().get();
        PbWire.answer(PbWire.takeSent(YypBindPhone.YypCheckIfNeedBindPhoneReq.class),
                YypBindPhone.YypCheckIfNeedBindPhoneResp.newBuilder().setNeedBinding(false).build());
        SvcWire.waitFor("the bind-phone answer", CoreManager.getCore(SecurityCore.class)::isBindPhoneChecked);
        PbWire.answer(PbWire.takeSent(YypCard.PbYypCardTipsReq.class), YypCard.PbYypCardTipsResp.getDefaultInstance());
        ViewGroup panel = (ViewGroup) editor.mDataBinding.recordButton.getParent();
        TextView duration = (TextView) panel.getChildAt(0);
        SvcWire.waitFor("the old voice", () -> "00:09".equals(duration.getText().toString()));

        panel.getChildAt(7).performClick();   // re-record (the retry text beside the old voice)
        waitFor("2 s of recording", () -> "00:02".equals(duration.getText().toString()));
        editor.mDataBinding.stopButton.performClick();
        assertEquals("录音不能少于5秒哦～", ShadowToast.getTextOfLatestToast());
        waitFor("6 s of recording", () -> "00:06".equals(duration.getText().toString()));
        editor.mDataBinding.stopButton.performClick();
        SvcWire.waitFor("the preview button", () -> editor.mDataBinding.playButton.getVisibility() == View.VISIBLE);
        editor.mDataBinding.playButton.performClick();
        SvcWire.waitFor("the preview", () -> editor.mDataBinding.stopButton.getVisibility() == View.VISIBLE);
        editor.mDataBinding.uploadButton.performClick();   // saving stops the preview

        String key = app.await("getToken.action").url().queryParameter("fileName");
        Common.PbMobVoiceReq set = PbWire.takeSent(YypCard.PbYypSetUserCardInfoReq.class);
        YypCard.PbYypSetUserCardInfoReq saved = YypCard.PbYypSetUserCardInfoReq.parseFrom(set.getData());
        byte[] recorded = Files.readAllBytes(new File(CoreManager.getCore(CallClientApi.class).getMyCallAudioPath()).toPath());
        store.stop();
        assertTrue(recorded.length > 5 * 32000);   // over 5 s of the microphone's 32 bytes a millisecond
        assertArrayEquals(recorded, store.file("mgamevoice2", key));
        assertEquals("http://mgamevoice2" + ConfigYYDomain.getBs2DownloadDomain() + "/" + key, saved.getCardUrl());
        assertEquals(6, saved.getDuration());

        PbWire.answer(set, YypCard.CardInfo.newBuilder().setCardUrl(saved.getCardUrl()).setDuration(6).build());
        SvcWire.waitFor("the saved card", () -> editor.mDataBinding.uploadButton.getVisibility() == View.GONE
                && panel.getChildAt(7).getVisibility() == View.VISIBLE);
    }

    /** Runs the main looper until done, for up to 15 s (the screen's timers tick in real seconds). */
    private static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The phone's microphone under the media engine (its native recorder can't load here): from
     * start to stop a voice message records a 440 Hz tone, 16-bit mono at 16 kHz, into the file
     * the screen names, and the stop is reported as the native recorder reports it. Everything
     * else goes to the app's engine.
     */
    private static MediaService microphone(MediaService engine) {
        Object[] recording = new Object[3];   // file, listener, start time
        return (MediaService) Proxy.newProxyInstance(MediaService.class.getClassLoader(), new Class<?>[] {MediaService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startRecordSpeechMsg")) {
                        recording[0] = args[0];
                        recording[1] = args[1];
                        recording[2] = System.currentTimeMillis();
                        return null;
                    }
                    if (method.getName().equals("stopRecordSpeechMsg") && recording[0] != null) {
                        long ms = System.currentTimeMillis() - (long) recording[2];
                        byte[] pcm = new byte[(int) (ms * 32)];
                        for (int i = 0; i < pcm.length / 2; i++) {
                            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
                            pcm[2 * i] = (byte) sample;
                            pcm[2 * i + 1] = (byte) (sample >> 8);
                        }
                        try (FileOutputStream out = new FileOutputStream((String) recording[0])) {
                            out.write(pcm);
                        }
                        ((SpeechMsgRecorder.SpeechMsgRecorderNotify) recording[1]).OnStopRecordData(1, (int) ms);
                        recording[0] = null;
                        return null;
                    }
                    return method.invoke(engine, args);
                });
    }
}
