/*
 * Helpers for a VR player: thread assertions against the Android main looper, radial lens
 * distortion of a single point, a matrix inverse that refuses aliased arrays, and conversion of a
 * rotation-vector sensor event into a 16-element view matrix adjusted for display rotation. The
 * sensor path keeps static state across calls: a scratch matrix, plus a one-way flag. Once the
 * platform rejects the full sensor value array, that flag makes every later call pass only the
 * first four values.
 */
package com.yy.videoplayer.vr.util;

import android.graphics.PointF;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.os.Looper;
import android.view.Surface;

import com.yy.videoplayer.utils.YMFLog;

public class VRUtil {
    private static final String TAG = "VRUtil";
    public static final float sNotHit = Float.MAX_VALUE;

    /**
     * Scratch 4x4 matrix shared by every sensorRotationVector2Matrix call; it is overwritten on
     * each call and never returned.
     */
    private static float[] sUIThreadTmp = new float[16];
    private static float[] sGLThreadTmp = new float[16];
    private static float[] sTruncatedVector = new float[4];
    /**
     * Set once and never cleared, so after the first rejection every later event is truncated.
     */
    private static boolean sIsTruncated = false;


    /**
     * Throws if called on the main thread.
     */
    public static void checkGLThread(String glHint) {
        // Comparing loopers separates the main thread from any other thread; a thread with no
        // looper yields null here and passes the check.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new RuntimeException(glHint);
        }
    }


    /**
     * Throws if not called on the main thread.
     */
    public static void checkMainThread(String hint) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException(hint);
        }
    }

    /**
     * 对点做桶形畸变校正，结果写回 result
     */
    public static void barrelDistortion(double K1, double K2, double K3, PointF result) {
        // Chosen so that K1 r^3 + K2 r^2 + K3 r + K4 equals 1 at r = 1, which leaves points on the
        // unit circle in place.
        final double K4 = (1 - K1 - K2 - K3);

        double x0 = 0;
        double y0 = 0;

        // The origin is returned unchanged because r would be 0 and the factor below would become
        // 0/0.
        if(result.x == 0 && result.y == 0) {
            return;
        }

        double scale = 1.0f;
        double x = (result.x - x0) / scale;
        double y = (result.y - y0) / scale;
        double r = Math.sqrt(x * x + y * y);

        // The r terms cancel, so factor is 1/|poly(r)|. Example: K1=0.1 and K2=K3=0 give K4=0.9;
        // at r=0.5 poly is 0.9125 and factor is about 1.096, which pushes the point outward. With
        // all K values zero the factor is 1 and nothing changes.
        double factor = Math.abs(r / ((K1 * r * r * r + K2 * r * r + K3 * r + K4) * r));
        result.set((float) (x * factor * scale + x0), (float) (y0 + y * factor * scale));
    }

    public static boolean invertM(float[] out, float[] in) {
        // Matrix.invertM cannot write into its own input, so aliased arrays are rejected with
        // false rather than producing a corrupted result.
        if (in == out) {
            return false;
        } else {
            return Matrix.invertM(out, 0, in, 0);
        }
    }

    public static void notNull(Object o, String notHint) {
        if (o == null) {
            throw new RuntimeException(notHint);
        }
    }

    /**
     * 这里面将传感器的角度重定向
     *
     * @param viewMatrix
     */
    public static void sensorRotationVector2Matrix(SensorEvent event, int screenRotation, float[] viewMatrix) {

        // Probe call whose output in the scratch buffer is discarded; it only detects whether the
        // full value array is accepted.
        if (!sIsTruncated) {
            try {
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, event.values);
            } catch (Exception e) {
                YMFLog.error(TAG, "maybe SamSung Android 4.3 bug , will truncate vector");
                sIsTruncated = true;
            }
        }
        final float[] values;

        if (sIsTruncated) {//4.3

            // Keeps the first four rotation-vector components, so event.values must hold at least
            // four entries.
            System.arraycopy(event.values, 0, sTruncatedVector, 0, 4);
            SensorManager.getRotationMatrixFromVector(sUIThreadTmp, sTruncatedVector);
            values = sTruncatedVector;
        } else {
            values = event.values;
        }

        // viewMatrix must hold 16 floats because rotateM works on a 4x4 matrix. Any exception is
        // logged and swallowed, which can leave viewMatrix partly written.
        try {

            // ROTATION_0 and ROTATION_180 produce the same unmapped matrix, while 90 and 270 swap
            // axes through remapCoordinateSystem. Any other value leaves viewMatrix as it was
            // before the final x-axis rotation.
            if (screenRotation == Surface.ROTATION_0) {
                SensorManager.getRotationMatrixFromVector(viewMatrix, values);
            } else if (screenRotation == Surface.ROTATION_90) {
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, values);
                SensorManager.remapCoordinateSystem(sUIThreadTmp,
                        SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                        viewMatrix);
            } else if (screenRotation == Surface.ROTATION_180) {
                SensorManager.getRotationMatrixFromVector(viewMatrix, values);
            } else if (screenRotation == Surface.ROTATION_270) {
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, values);
                SensorManager.remapCoordinateSystem(sUIThreadTmp,
                        SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                        viewMatrix);
            }

            // 绕x轴旋转90度
            Matrix.rotateM(viewMatrix, 0, 90, (float) 1.0, (float) 0.0, (float) 0.0);

        } catch (Exception e) {
            YMFLog.error(TAG, "[VR] SensorManager.getRotationMatrixFromVector occurred exception!!!!!!!!");
        }
    }

}
