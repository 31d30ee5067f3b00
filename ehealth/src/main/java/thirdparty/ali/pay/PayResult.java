/*
 * Copies the resultStatus, result and memo entries of a raw string map into fields that only have
 * getters; toString joins all three into one line.
 */
package thirdparty.ali.pay;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的键值）：resultStatus "9000" 为支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and a missing key leaves its own field null.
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

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
