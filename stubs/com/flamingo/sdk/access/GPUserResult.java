// Stand-in for the channel SDK's login result (com.flamingo.sdk.access.GPUserResult).
package com.flamingo.sdk.access;

public class GPUserResult {
    public int mErrCode;
}
