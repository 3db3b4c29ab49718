package com.velvarel.gangbo.model;

import java.util.Map;

/**
 * Alipay's payment result, read from the map PayTask.payV2 returns; resultStatus "9000" is paid.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    /**
     * A missing key leaves its field null; a null map throws NullPointerException here.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
