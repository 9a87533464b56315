// Stand-in for the channel SDK's payment result (com.flamingo.sdk.access.GPPayResult).
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;

    @Override
    public String toString() {
        return "GPPayResult{mErrCode=" + mErrCode + "}";
    }
}
