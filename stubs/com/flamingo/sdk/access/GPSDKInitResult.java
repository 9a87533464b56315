// Stand-in for the channel SDK's init result (com.flamingo.sdk.access.GPSDKInitResult).
package com.flamingo.sdk.access;

public class GPSDKInitResult {
    public int mInitErrCode;
}
