package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment SDK's PayTask (no registry serves the SDK). Only the members the
 * app calls. No payment is made: payV2 answers with an empty result, which the caller reads as
 * unpaid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return new HashMap<>();
    }
}
