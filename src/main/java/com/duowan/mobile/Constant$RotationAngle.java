package com.duowan.mobile;

/**
 * Rotation in 90-degree steps. The ordinal times 90 gives the angle, e.g. ROTATION_270 is ordinal
 * 3.
 */
public enum Constant$RotationAngle {
    ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270;
}
