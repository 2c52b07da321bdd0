package com.ralrevia.kn.ui.pay;

import java.util.Map;

/**
 * The outcome of an Alipay payment, read from the map that PayTask.payV2 returns (keys
 * resultStatus, result and memo). resultStatus "9000" means paid, "8000" still being confirmed.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
