package com.yy.mobile.ui.home.moment.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.home.moment.topic.TopicMomentListActivity;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ui.widget.photopicker2.ui.PhotoSelectActivity;
import com.yy.mobile.ui.widget.photopicker2.ui.PhotoSelectFragment;
import com.yy.spf.proto.SpfAsyncdynamic;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posting a moment. Empty text is refused on the screen; a text post goes to the moments
 * service over the service channel, and on the server's answer the post page closes. A picture
 * post picks a gallery picture through the album picker, uploads it to the file server the OSS
 * config answer names, then sends the picture's URL with the text.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicTest {

    @Test
    public void emptyPostIsRefusedAndATextPostIsSentAndClosesThePage() throws Exception {
        RealApplication.bind(); // toasts show only while the app's own lifecycle count says foreground
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        post.findViewById(R.id.btnReleaseDynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1600); // the button takes one press per 1.5 s
        ((EditText) post.findViewById(R.id.editView)).setText("hello moments");
        post.findViewById(R.id.btnReleaseDynamic).performClick();
        ProtoPacket2 sent = PbWire.takeMiddleStage(SpfAsyncdynamic.PostDynamicReq.class);
        SpfAsyncdynamic.PostDynamicReq req = SpfAsyncdynamic.PostDynamicReq.parseFrom(sent.body);
        assertEquals("hello moments", req.getContent());
        assertEquals(SpfAsyncdynamic.MediaType.TEXT, req.getMediaType());

        PbWire.answerMiddleStage(sent, SpfAsyncdynamic.PostDynamicResp.newBuilder()
                .setDynamicShowInfo(SpfAsyncdynamic.DynamicShowInfo.newBuilder()
                        .setDynamicInfo(SpfAsyncdynamic.DynamicInfo.newBuilder().setDynamicId(7L).setContent("hello moments")))
                .build());
        SvcWire.waitFor("the post page to close", post::isFinishing);
        assertEquals("发布成功，稍晚时候将会展示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPicturePostUploadsThePictureWhereTheOssAnswerSaysAndSendsItsUrl() throws Exception {
        RealApplication.bind();
        byte[] png = galleryPicture(64, 48);
        // the file server the OSS answer names: it takes the PUT and answers 200
        List<String> puts = new CopyOnWriteArrayList<>();
        HttpServer oss = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        oss.createContext("/", ex -> {
            puts.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestBody().readAllBytes().length);
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        oss.start();
        String endpoint = "http://127.0.0.1:" + oss.getAddress().getPort();

        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.editView)).setText("a picture");
        post.findViewById(R.id.btnPic).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the picture panel opens after 200 ms
        ((RecyclerView) post.findViewById(R.id.dynamicPhoto)).getChildAt(0).performClick(); // the "+" tile
        ViewGroup album = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_more)).getChildAt(0);
        assertEquals("选择手机相册", ((TextView) album.findViewById(R.id.tv_text)).getText().toString());
        album.performClick();
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup().get();
        ViewGroup grid = (ViewGroup) picker.getSupportFragmentManager().findFragmentByTag(PhotoSelectFragment.TAG).getView();
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick(); // the gallery's picture
        grid.getChildAt(1).performClick(); // "1/4 确定"
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        post.findViewById(R.id.btnReleaseDynamic).performClick();
        ProtoPacket2 ask = PbWire.takeMiddleStage(SpfAsyncdynamic.GetOssStsNewReq.class);
        assertEquals(1, SpfAsyncdynamic.GetOssStsNewReq.parseFrom(ask.body).getFileCount());
        PbWire.answerMiddleStage(ask, SpfAsyncdynamic.GetOssStsNewResp.newBuilder().setOssStsConfig(SpfAsyncdynamic.OssStsConfig.newBuilder()
                .setEndpoint(endpoint).setBucket("moments").setAccessKeyId("id").setAccessKeySecret("secret").setSecurityToken("token")
                .addFileObjs(SpfAsyncdynamic.FileObj.newBuilder().setFileName("m/1.png").setUrl(endpoint + "/moments/m/1.png")))
                .build());
        ProtoPacket2 sent = PbWire.takeMiddleStage(SpfAsyncdynamic.PostDynamicReq.class);
        oss.stop(0);
        assertEquals("[PUT /moments/m/1.png " + png.length + "]", puts.toString()); // an IP endpoint puts the bucket in the path
        SpfAsyncdynamic.PostDynamicReq req = SpfAsyncdynamic.PostDynamicReq.parseFrom(sent.body);
        assertEquals("a picture", req.getContent());
        assertEquals(SpfAsyncdynamic.MediaType.IMAGE, req.getMediaType());
        assertEquals(endpoint + "/moments/m/1.png", req.getPicInfos(0).getPicUrl());
        // the size UploadUtil reads with BitmapFactory before the upload (under NATIVE graphics the
        // JVM needs --add-opens java.base/java.io=ALL-UNNAMED for that read)
        assertEquals(64, req.getPicInfos(0).getWidth());

        PbWire.answerMiddleStage(sent, SpfAsyncdynamic.PostDynamicResp.getDefaultInstance());
        SvcWire.waitFor("the post page to close", post::isFinishing);
    }

    @Test
    public void aCertificateStatusThatNeverComesShowsTheCertificationPromptAfterTenSeconds() throws Exception {
        JoinedRoom.signIn(JoinedRoom.UID);
        CommonPref.instance().putBoolean("KEY_DYNAMIC_VER_SWITCH", true); // the ID check is on
        CommonPref.instance().putString("KEY_DYNAMIC_SWITCH_CONFIG", "bindIDCard");
        TopicMomentListActivity topic = Robolectric.buildActivity(TopicMomentListActivity.class).setup().get();
        topic.findViewById(R.id.iv_start_publish).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the status request is never answered
        assertEquals("需完成实名认证后才可以发动态哦",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    /** A picture in the phone's gallery (Robolectric's media store) and the right to read it: its PNG bytes. */
    public static byte[] galleryPicture(int width, int height) throws Exception {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pic.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picture = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (Cursor row = media.query(picture, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0)); // where the store keeps the picture
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), png.toByteArray());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return png.toByteArray();
    }
}
