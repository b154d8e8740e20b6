/*
 * Feeds ambient light readings into the fragment. Each reading is stored as lightDiffLux, and
 * during FINDFACE with light-diff type "1" it is compared with the SDK's score to flag bright
 * light.
 */
package com.webank.facelight.ui.facelive;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.webank.facelight.ui.FaceVerifyStatus.FaceVerifyPhase;
import com.webank.normal.tools.WLogger;

class LightSensorListener implements SensorEventListener {
    final FaceLiveFragment fragment;

    LightSensorListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are clamped to 100000 lux before being stored as an integer string.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            float lux = event.values[0];
            if (lux > 100000.0f) {
                lux = 100000.0f;
            }
            // For example, 123456.7 lux is stored as "100000", and 350.9 truncates to "350".
            fragment.lightDiffLux = String.valueOf((int) lux);
            if (fragment.faceVerifyStatus.getCurrentStep().equals(FaceVerifyPhase.FINDFACE)) {
                if (fragment.verifySdk.getLightDiffType() != null && fragment.verifySdk.getLightDiffType().equals("1")) {
                    // The score string is parsed on every reading, so a value that does not parse
                    // throws NumberFormatException from this callback.
                    if (lux > Float.parseFloat(fragment.verifySdk.getLightDiffScore())) {
                        fragment.verifySdk.setIsEverLight(false);
                        // Bright light counts against the control limit only once isEverOk holds;
                        // before that it only clears the ever-light flag.
                        if (fragment.verifySdk.isEverOk()) {
                            fragment.verifySdk.addControlCount();
                            // Once the count passes 4, for example reaching 5, the status moves to
                            // ERROR instead of showing the tip.
                            if (fragment.verifySdk.getControlCount() > 4) {
                                WLogger.e("FaceLiveFragment", "风控超过次数，错误退出！");
                                fragment.faceVerifyStatus.setCurrentStep(FaceVerifyPhase.ERROR);
                                return;
                            }
                            fragment.tipTextView.setText("光线太强，请到室内识别");
                            return;
                        }
                        return;
                    }
                    // A reading at or below the score marks that acceptable light was seen.
                    WLogger.d("FaceLiveFragment", "is Ever Light!");
                    fragment.verifySdk.setIsEverLight(true);
                }
            }
        }
    }
}
