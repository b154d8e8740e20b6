package com.yy.mobile.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.appupdatelib.bean.RequestEntity;
import com.duowan.appupdatelib.bean.UpdateEntity;
import com.duowan.appupdatelib.defaultimp.DefaultNetworkService;
import com.duowan.appupdatelib.defaultimp.DownloadService;
import com.duowan.appupdatelib.download.MultiDownloadTask;
import com.duowan.appupdatelib.http.HttpClientHolder;
import com.duowan.appupdatelib.listener.NetworkService;
import com.duowan.appupdatelib.utils.Md5Utils;
import com.duowan.appupdatelib.utils.UpdatePref;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The main screen asks the update server whether a newer version is out (this app's update
 * id, the running version) and offers the update the server names in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckTest {

    @Test
    public void mainScreenChecksForUpdateAndOffersIt() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("/check4update")
                ? "{\"code\":0,\"data\":{\"ruleId\":12,\"force\":0,\"targetVersion\":\"1.1.0\","
                  + "\"apkUri\":\"https://dl.updates.example/app-1.1.0.apk\",\"discription\":\"voice rooms get faster\"}}"
                : "{\"result\":0,\"data\":[]}");
        useUpdateClient(http.recording(new OkHttpClient()));   // the update library's own client

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();

        Request check = http.await("/check4update");
        assertEquals("/api/check/your-update-app-id/check4update", check.url().encodedPath());
        assertEquals("1.0.0", check.url().queryParameter("sourceVersion"));
        assertEquals("0", check.url().queryParameter("manual"));

        Dialog offer = null;
        for (int i = 0; i < 50 && offer == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            offer = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the update dialog", offer);
        assertTrue(offer.isShowing());
        assertTrue(texts(offer.getWindow().getDecorView()).contains("voice rooms get faster"));
        offer.dismiss();
        screen.pause().stop().destroy();
    }

    @Test
    public void updateCheckSendsTheYynoAsItsOwnParameter() throws Exception {
        HttpRecorder http = HttpRecorder.install("{\"code\":0}");
        useUpdateClient(http.recording(new OkHttpClient()));
        RequestEntity entity = new RequestEntity();
        entity.setSourceVersion("1.0.0");
        entity.setYyno("909");

        new DefaultNetworkService().request("https://updates.example/api/check/your-update-app-id/check4update", entity,
                new NetworkService.RequestCallback2() {
                    @Override public void onSuccess(String result) { }
                    @Override public void onError(Throwable throwable) { }
                });

        Request check = http.await("/check4update");
        assertEquals("0", check.url().queryParameter("manual"));
        assertEquals("909", check.url().queryParameter("yyno"));
    }

    @Test
    public void aDownloadThatFailsOnTheFirstCdnIsRetriedOnTheNext() throws Exception {
        // the first CDN answers with an empty file, the second with the package
        HttpRecorder http = HttpRecorder.install(r -> r.url().host().startsWith("cdn-a") ? "" : "apk bytes");
        useUpdateClient(http.recording(new OkHttpClient()));
        UpdateEntity update = new UpdateEntity();
        update.setCdnList(Arrays.asList("cdn-a.updates.example", "cdn-b.updates.example"));
        update.setApkUrl("/app-1.1.0.apk");

        new MultiDownloadTask(update, 2, new DownloadService.DownloadCallback() {
            @Override public void onStart() { }
            @Override public void onProgress(long done, long total) { }
            @Override public void onError2(Throwable throwable) { }
            @Override public void onCompleted(File file) { }
            @Override public void onCancel() { }
        }).start();

        List<String> hosts = new ArrayList<>();
        for (int i = 0; i < 100 && hosts.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            hosts.clear();
            for (Request r : http.requests) if (r.url().host().startsWith("cdn-")) hosts.add(r.url().host());
        }
        assertEquals("cdn-a.updates.example", hosts.get(0));
        assertEquals("cdn-b.updates.example", hosts.get(1));
    }

    @Test
    public void aDownloadedUpdateStillNotInstalledAtTheNextStartIsReportedAsAFailedInstall() throws Exception {
        HttpRecorder http = HttpRecorder.install("{\"code\":0}");
        useUpdateClient(http.recording(new OkHttpClient()));
        // the check offered 1.1.0 (kept as the target) and its package has downloaded
        UpdateEntity update = new UpdateEntity();
        update.setVer("1.1.0");
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app-1.1.0.apk");
        Files.write(apk.toPath(), "apk bytes".getBytes(StandardCharsets.UTF_8));
        update.setMd5(Md5Utils.md5OfFile(apk));
        UpdatePref.getInstance().saveUpdateEntity(update);
        new AppUpdateDownloadListener(RuntimeEnvironment.getApplication()).onCompleted(apk, update);

        // the installer is handed the package, but the app starts again still on 1.0.0
        AppUpdateProxy.INSTANCE.init(RuntimeEnvironment.getApplication());

        Request report = null;
        for (int i = 0; i < 100 && report == null; i++) {
            Thread.sleep(50);
            for (Request r : http.requests) {
                if (r.url().encodedPath().endsWith("/report") && "7".equals(r.url().queryParameter("state"))) report = r;
            }
        }
        assertNotNull("the install-failure report", report);
        assertEquals("1.1.0", report.url().queryParameter("targetVersion"));
    }

    private static void useUpdateClient(OkHttpClient client) throws Exception {
        Field lazy = HttpClientHolder.class.getDeclaredField("okHttpClient$delegate");
        lazy.setAccessible(true);
        Object holder = lazy.get(null);
        Field value = holder.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(holder, client);
    }

    private static String texts(View v) {
        StringBuilder all = new StringBuilder();
        if (v instanceof TextView) all.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
