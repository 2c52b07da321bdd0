/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). No Alipay app is here, so
 * payV2 answers unpaid: resultStatus "6001" (the user cancelled), with a memo saying so.
 * Only code in the tests may switch it to answer paid ("9000") through setPaidForTests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /**
     * FOR TESTS ONLY: only code in the tests may call this. true makes payV2 answer paid
     * ("9000"); false (the default) makes it answer unpaid ("6001").
     */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Pays the order; returns the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "没有安装支付宝，支付未完成");
        }
        return result;
    }
}
