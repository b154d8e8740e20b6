package com.duowan.mobile;

/**
 * Selects the camera by facing direction, either front or back.
 */
public enum Constant$CameraType {
    FACING_FRONT,
    FACING_BACK
}
