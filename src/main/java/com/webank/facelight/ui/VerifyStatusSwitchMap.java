/*
 * Lookup table that turns a FaceVerifyPhase into a fixed case number, so that switch code keyed on
 * this table does not depend on the enum's declaration order. Each phase is filled in its own try
 * block, so a constant missing at run time throws NoSuchFieldError for that entry alone, which is
 * skipped while the rest still load.
 */
package com.webank.facelight.ui;

class VerifyStatusSwitchMap {
	/**
	 * Indexed by ordinal and sized to the current enum; any phase not listed below keeps the
	 * default 0.
	 */
	static final int[] phaseOrdinals = new int[FaceVerifyStatus.FaceVerifyPhase.values().length];

	static {
		try {
			// For example PREVIEW gets 1 whatever its ordinal is, and FINISHED further down gets
			// 8.
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.PREVIEW.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.FINDFACE.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.LIVEPREPARE.ordinal()] = 3;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.FACELIVE.ordinal()] = 4;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.UPLOAD.ordinal()] = 5;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.OUTOFTIME.ordinal()] = 6;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.ERROR.ordinal()] = 7;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
		try {
			phaseOrdinals[FaceVerifyStatus.FaceVerifyPhase.FINISHED.ordinal()] = 8;
		} catch (java.lang.NoSuchFieldError ignore) {
		}
	}
}
