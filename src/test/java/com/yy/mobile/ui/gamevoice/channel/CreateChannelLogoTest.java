package com.yy.mobile.ui.gamevoice.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.Bs2Store;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.home.moment.post.PostDynamicTest;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.mobile.ui.widget.photopicker2.ui.PhotoSelectActivity;
import com.yy.mobile.ui.widget.photopicker2.ui.PhotoSelectFragment;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.server.Bs2StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Creating a channel with a logo: from the main menu's create screen the avatar opens the album,
 * the picked picture goes through the crop screen to the file store (Bs2StoreServer), and the new
 * channel is asked for with the store's URL as its logo.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateChannelLogoTest {

    @Test
    public void aCroppedAlbumPictureIsUploadedAndSentAsTheNewChannelsLogo() throws Exception {
        JoinedRoom.signIn(JoinedRoom.UID);
        RecordingSession.answerUserInfo(JoinedRoom.UID, "Ann");
        SvcWire.waitFor("my user info", () -> CoreManager.getCore(UserService.class).getCurrentUserInfo() != null);
        PostDynamicTest.galleryPicture(300, 300);
        Bs2StoreServer store = Bs2Store.start();
        HttpRecorder app = HttpRecorder.install("{\"result\":0,\"data\":\"bs2-token-7\"}");

        // opened as the main menu's "create channel" opens it
        CreateMobileChannelActivity screen = Robolectric.buildActivity(CreateMobileChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateMobileChannelActivity.class)).setup().get();
        screen.findViewById(R.id.head_img).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_more)).getChildAt(0).performClick();   // 选择手机相册
        ShadowActivity.IntentForResult take = shadowOf(screen).getNextStartedActivityForResult();
        PictureTakerActivity taker = Robolectric.buildActivity(PictureTakerActivity.class, take.intent).setup().get();
        Intent pick = shadowOf(taker).getNextStartedActivityForResult().intent;
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup().get();
        ViewGroup grid = (ViewGroup) picker.getSupportFragmentManager().findFragmentByTag(PhotoSelectFragment.TAG).getView();
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();   // the gallery's picture
        grid.getChildAt(1).performClick();   // OK
        shadowOf(taker).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        taker.findViewById(R.id.btn_use).performClick();
        shadowOf(screen).receiveResult(take.intent, shadowOf(taker).getResultCode(), shadowOf(taker).getResultIntent());

        String key = app.await("getToken.action").url().queryParameter("fileName");
        SvcWire.waitFor("the logo in the store", () -> store.file("mgamevoice2", key) != null);
        byte[] cropped = Files.readAllBytes(new File(shadowOf(taker).getResultIntent().getStringExtra("portrait_clip_key")).toPath());
        assertArrayEquals(cropped, store.file("mgamevoice2", key));
        ((EditText) screen.findViewById(R.id.mobile_channel_name)).setText("Night owls");
        SvcWire.waitFor("the upload's progress to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.btn_create_channel).performClick();
        store.stop();
        String form = HttpRecorder.body(app.await("saveChannel.action"));
        String logo = "http://mgamevoice2" + ConfigYYDomain.getBs2DownloadDomain() + "/" + key;
        assertTrue(form, form.contains("channelLogo=" + URLEncoder.encode(logo, "UTF-8")));
    }

    /** The app server refuses the logo's upload token: the screen says the upload failed. */
    @Test
    public void aRefusedUploadTokenEndsTheLogoUpload() throws Exception {
        JoinedRoom.signIn(JoinedRoom.UID);
        RecordingSession.answerUserInfo(JoinedRoom.UID, "Ann");
        SvcWire.waitFor("my user info", () -> CoreManager.getCore(UserService.class).getCurrentUserInfo() != null);
        HttpRecorder app = HttpRecorder.install("{\"result\":1,\"data\":\"\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateMobileChannelActivity screen = Robolectric.buildActivity(CreateMobileChannelActivity.class).setup().get();
        screen.findViewById(R.id.head_img).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_more)).getChildAt(0).performClick();   // 选择手机相册
        ShadowActivity.IntentForResult take = shadowOf(screen).getNextStartedActivityForResult();
        File clip = File.createTempFile("clip", ".jpg");
        shadowOf(screen).receiveResult(take.intent, Activity.RESULT_OK, new Intent().putExtra("portrait_clip_key", clip.getPath()));

        app.await("getToken.action");
        SvcWire.waitFor("the failed upload's notice", () -> "更新手频LOGO时发生异常,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
