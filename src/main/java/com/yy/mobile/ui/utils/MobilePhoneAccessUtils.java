/*
 * Probes whether audio can really be recorded by opening the microphone at 44100 Hz mono, then
 * starting and stopping it. It returns an empty string on success or a failure message from
 * resources. isRecord_Audio only checks that the RECORD_AUDIO permission is granted to the
 * package.
 */
package com.yy.mobile.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.almefen.zhuiyin.R;

public class MobilePhoneAccessUtils {

    public final static int VOICEPERMISSIONCODE = 101;

    /**
     * 检查录音权限
     */

    public static String checkRecordAudioPermission(Context context) {
        AudioRecord audioRecord = null;
        //录音权限，录音机是否有权限使用的排查
        String result = "";
        try {

            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100);
            // 初始化状态的检查结果只在开始录音出错时作为返回值
            String stateResult;
            // A recorder that failed to initialise may report a state other than stopped; this
            // message is used only if startRecording then throws.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                stateResult = context.getResources().getString(R.string.str_record_audio_fail);
            } else {
                stateResult = "";
            }


            try {
                audioRecord.startRecording();
                if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                    result = context.getResources().getString(R.string.str_record_audio_fail);
                }
            } catch (Exception e) {
                // The exception is rethrown so that the outer handler can replace result when the
                // message matches a known denial.
                result = stateResult;
                throw e;
            }

            audioRecord.stop();
        } catch (Exception e) {

            // Three known platform messages map to the manager-failure string. Any other exception
            // keeps result as set so far, which is empty if the constructor itself threw.
            if (e.getMessage().contains("App op not allowed")) {
                result = context.getResources().getString(R.string.str_record_manager_fail);
            }

            if (e.getMessage().contains("Recording permission has been disabled for current app")) {
                result = context.getResources().getString(R.string.str_record_manager_fail);
            }
            if (e.getMessage().contains("uninitialized AudioRecord")) {
                result = context.getResources().getString(R.string.str_record_manager_fail);
            }

        } finally {
            // Released on every path, since an AudioRecord holds native recording resources until
            // released.
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }
        return result;
    }

    public static boolean isRecord_Audio(Activity activity) {
        return (PackageManager.PERMISSION_GRANTED == activity.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, activity.getPackageName()));
    }
}
