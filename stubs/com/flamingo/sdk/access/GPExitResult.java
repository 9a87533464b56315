// Stand-in for the channel SDK's exit result (com.flamingo.sdk.access.GPExitResult).
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;
}
